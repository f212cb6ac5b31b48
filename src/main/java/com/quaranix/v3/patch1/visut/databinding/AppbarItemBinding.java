/*
 * Binds the appbar_item layout: an image view and an indicator layout under a RelativeLayout root.
 * inflate creates the tree and hands it to bind, which checks both ids in turn. The binding is
 * returned only when both are found; otherwise the first missing id's resource name is thrown in a
 * NullPointerException.
 */
package com.quaranix.v3.patch1.visut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.v3.patch1.visut.R;

public final class AppbarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appbarImage;

  @NonNull
  public final RelativeLayout appbarIndicator;

  private AppbarItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appbarImage,
      @NonNull RelativeLayout appbarIndicator) {
    this.rootView = rootView;
    this.appbarImage = appbarImage;
    this.appbarIndicator = appbarIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView below is called on it
    // directly.
    View root = inflater.inflate(R.layout.appbar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.appbar_image;
      // Checked before appbar_indicator, so a layout lacking both reports appbar_image.
      ImageView appbarImage = ViewBindings.findChildViewById(rootView, id);
      if (appbarImage == null) {
        break missingId;
      }

      id = R.id.appbar_indicator;
      // The indicator is a RelativeLayout, so a view of another class with this id fails with
      // ClassCastException rather than the missing-view error.
      RelativeLayout appbarIndicator = ViewBindings.findChildViewById(rootView, id);
      if (appbarIndicator == null) {
        break missingId;
      }

      // Both lookups succeeded; the root itself must be a RelativeLayout for this cast to pass.
      return new AppbarItemBinding((RelativeLayout) rootView, appbarImage, appbarIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
