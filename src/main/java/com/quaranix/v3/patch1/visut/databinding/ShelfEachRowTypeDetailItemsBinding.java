/*
 * Holds typed references to the six child views of a single-item row layout: an image, a
 * container, two progress bars and two text views. inflate builds the layout and passes its root
 * to bind, and bind finds each child by ID, throwing on the first one missing. Only a complete set
 * of views produces an instance.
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

public final class ShelfEachRowTypeDetailItemsBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind casts its argument to LinearLayout, so the layout must
   * have one at the top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearlayoutMain;

  @NonNull
  public final ProgressBar progressbarPredownload;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtShortDescription;

  @NonNull
  public final ProgressBar vProgressbarDownload;

  /**
   * Reachable only through bind, which guarantees every argument is non-null.
   */
  private ShelfEachRowTypeDetailItemsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout linearlayoutMain,
      @NonNull ProgressBar progressbarPredownload, @NonNull TextView txtName,
      @NonNull TextView txtShortDescription, @NonNull ProgressBar vProgressbarDownload) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearlayoutMain = linearlayoutMain;
    this.progressbarPredownload = progressbarPredownload;
    this.txtName = txtName;
    this.txtShortDescription = txtShortDescription;
    this.vProgressbarDownload = vProgressbarDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShelfEachRowTypeDetailItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShelfEachRowTypeDetailItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root without attaching it; attaching happens below
    // only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.shelf_each_row_type_detail_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShelfEachRowTypeDetailItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // The first missing view breaks out with id naming it, skipping construction and reaching the
    // throw below. For example, if txt_name is absent, the three earlier lookups succeed, and the
    // error reports txt_name even if txt_short_description is also missing.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearlayout_main;
      LinearLayout linearlayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutMain == null) {
        break missingId;
      }

      id = R.id.progressbar_predownload;
      ProgressBar progressbarPredownload = ViewBindings.findChildViewById(rootView, id);
      if (progressbarPredownload == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_short_description;
      TextView txtShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtShortDescription == null) {
        break missingId;
      }

      id = R.id.vProgressbarDownload;
      ProgressBar vProgressbarDownload = ViewBindings.findChildViewById(rootView, id);
      if (vProgressbarDownload == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new ShelfEachRowTypeDetailItemsBinding((LinearLayout) rootView, imageView,
          linearlayoutMain, progressbarPredownload, txtName, txtShortDescription,
          vProgressbarDownload);
    }
    // Converts the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
