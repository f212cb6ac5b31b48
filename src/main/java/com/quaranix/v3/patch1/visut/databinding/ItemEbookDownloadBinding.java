/*
 * Wraps an item layout rooted in a RelativeLayout with typed references to a button, an image, a
 * progress bar and four text views. Inflation builds the tree and passes the root to bind. bind
 * checks the seven children one by one in field order and throws on the first one absent, so a
 * built binding always holds all seven.
 */
package com.quaranix.v3.patch1.visut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.v3.patch1.visut.R;

public final class ItemEbookDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ProgressBar pbImgIcon;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  /**
   * Called only from bind once every lookup has succeeded.
   */
  private ItemEbookDownloadBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDelete,
      @NonNull ImageView imgIcon, @NonNull ProgressBar pbImgIcon, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.imgIcon = imgIcon;
    this.pbImgIcon = pbImgIcon;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEbookDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the root receives no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEbookDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ebook_download, parent, false);
    // parent must be non-null here; the root is added after inflation rather than by the inflater
    // itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEbookDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump past the constructor to the throw, carrying the
    // current id with it.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.pbImgIcon;
      ProgressBar pbImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (pbImgIcon == null) {
        break missingId;
      }

      // For example, if textView is absent, the button, image and progress bar are already found,
      // id becomes R.id.textView, and textView2, textView3 and textView5 are never looked up.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      return new ItemEbookDownloadBinding((RelativeLayout) rootView, btnDelete, imgIcon, pbImgIcon,
          textView, textView2, textView3, textView5);
    }
    // Resolves the numeric id into its full resource name so the message points at the layout
    // entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
