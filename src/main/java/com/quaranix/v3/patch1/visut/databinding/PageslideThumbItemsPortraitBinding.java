/*
 * Binds the pageslide_thumb_items_portrait layout, a LinearLayout root with an ImageView, a
 * ProgressBar and a TextView, to final fields. The inflate overloads pass the new root to bind,
 * which looks the three children up in order and constructs the binding only if all exist; the
 * first absent one ends the search and its id is reported in a NullPointerException. Instances
 * come only from bind, so every field of one is non-null.
 */
package com.quaranix.v3.patch1.visut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.v3.patch1.visut.R;

/**
 * A view binding class for the view <code>pageslide_thumb_items_portrait.xml</code>.
 */
public final class PageslideThumbItemsPortraitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView images1;

  @NonNull
  public final ProgressBar progressbarPredownloadCover;

  @NonNull
  public final TextView txtPageId;

  private PageslideThumbItemsPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView images1, @NonNull ProgressBar progressbarPredownloadCover,
      @NonNull TextView txtPageId) {
    this.rootView = rootView;
    this.images1 = images1;
    this.progressbarPredownloadCover = progressbarPredownloadCover;
    this.txtPageId = txtPageId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageslideThumbItemsPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageslideThumbItemsPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; attaching happens in the next step if
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.pageslide_thumb_items_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageslideThumbItemsPortraitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.images1;
      ImageView images1 = ViewBindings.findChildViewById(rootView, id);
      if (images1 == null) {
        break missingId;
      }

      // Reached only if images1 was found; a failure here leaves id holding
      // progressbar_predownload_cover's id.
      id = R.id.progressbar_predownload_cover;
      ProgressBar progressbarPredownloadCover = ViewBindings.findChildViewById(rootView, id);
      if (progressbarPredownloadCover == null) {
        break missingId;
      }

      // Last lookup; if it fails after the first two succeed, the message names txt_page_id.
      id = R.id.txt_page_id;
      TextView txtPageId = ViewBindings.findChildViewById(rootView, id);
      if (txtPageId == null) {
        break missingId;
      }

      // Arguments follow the constructor order; the three children differ in type, so a swap would
      // not compile.
      return new PageslideThumbItemsPortraitBinding((LinearLayout) rootView, images1,
          progressbarPredownloadCover, txtPageId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
