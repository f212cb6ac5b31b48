/*
 * Wraps the root LinearLayout of the shelf_each_row_type_spine_items layout and gives typed
 * references to its ten numbered slots. Each slot has an ImageView, a LinearLayout and two
 * ProgressBars. Callers get an instance only through inflate, which builds the layout and passes
 * its root to bind, or through bind with a view they already have. bind looks up all forty
 * children in one fixed order. It either returns a binding whose fields are all non-null or
 * throws, naming the first id it could not find, and the binding holds only final references and
 * no other state.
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

public final class ShelfEachRowTypeSpineItemsBinding implements ViewBinding {
  /**
   * Root passed to bind, already cast to LinearLayout. getRoot returns this same object, and a
   * caller must add it to a parent when inflate was asked not to attach.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ten ImageView fields, like every group below, are declared in the order 1, 10, then 2
   * through 9. That is the same order in which the constructor takes them and bind finds them, and
   * each refers to the view with the matching imageview_N id.
   */
  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final ImageView imageview10;

  @NonNull
  public final ImageView imageview2;

  @NonNull
  public final ImageView imageview3;

  @NonNull
  public final ImageView imageview4;

  @NonNull
  public final ImageView imageview5;

  @NonNull
  public final ImageView imageview6;

  @NonNull
  public final ImageView imageview7;

  @NonNull
  public final ImageView imageview8;

  @NonNull
  public final ImageView imageview9;

  /**
   * Slot containers, found under the linearlayout_main_imageview_N ids; like every field here they
   * are final and set once, so a binding cannot be pointed at a different view after construction.
   */
  @NonNull
  public final LinearLayout linearlayoutMainImageview1;

  @NonNull
  public final LinearLayout linearlayoutMainImageview10;

  @NonNull
  public final LinearLayout linearlayoutMainImageview2;

  @NonNull
  public final LinearLayout linearlayoutMainImageview3;

  @NonNull
  public final LinearLayout linearlayoutMainImageview4;

  @NonNull
  public final LinearLayout linearlayoutMainImageview5;

  @NonNull
  public final LinearLayout linearlayoutMainImageview6;

  @NonNull
  public final LinearLayout linearlayoutMainImageview7;

  @NonNull
  public final LinearLayout linearlayoutMainImageview8;

  @NonNull
  public final LinearLayout linearlayoutMainImageview9;

  /**
   * ProgressBars found under the progressbar_predownload_cover_N ids, one per slot; the binding
   * only holds them, so showing, hiding or updating them is left to the caller.
   */
  @NonNull
  public final ProgressBar progressbarPredownloadCover1;

  @NonNull
  public final ProgressBar progressbarPredownloadCover10;

  @NonNull
  public final ProgressBar progressbarPredownloadCover2;

  @NonNull
  public final ProgressBar progressbarPredownloadCover3;

  @NonNull
  public final ProgressBar progressbarPredownloadCover4;

  @NonNull
  public final ProgressBar progressbarPredownloadCover5;

  @NonNull
  public final ProgressBar progressbarPredownloadCover6;

  @NonNull
  public final ProgressBar progressbarPredownloadCover7;

  @NonNull
  public final ProgressBar progressbarPredownloadCover8;

  @NonNull
  public final ProgressBar progressbarPredownloadCover9;

  /**
   * Second ProgressBar per slot, found under the vProgressbarDownloadN ids, which unlike the other
   * three groups have no underscore before the number; a layout id written in the underscore style
   * would not be found by bind.
   */
  @NonNull
  public final ProgressBar vProgressbarDownload1;

  @NonNull
  public final ProgressBar vProgressbarDownload10;

  @NonNull
  public final ProgressBar vProgressbarDownload2;

  @NonNull
  public final ProgressBar vProgressbarDownload3;

  @NonNull
  public final ProgressBar vProgressbarDownload4;

  @NonNull
  public final ProgressBar vProgressbarDownload5;

  @NonNull
  public final ProgressBar vProgressbarDownload6;

  @NonNull
  public final ProgressBar vProgressbarDownload7;

  @NonNull
  public final ProgressBar vProgressbarDownload8;

  @NonNull
  public final ProgressBar vProgressbarDownload9;

  /**
   * Private so that bind is the only way in, which means every argument has been checked for null
   * first. The forty-one arguments are positional and many share a type, so swapping two of the
   * same type still compiles and silently binds the wrong view; keep this order matched with the
   * fields and with the call in bind.
   */
  private ShelfEachRowTypeSpineItemsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageview1, @NonNull ImageView imageview10, @NonNull ImageView imageview2,
      @NonNull ImageView imageview3, @NonNull ImageView imageview4, @NonNull ImageView imageview5,
      @NonNull ImageView imageview6, @NonNull ImageView imageview7, @NonNull ImageView imageview8,
      @NonNull ImageView imageview9, @NonNull LinearLayout linearlayoutMainImageview1,
      @NonNull LinearLayout linearlayoutMainImageview10,
      @NonNull LinearLayout linearlayoutMainImageview2,
      @NonNull LinearLayout linearlayoutMainImageview3,
      @NonNull LinearLayout linearlayoutMainImageview4,
      @NonNull LinearLayout linearlayoutMainImageview5,
      @NonNull LinearLayout linearlayoutMainImageview6,
      @NonNull LinearLayout linearlayoutMainImageview7,
      @NonNull LinearLayout linearlayoutMainImageview8,
      @NonNull LinearLayout linearlayoutMainImageview9,
      @NonNull ProgressBar progressbarPredownloadCover1,
      @NonNull ProgressBar progressbarPredownloadCover10,
      @NonNull ProgressBar progressbarPredownloadCover2,
      @NonNull ProgressBar progressbarPredownloadCover3,
      @NonNull ProgressBar progressbarPredownloadCover4,
      @NonNull ProgressBar progressbarPredownloadCover5,
      @NonNull ProgressBar progressbarPredownloadCover6,
      @NonNull ProgressBar progressbarPredownloadCover7,
      @NonNull ProgressBar progressbarPredownloadCover8,
      @NonNull ProgressBar progressbarPredownloadCover9,
      @NonNull ProgressBar vProgressbarDownload1, @NonNull ProgressBar vProgressbarDownload10,
      @NonNull ProgressBar vProgressbarDownload2, @NonNull ProgressBar vProgressbarDownload3,
      @NonNull ProgressBar vProgressbarDownload4, @NonNull ProgressBar vProgressbarDownload5,
      @NonNull ProgressBar vProgressbarDownload6, @NonNull ProgressBar vProgressbarDownload7,
      @NonNull ProgressBar vProgressbarDownload8, @NonNull ProgressBar vProgressbarDownload9) {
    // Each argument is stored as is with no further checks, since bind has already rejected nulls.
    this.rootView = rootView;
    this.imageview1 = imageview1;
    this.imageview10 = imageview10;
    this.imageview2 = imageview2;
    this.imageview3 = imageview3;
    this.imageview4 = imageview4;
    this.imageview5 = imageview5;
    this.imageview6 = imageview6;
    this.imageview7 = imageview7;
    this.imageview8 = imageview8;
    this.imageview9 = imageview9;
    this.linearlayoutMainImageview1 = linearlayoutMainImageview1;
    this.linearlayoutMainImageview10 = linearlayoutMainImageview10;
    this.linearlayoutMainImageview2 = linearlayoutMainImageview2;
    this.linearlayoutMainImageview3 = linearlayoutMainImageview3;
    this.linearlayoutMainImageview4 = linearlayoutMainImageview4;
    this.linearlayoutMainImageview5 = linearlayoutMainImageview5;
    this.linearlayoutMainImageview6 = linearlayoutMainImageview6;
    this.linearlayoutMainImageview7 = linearlayoutMainImageview7;
    this.linearlayoutMainImageview8 = linearlayoutMainImageview8;
    this.linearlayoutMainImageview9 = linearlayoutMainImageview9;
    this.progressbarPredownloadCover1 = progressbarPredownloadCover1;
    this.progressbarPredownloadCover10 = progressbarPredownloadCover10;
    this.progressbarPredownloadCover2 = progressbarPredownloadCover2;
    this.progressbarPredownloadCover3 = progressbarPredownloadCover3;
    this.progressbarPredownloadCover4 = progressbarPredownloadCover4;
    this.progressbarPredownloadCover5 = progressbarPredownloadCover5;
    this.progressbarPredownloadCover6 = progressbarPredownloadCover6;
    this.progressbarPredownloadCover7 = progressbarPredownloadCover7;
    this.progressbarPredownloadCover8 = progressbarPredownloadCover8;
    this.progressbarPredownloadCover9 = progressbarPredownloadCover9;
    this.vProgressbarDownload1 = vProgressbarDownload1;
    this.vProgressbarDownload10 = vProgressbarDownload10;
    this.vProgressbarDownload2 = vProgressbarDownload2;
    this.vProgressbarDownload3 = vProgressbarDownload3;
    this.vProgressbarDownload4 = vProgressbarDownload4;
    this.vProgressbarDownload5 = vProgressbarDownload5;
    this.vProgressbarDownload6 = vProgressbarDownload6;
    this.vProgressbarDownload7 = vProgressbarDownload7;
    this.vProgressbarDownload8 = vProgressbarDownload8;
    this.vProgressbarDownload9 = vProgressbarDownload9;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers get a LinearLayout without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): with no parent the root gets no layout params
   * from a container and is not attached, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ShelfEachRowTypeSpineItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step; parent may be null only while attachToParent is
   * false, because attaching calls parent.addView directly.
   */
  @NonNull
  public static ShelfEachRowTypeSpineItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the inflater uses parent only to build
    // layout params and returns the layout's own root rather than parent; attaching happens just
    // below instead.
    View root = inflater.inflate(R.layout.shelf_each_row_type_spine_items, parent, false);
    // Attaching happens before bind, so if bind then throws, the view stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout's root, never parent, so the lookups search the newly inflated row.
    return bind(root);
  }

  /**
   * Binds a view the caller already has. rootView must be a LinearLayout with all forty ids
   * beneath it: a missing id gives a NullPointerException, and a root of another type gives a
   * ClassCastException at the constructor call. Every call repeats all forty lookups, one search
   * per child.
   */
  @NonNull
  public static ShelfEachRowTypeSpineItemsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // The labelled block runs the checks in field order and ends in a return. Reaching the code
    // after the block therefore always means a lookup failed, and id holds that lookup's id.
    missingId: {
      // id is assigned before each lookup so that, on failure, it names the view just searched for
      // and not an earlier one.
      id = R.id.imageview_1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      // Slot 10 is searched second, right after slot 1. If both imageview_10 and imageview_3 were
      // missing, the break here would come first and the error would name only imageview_10.
      id = R.id.imageview_10;
      ImageView imageview10 = ViewBindings.findChildViewById(rootView, id);
      if (imageview10 == null) {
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

      id = R.id.imageview_4;
      ImageView imageview4 = ViewBindings.findChildViewById(rootView, id);
      if (imageview4 == null) {
        break missingId;
      }

      id = R.id.imageview_5;
      ImageView imageview5 = ViewBindings.findChildViewById(rootView, id);
      if (imageview5 == null) {
        break missingId;
      }

      id = R.id.imageview_6;
      ImageView imageview6 = ViewBindings.findChildViewById(rootView, id);
      if (imageview6 == null) {
        break missingId;
      }

      id = R.id.imageview_7;
      ImageView imageview7 = ViewBindings.findChildViewById(rootView, id);
      if (imageview7 == null) {
        break missingId;
      }

      id = R.id.imageview_8;
      ImageView imageview8 = ViewBindings.findChildViewById(rootView, id);
      if (imageview8 == null) {
        break missingId;
      }

      id = R.id.imageview_9;
      ImageView imageview9 = ViewBindings.findChildViewById(rootView, id);
      if (imageview9 == null) {
        break missingId;
      }

      // Container lookups start only after all ten ImageViews were found, so a layout lacking both
      // an image and a container reports the image.
      id = R.id.linearlayout_main_imageview_1;
      LinearLayout linearlayoutMainImageview1 = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutMainImageview1 == null) {
        break missingId;
      }

      id = R.id.linearlayout_main_imageview_10;
      LinearLayout linearlayoutMainImageview10 = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutMainImageview10 == null) {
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

      id = R.id.linearlayout_main_imageview_4;
      LinearLayout linearlayoutMainImageview4 = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutMainImageview4 == null) {
        break missingId;
      }

      id = R.id.linearlayout_main_imageview_5;
      LinearLayout linearlayoutMainImageview5 = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutMainImageview5 == null) {
        break missingId;
      }

      id = R.id.linearlayout_main_imageview_6;
      LinearLayout linearlayoutMainImageview6 = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutMainImageview6 == null) {
        break missingId;
      }

      id = R.id.linearlayout_main_imageview_7;
      LinearLayout linearlayoutMainImageview7 = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutMainImageview7 == null) {
        break missingId;
      }

      id = R.id.linearlayout_main_imageview_8;
      LinearLayout linearlayoutMainImageview8 = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutMainImageview8 == null) {
        break missingId;
      }

      id = R.id.linearlayout_main_imageview_9;
      LinearLayout linearlayoutMainImageview9 = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutMainImageview9 == null) {
        break missingId;
      }

      // ProgressBar lookups keep the same 1, 10, 2 to 9 order as the groups above.
      id = R.id.progressbar_predownload_cover_1;
      ProgressBar progressbarPredownloadCover1 = ViewBindings.findChildViewById(rootView, id);
      if (progressbarPredownloadCover1 == null) {
        break missingId;
      }

      id = R.id.progressbar_predownload_cover_10;
      ProgressBar progressbarPredownloadCover10 = ViewBindings.findChildViewById(rootView, id);
      if (progressbarPredownloadCover10 == null) {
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

      id = R.id.progressbar_predownload_cover_4;
      ProgressBar progressbarPredownloadCover4 = ViewBindings.findChildViewById(rootView, id);
      if (progressbarPredownloadCover4 == null) {
        break missingId;
      }

      id = R.id.progressbar_predownload_cover_5;
      ProgressBar progressbarPredownloadCover5 = ViewBindings.findChildViewById(rootView, id);
      if (progressbarPredownloadCover5 == null) {
        break missingId;
      }

      id = R.id.progressbar_predownload_cover_6;
      ProgressBar progressbarPredownloadCover6 = ViewBindings.findChildViewById(rootView, id);
      if (progressbarPredownloadCover6 == null) {
        break missingId;
      }

      id = R.id.progressbar_predownload_cover_7;
      ProgressBar progressbarPredownloadCover7 = ViewBindings.findChildViewById(rootView, id);
      if (progressbarPredownloadCover7 == null) {
        break missingId;
      }

      id = R.id.progressbar_predownload_cover_8;
      ProgressBar progressbarPredownloadCover8 = ViewBindings.findChildViewById(rootView, id);
      if (progressbarPredownloadCover8 == null) {
        break missingId;
      }

      id = R.id.progressbar_predownload_cover_9;
      ProgressBar progressbarPredownloadCover9 = ViewBindings.findChildViewById(rootView, id);
      if (progressbarPredownloadCover9 == null) {
        break missingId;
      }

      // Last group; its ids have no underscores and match the field names directly.
      id = R.id.vProgressbarDownload1;
      ProgressBar vProgressbarDownload1 = ViewBindings.findChildViewById(rootView, id);
      if (vProgressbarDownload1 == null) {
        break missingId;
      }

      id = R.id.vProgressbarDownload10;
      ProgressBar vProgressbarDownload10 = ViewBindings.findChildViewById(rootView, id);
      if (vProgressbarDownload10 == null) {
        break missingId;
      }

      id = R.id.vProgressbarDownload2;
      ProgressBar vProgressbarDownload2 = ViewBindings.findChildViewById(rootView, id);
      if (vProgressbarDownload2 == null) {
        break missingId;
      }

      id = R.id.vProgressbarDownload3;
      ProgressBar vProgressbarDownload3 = ViewBindings.findChildViewById(rootView, id);
      if (vProgressbarDownload3 == null) {
        break missingId;
      }

      id = R.id.vProgressbarDownload4;
      ProgressBar vProgressbarDownload4 = ViewBindings.findChildViewById(rootView, id);
      if (vProgressbarDownload4 == null) {
        break missingId;
      }

      id = R.id.vProgressbarDownload5;
      ProgressBar vProgressbarDownload5 = ViewBindings.findChildViewById(rootView, id);
      if (vProgressbarDownload5 == null) {
        break missingId;
      }

      id = R.id.vProgressbarDownload6;
      ProgressBar vProgressbarDownload6 = ViewBindings.findChildViewById(rootView, id);
      if (vProgressbarDownload6 == null) {
        break missingId;
      }

      id = R.id.vProgressbarDownload7;
      ProgressBar vProgressbarDownload7 = ViewBindings.findChildViewById(rootView, id);
      if (vProgressbarDownload7 == null) {
        break missingId;
      }

      id = R.id.vProgressbarDownload8;
      ProgressBar vProgressbarDownload8 = ViewBindings.findChildViewById(rootView, id);
      if (vProgressbarDownload8 == null) {
        break missingId;
      }

      // Final check; getting past it means all forty lookups succeeded.
      id = R.id.vProgressbarDownload9;
      ProgressBar vProgressbarDownload9 = ViewBindings.findChildViewById(rootView, id);
      if (vProgressbarDownload9 == null) {
        break missingId;
      }

      // Only reached with every local non-null. The root is cast here, after the lookups, so a
      // root of the wrong type that still has all the ids fails with ClassCastException rather
      // than a missing-view message.
      return new ShelfEachRowTypeSpineItemsBinding((LinearLayout) rootView, imageview1, imageview10,
          imageview2, imageview3, imageview4, imageview5, imageview6, imageview7, imageview8,
          imageview9, linearlayoutMainImageview1, linearlayoutMainImageview10,
          linearlayoutMainImageview2, linearlayoutMainImageview3, linearlayoutMainImageview4,
          linearlayoutMainImageview5, linearlayoutMainImageview6, linearlayoutMainImageview7,
          linearlayoutMainImageview8, linearlayoutMainImageview9, progressbarPredownloadCover1,
          progressbarPredownloadCover10, progressbarPredownloadCover2, progressbarPredownloadCover3,
          progressbarPredownloadCover4, progressbarPredownloadCover5, progressbarPredownloadCover6,
          progressbarPredownloadCover7, progressbarPredownloadCover8, progressbarPredownloadCover9,
          vProgressbarDownload1, vProgressbarDownload10, vProgressbarDownload2,
          vProgressbarDownload3, vProgressbarDownload4, vProgressbarDownload5,
          vProgressbarDownload6, vProgressbarDownload7, vProgressbarDownload8,
          vProgressbarDownload9);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so the message names the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return type true; callers either get a
    // complete binding or this error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
