package com.quaranix.v3.patch1.visut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.v3.patch1.visut.R;

/**
 * Binding for activity_book_detail. Once bind() succeeds, every field is non-null.
 */
public final class ActivityBookDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppbarBackBinding appbarBack;

  @NonNull
  public final Button borrowBtn;

  @NonNull
  public final TextView ebookAuthor;

  @NonNull
  public final TextView ebookCategory;

  @NonNull
  public final TextView ebookDescription;

  @NonNull
  public final ImageView ebookImage;

  @NonNull
  public final TextView ebookName;

  @NonNull
  public final TextView ebookPublisher;

  @NonNull
  public final TextView ebookQty;

  @NonNull
  public final TextView ebookSubCategory;

  @NonNull
  public final TextView ebookYear;

  @NonNull
  public final Button exampleBtn;

  @NonNull
  public final LinearLayout layoutSubCategory;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final ScrollView rootContentScrollview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so only bind() creates an instance, and only after every view has been found.
   */
  private ActivityBookDetailBinding(@NonNull RelativeLayout rootView, @NonNull AppbarBackBinding appbarBack, @NonNull Button borrowBtn, @NonNull TextView ebookAuthor, @NonNull TextView ebookCategory, @NonNull TextView ebookDescription, @NonNull ImageView ebookImage, @NonNull TextView ebookName, @NonNull TextView ebookPublisher, @NonNull TextView ebookQty, @NonNull TextView ebookSubCategory, @NonNull TextView ebookYear, @NonNull Button exampleBtn, @NonNull LinearLayout layoutSubCategory, @NonNull ProgressBar progressCircular, @NonNull ScrollView rootContentScrollview, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appbarBack = appbarBack;
    this.borrowBtn = borrowBtn;
    this.ebookAuthor = ebookAuthor;
    this.ebookCategory = ebookCategory;
    this.ebookDescription = ebookDescription;
    this.ebookImage = ebookImage;
    this.ebookName = ebookName;
    this.ebookPublisher = ebookPublisher;
    this.ebookQty = ebookQty;
    this.ebookSubCategory = ebookSubCategory;
    this.ebookYear = ebookYear;
    this.exampleBtn = exampleBtn;
    this.layoutSubCategory = layoutSubCategory;
    this.progressCircular = progressCircular;
    this.rootContentScrollview = rootContentScrollview;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is never attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps root as the
    // layout's own root rather than the parent. Passing true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in field order. The first one that is missing aborts with a
   * NullPointerException naming its id.
   */
  @NonNull
  public static ActivityBookDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbarBack;
      View appbarBack = ViewBindings.findChildViewById(rootView, id);
      if (appbarBack == null) {
        break missingId;
      }
      // appbarBack is an included layout with its own binding, which checks that layout's views.
      AppbarBackBinding binding_appbarBack = AppbarBackBinding.bind(appbarBack);

      id = R.id.borrowBtn;
      Button borrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (borrowBtn == null) {
        break missingId;
      }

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

      id = R.id.ebookDescription;
      TextView ebookDescription = ViewBindings.findChildViewById(rootView, id);
      if (ebookDescription == null) {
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

      id = R.id.ebookQty;
      TextView ebookQty = ViewBindings.findChildViewById(rootView, id);
      if (ebookQty == null) {
        break missingId;
      }

      id = R.id.ebookSubCategory;
      TextView ebookSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (ebookSubCategory == null) {
        break missingId;
      }

      id = R.id.ebookYear;
      TextView ebookYear = ViewBindings.findChildViewById(rootView, id);
      if (ebookYear == null) {
        break missingId;
      }

      id = R.id.exampleBtn;
      Button exampleBtn = ViewBindings.findChildViewById(rootView, id);
      if (exampleBtn == null) {
        break missingId;
      }

      // XML ids such as layout_sub_category are snake_case, while the fields are camelCase.
      id = R.id.layout_sub_category;
      LinearLayout layoutSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubCategory == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.root_content_scrollview;
      ScrollView rootContentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (rootContentScrollview == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityBookDetailBinding((RelativeLayout) rootView, binding_appbarBack, borrowBtn, ebookAuthor, ebookCategory, ebookDescription, ebookImage, ebookName, ebookPublisher, ebookQty, ebookSubCategory, ebookYear, exampleBtn, layoutSubCategory, progressCircular, rootContentScrollview, swipeRefreshLayout);
    }
    // getResourceName gives the "package:id/name" form, so the message shows the layout's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
