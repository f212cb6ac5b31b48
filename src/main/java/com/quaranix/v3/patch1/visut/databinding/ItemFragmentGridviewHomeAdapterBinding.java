/*
 * Binds a grid item layout rooted in a LinearLayout to typed views. An image and a text must
 * exist, while a menu image and a progress bar may be absent. bind looks up each child in turn and
 * throws only when a required one is missing. The returned binding has null optional fields when
 * their views do not exist.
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

public final class ItemFragmentGridviewHomeAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null when the bound layout has no img_menu view; callers must check before use.
   */
  @Nullable
  public final ImageView imgMenu;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemText;

  /**
   * The same object as the root, not a separate child.
   */
  @NonNull
  public final LinearLayout mainItemGridviewShelf;

  /**
   * Null when the layout lacks this progress bar.
   */
  @Nullable
  public final ProgressBar progressbarPredownloadCover;

  private ItemFragmentGridviewHomeAdapterBinding(@NonNull LinearLayout rootView,
      @Nullable ImageView imgMenu, @NonNull ImageView itemImage, @NonNull TextView itemText,
      @NonNull LinearLayout mainItemGridviewShelf,
      @Nullable ProgressBar progressbarPredownloadCover) {
    this.rootView = rootView;
    this.imgMenu = imgMenu;
    this.itemImage = itemImage;
    this.itemText = itemText;
    this.mainItemGridviewShelf = mainItemGridviewShelf;
    this.progressbarPredownloadCover = progressbarPredownloadCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentGridviewHomeAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentGridviewHomeAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fragment_gridview_home_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentGridviewHomeAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Optional view: may be absent in some layout variants
      id = R.id.img_menu;
      // There is no null check, so a missing menu image leaves this null; id is overwritten next,
      // so it never reaches the error message.
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it cannot be missing.
      LinearLayout mainItemGridviewShelf = (LinearLayout) rootView;

      // Optional view: may be absent in some layout variants
      id = R.id.progressbar_predownload_cover;
      // After this lookup nothing can break out, so the id value here never feeds the exception.
      ProgressBar progressbarPredownloadCover = ViewBindings.findChildViewById(rootView, id);

      return new ItemFragmentGridviewHomeAdapterBinding((LinearLayout) rootView, imgMenu, itemImage,
          itemText, mainItemGridviewShelf, progressbarPredownloadCover);
    }
    // Only a missing item_image or item_text reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
