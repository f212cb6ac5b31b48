/*
 * Binds the appbar_back_with_menu layout: back and menu image buttons plus a title under a
 * RelativeLayout root. Both inflate overloads produce the tree and hand it to bind. bind resolves
 * each child by id, stops at the first absence and throws NullPointerException naming it, or else
 * returns a binding with all three views.
 */
package com.quaranix.v3.patch1.visut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.v3.patch1.visut.R;

public final class AppbarBackWithMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ImageButton menuBtn;

  @NonNull
  public final TextView titleAppbar;

  private AppbarBackWithMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backBtn, @NonNull ImageButton menuBtn,
      @NonNull TextView titleAppbar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.menuBtn = menuBtn;
    this.titleAppbar = titleAppbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarBackWithMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, giving a root that is not attached to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarBackWithMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appbar_back_with_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarBackWithMenuBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Searched first, so when backBtn and menuBtn are both missing only backBtn appears in the
      // error.
      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.menuBtn;
      // Assigning to ImageButton casts the result, so a view of another class with this id throws
      // ClassCastException.
      ImageButton menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.titleAppbar;
      TextView titleAppbar = ViewBindings.findChildViewById(rootView, id);
      if (titleAppbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout whose root is another class fails here, after
      // all the child lookups have passed.
      return new AppbarBackWithMenuBinding((RelativeLayout) rootView, backBtn, menuBtn,
          titleAppbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
