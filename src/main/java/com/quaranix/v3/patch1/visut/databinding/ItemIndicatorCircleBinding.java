package com.quaranix.v3.patch1.visut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.v3.patch1.visut.R;

/**
 * Binds item_indicator_circle: a LinearLayout root and one child view, set once in bind and never
 * null.
 */
public final class ItemIndicatorCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View itemIndicatorBanner;

  private ItemIndicatorCircleBinding(@NonNull LinearLayout rootView, @NonNull View itemIndicatorBanner) {
    this.rootView = rootView;
    this.itemIndicatorBanner = itemIndicatorBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndicatorCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndicatorCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added, so parent only lends layout params.
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_indicator_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndicatorCircleBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_indicator_banner;
      View itemIndicatorBanner = ViewBindings.findChildViewById(rootView, id);
      if (itemIndicatorBanner == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemIndicatorCircleBinding((LinearLayout) rootView, itemIndicatorBanner);
    }
    // Reached only when the single lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
