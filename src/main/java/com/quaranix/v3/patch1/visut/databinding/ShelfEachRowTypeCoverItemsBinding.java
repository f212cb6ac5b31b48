/*
 * Holds typed references to the views of a row layout built from three numbered slots, each with
 * an image, a download icon, a container and two progress bars. An instance comes either from
 * inflate, which builds the layout and then hands its root to bind, or from bind called directly
 * on an existing view. bind looks up all fifteen child views by ID and constructs the object only
 * when every one is found. The fields are final and set once, so an instance always refers to one
 * fixed view tree, reachable through getRoot.
 */
package com.quaranix.v3.patch1.visut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.v3.patch1.visut.R;

public final class ShelfEachRowTypeCoverItemsBinding implements ViewBinding {
  /**
   * Root of the bound layout, private and exposed only through getRoot; bind casts the view it is
   * given to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, never null in a constructed instance, because bind throws
   * before construction if any lookup fails.
   */
  @NonNull
  public final ImageView icondownload1;

  @NonNull
  public final ImageView icondownload2;

  @NonNull
  public final ImageView icondownload3;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final ImageView imageview2;

  @NonNull
  public final ImageView imageview3;

  @NonNull
  public final LinearLayout linearlayoutMainImageview1;

  @NonNull
  public final LinearLayout linearlayoutMainImageview2;

  @NonNull
  public final LinearLayout linearlayoutMainImageview3;

  @NonNull
  public final ProgressBar progressbarPredownloadCover1;

  @NonNull
  public final ProgressBar progressbarPredownloadCover2;

  @NonNull
  public final ProgressBar progressbarPredownloadCover3;

  @NonNull
  public final ProgressBar vProgressBarDownload1;

  @NonNull
  public final ProgressBar vProgressBarDownload2;

  @NonNull
  public final ProgressBar vProgressBarDownload3;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ShelfEachRowTypeCoverItemsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icondownload1, @NonNull ImageView icondownload2,
      @NonNull ImageView icondownload3, @NonNull ImageView imageview1,
      @NonNull ImageView imageview2, @NonNull ImageView imageview3,
      @NonNull LinearLayout linearlayoutMainImageview1,
      @NonNull LinearLayout linearlayoutMainImageview2,
      @NonNull LinearLayout linearlayoutMainImageview3,
      @NonNull ProgressBar progressbarPredownloadCover1,
      @NonNull ProgressBar progressbarPredownloadCover2,
      @NonNull ProgressBar progressbarPredownloadCover3, @NonNull ProgressBar vProgressBarDownload1,
      @NonNull ProgressBar vProgressBarDownload2, @NonNull ProgressBar vProgressBarDownload3) {
    this.rootView = rootView;
    this.icondownload1 = icondownload1;
    this.icondownload2 = icondownload2;
    this.icondownload3 = icondownload3;
    this.imageview1 = imageview1;
    this.imageview2 = imageview2;
    this.imageview3 = imageview3;
    this.linearlayoutMainImageview1 = linearlayoutMainImageview1;
    this.linearlayoutMainImageview2 = linearlayoutMainImageview2;
    this.linearlayoutMainImageview3 = linearlayoutMainImageview3;
    this.progressbarPredownloadCover1 = progressbarPredownloadCover1;
    this.progressbarPredownloadCover2 = progressbarPredownloadCover2;
    this.progressbarPredownloadCover3 = progressbarPredownloadCover3;
    this.vProgressBarDownload1 = vProgressBarDownload1;
    this.vProgressBarDownload2 = vProgressBarDownload2;
    this.vProgressBarDownload3 = vProgressBarDownload3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShelfEachRowTypeCoverItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShelfEachRowTypeCoverItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent to build the root's
    // LayoutParams, while the actual attaching is left to the step below.
    View root = inflater.inflate(R.layout.shelf_each_row_type_cover_items, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShelfEachRowTypeCoverItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the ID that failed,
    // which skips the constructor and falls through to the throw. Lookups run in a fixed order and
    // stop at the first miss, so if icondownload_2 and imageview_1 are both absent, the error
    // names only icondownload_2.
    missingId: {
      id = R.id.icondownload_1;
      ImageView icondownload1 = ViewBindings.findChildViewById(rootView, id);
      if (icondownload1 == null) {
        break missingId;
      }

      id = R.id.icondownload_2;
      ImageView icondownload2 = ViewBindings.findChildViewById(rootView, id);
      if (icondownload2 == null) {
        break missingId;
      }

      id = R.id.icondownload_3;
      ImageView icondownload3 = ViewBindings.findChildViewById(rootView, id);
      if (icondownload3 == null) {
        break missingId;
      }

      id = R.id.imageview_1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.imageview_2;
      ImageView imageview2 = ViewBindings.findChildViewById(rootView, id);
      if (imageview2 == null) {
        break missingId;
      }

      id = R.id.imageview_3;
      ImageView imageview3 = ViewBindings.findChildViewById(rootView, id);
      if (imageview3 == null) {
        break missingId;
      }

      id = R.id.linearlayout_main_imageview_1;
      LinearLayout linearlayoutMainImageview1 = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutMainImageview1 == null) {
        break missingId;
      }

      id = R.id.linearlayout_main_imageview_2;
      LinearLayout linearlayoutMainImageview2 = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutMainImageview2 == null) {
        break missingId;
      }

      id = R.id.linearlayout_main_imageview_3;
      LinearLayout linearlayoutMainImageview3 = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutMainImageview3 == null) {
        break missingId;
      }

      id = R.id.progressbar_predownload_cover_1;
      ProgressBar progressbarPredownloadCover1 = ViewBindings.findChildViewById(rootView, id);
      if (progressbarPredownloadCover1 == null) {
        break missingId;
      }

      id = R.id.progressbar_predownload_cover_2;
      ProgressBar progressbarPredownloadCover2 = ViewBindings.findChildViewById(rootView, id);
      if (progressbarPredownloadCover2 == null) {
        break missingId;
      }

      id = R.id.progressbar_predownload_cover_3;
      ProgressBar progressbarPredownloadCover3 = ViewBindings.findChildViewById(rootView, id);
      if (progressbarPredownloadCover3 == null) {
        break missingId;
      }

      id = R.id.vProgressBarDownload1;
      ProgressBar vProgressBarDownload1 = ViewBindings.findChildViewById(rootView, id);
      if (vProgressBarDownload1 == null) {
        break missingId;
      }

      id = R.id.vProgressBarDownload2;
      ProgressBar vProgressBarDownload2 = ViewBindings.findChildViewById(rootView, id);
      if (vProgressBarDownload2 == null) {
        break missingId;
      }

      id = R.id.vProgressBarDownload3;
      ProgressBar vProgressBarDownload3 = ViewBindings.findChildViewById(rootView, id);
      if (vProgressBarDownload3 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ShelfEachRowTypeCoverItemsBinding((LinearLayout) rootView, icondownload1,
          icondownload2, icondownload3, imageview1, imageview2, imageview3,
          linearlayoutMainImageview1, linearlayoutMainImageview2, linearlayoutMainImageview3,
          progressbarPredownloadCover1, progressbarPredownloadCover2, progressbarPredownloadCover3,
          vProgressBarDownload1, vProgressBarDownload2, vProgressBarDownload3);
    }
    // getResourceName turns the numeric ID left by the failed lookup into its resource name, so
    // the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
