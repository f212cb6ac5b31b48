/*
 * Binds the book_mark_item layout: an image, a progress bar, left and right relative layouts, and
 * four text views under a LinearLayout root. The inflate overloads create the tree and call bind.
 * bind resolves eight ids in a fixed order and stops at the first one not found. It returns the
 * binding only when all eight are present; otherwise it throws NullPointerException with that id's
 * resource name.
 */
package com.quaranix.v3.patch1.visut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.v3.patch1.visut.R;

public final class BookMarkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Paired with itemRight; the text views itemLeftTxt and itemRightTxt are bound separately as
   * their own fields.
   */
  @NonNull
  public final RelativeLayout itemLeft;

  @NonNull
  public final TextView itemLeftTxt;

  @NonNull
  public final RelativeLayout itemRight;

  @NonNull
  public final TextView itemRightTxt;

  @NonNull
  public final TextView itemRightTxt2;

  @NonNull
  public final ProgressBar progressbarPredownloadCover;

  @NonNull
  public final TextView vTxtDetail;

  private BookMarkItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout itemLeft, @NonNull TextView itemLeftTxt,
      @NonNull RelativeLayout itemRight, @NonNull TextView itemRightTxt,
      @NonNull TextView itemRightTxt2, @NonNull ProgressBar progressbarPredownloadCover,
      @NonNull TextView vTxtDetail) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.itemLeft = itemLeft;
    this.itemLeftTxt = itemLeftTxt;
    this.itemRight = itemRight;
    this.itemRightTxt = itemRightTxt;
    this.itemRightTxt2 = itemRightTxt2;
    this.progressbarPredownloadCover = progressbarPredownloadCover;
    this.vTxtDetail = vTxtDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookMarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookMarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so that bind always receives the item's own root, not the
    // parent.
    View root = inflater.inflate(R.layout.book_mark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookMarkItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups follow declaration order; if both item_right and vTxtDetail are absent, the error
      // names item_right.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_left;
      RelativeLayout itemLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemLeft == null) {
        break missingId;
      }

      id = R.id.item_left_txt;
      TextView itemLeftTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemLeftTxt == null) {
        break missingId;
      }

      id = R.id.item_right;
      RelativeLayout itemRight = ViewBindings.findChildViewById(rootView, id);
      if (itemRight == null) {
        break missingId;
      }

      id = R.id.item_right_txt;
      TextView itemRightTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemRightTxt == null) {
        break missingId;
      }

      id = R.id.item_right_txt2;
      // The id is item_right_txt2 with no underscore before the digit, unlike the item_left_txt
      // and item_right_txt ids.
      TextView itemRightTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (itemRightTxt2 == null) {
        break missingId;
      }

      id = R.id.progressbar_predownload_cover;
      // A view of another class under this id throws ClassCastException on assignment instead of
      // reaching the missing-view error.
      ProgressBar progressbarPredownloadCover = ViewBindings.findChildViewById(rootView, id);
      if (progressbarPredownloadCover == null) {
        break missingId;
      }

      id = R.id.vTxtDetail;
      TextView vTxtDetail = ViewBindings.findChildViewById(rootView, id);
      if (vTxtDetail == null) {
        break missingId;
      }

      // Constructor arguments are positional and several share a type (two RelativeLayouts, four
      // TextViews), so a reordering here compiles but binds views to the wrong fields.
      return new BookMarkItemBinding((LinearLayout) rootView, imageView, itemLeft, itemLeftTxt,
          itemRight, itemRightTxt, itemRightTxt2, progressbarPredownloadCover, vTxtDetail);
    }
    // Only the first failing id reaches here, because each null check leaves the labelled block at
    // once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
