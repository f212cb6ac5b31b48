/*
 * Binds the appbar_back layout: a back image button, a right-hand view and a title text view under
 * a RelativeLayout root. inflate builds the tree and passes it to bind, which checks the three ids
 * in order. It returns the binding only when each id is found, and otherwise throws with the first
 * missing id's resource name.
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

public final class AppbarBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  /**
   * Typed as plain View, so whatever class the layout uses for this id is accepted.
   */
  @NonNull
  public final View templateViewRight;

  @NonNull
  public final TextView titleAppbar;

  private AppbarBackBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backBtn,
      @NonNull View templateViewRight, @NonNull TextView titleAppbar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.templateViewRight = templateViewRight;
    this.titleAppbar = titleAppbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so bind gets this root view; with attachToParent true and
    // no parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.appbar_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarBackBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.templateViewRight;
      // Because the target type is View, this lookup can fail only by absence, never by a
      // ClassCastException on assignment.
      View templateViewRight = ViewBindings.findChildViewById(rootView, id);
      if (templateViewRight == null) {
        break missingId;
      }

      id = R.id.titleAppbar;
      TextView titleAppbar = ViewBindings.findChildViewById(rootView, id);
      if (titleAppbar == null) {
        break missingId;
      }

      return new AppbarBackBinding((RelativeLayout) rootView, backBtn, templateViewRight,
          titleAppbar);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
