/*
 * Binds a list item, rooted in a LinearLayout, to typed views for one image and five text fields.
 * Creating the binding goes through bind, either directly on an existing view or after inflate
 * builds the tree. bind resolves the six children in a fixed order and returns the binding only
 * when all are present.
 */
package com.quaranix.v3.patch1.visut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.v3.patch1.visut.R;

public final class ItemEbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ebookAuthor;

  @NonNull
  public final TextView ebookCategory;

  @NonNull
  public final ImageView ebookImage;

  @NonNull
  public final TextView ebookName;

  @NonNull
  public final TextView ebookPublisher;

  @NonNull
  public final TextView ebookYear;

  /**
   * Private, so every instance comes from bind with all six views already resolved.
   */
  private ItemEbookBinding(@NonNull LinearLayout rootView, @NonNull TextView ebookAuthor,
      @NonNull TextView ebookCategory, @NonNull ImageView ebookImage, @NonNull TextView ebookName,
      @NonNull TextView ebookPublisher, @NonNull TextView ebookYear) {
    this.rootView = rootView;
    this.ebookAuthor = ebookAuthor;
    this.ebookCategory = ebookCategory;
    this.ebookImage = ebookImage;
    this.ebookName = ebookName;
    this.ebookPublisher = ebookPublisher;
    this.ebookYear = ebookYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach, so it returns the item's own
    // root rather than parent.
    View root = inflater.inflate(R.layout.item_ebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEbookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks to the throw with id set to that view; for example, with
    // ebookImage missing, author and category are found, id holds R.id.ebookImage, and name,
    // publisher and year are never searched.
    missingId: {
      id = R.id.ebookAuthor;
      TextView ebookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (ebookAuthor == null) {
        break missingId;
      }

      id = R.id.ebookCategory;
      TextView ebookCategory = ViewBindings.findChildViewById(rootView, id);
      if (ebookCategory == null) {
        break missingId;
      }

      id = R.id.ebookImage;
      ImageView ebookImage = ViewBindings.findChildViewById(rootView, id);
      if (ebookImage == null) {
        break missingId;
      }

      id = R.id.ebookName;
      TextView ebookName = ViewBindings.findChildViewById(rootView, id);
      if (ebookName == null) {
        break missingId;
      }

      id = R.id.ebookPublisher;
      TextView ebookPublisher = ViewBindings.findChildViewById(rootView, id);
      if (ebookPublisher == null) {
        break missingId;
      }

      id = R.id.ebookYear;
      TextView ebookYear = ViewBindings.findChildViewById(rootView, id);
      if (ebookYear == null) {
        break missingId;
      }

      // The cast assumes the item root is a LinearLayout; another root type throws
      // ClassCastException here.
      return new ItemEbookBinding((LinearLayout) rootView, ebookAuthor, ebookCategory, ebookImage,
          ebookName, ebookPublisher, ebookYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first absent view, not a list of all absent
    // ones.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
