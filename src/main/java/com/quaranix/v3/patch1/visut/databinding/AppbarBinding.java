/*
 * Binds the appbar layout: two image views and two relative layouts under a RelativeLayout root.
 * inflate builds the tree, adds it to a parent only when asked, and calls bind. bind walks the
 * four ids in declaration order and either returns a binding with every view or throws a
 * NullPointerException naming the first id it could not find.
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

public final class AppbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView hamburgerMenu;

  @NonNull
  public final ImageView headershelf3;

  /**
   * One of two RelativeLayout children, alongside layoutNotificationMenu.
   */
  @NonNull
  public final RelativeLayout layoutHamburgerMenu;

  @NonNull
  public final RelativeLayout layoutNotificationMenu;

  private AppbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView hamburgerMenu,
      @NonNull ImageView headershelf3, @NonNull RelativeLayout layoutHamburgerMenu,
      @NonNull RelativeLayout layoutNotificationMenu) {
    this.rootView = rootView;
    this.hamburgerMenu = hamburgerMenu;
    this.headershelf3 = headershelf3;
    this.layoutHamburgerMenu = layoutHamburgerMenu;
    this.layoutNotificationMenu = layoutNotificationMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater returns the layout's root here because attachToRoot is false, even when a
    // parent is given for layout params.
    View root = inflater.inflate(R.layout.appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Resource ids here are snake_case (hamburger_menu) while fields are camelCase
      // (hamburgerMenu); headershelf3 is the only one spelled the same in both.
      id = R.id.hamburger_menu;
      ImageView hamburgerMenu = ViewBindings.findChildViewById(rootView, id);
      if (hamburgerMenu == null) {
        break missingId;
      }

      id = R.id.headershelf3;
      ImageView headershelf3 = ViewBindings.findChildViewById(rootView, id);
      if (headershelf3 == null) {
        break missingId;
      }

      id = R.id.layout_hamburger_menu;
      // A RelativeLayout is required here; a view of another class under this id throws
      // ClassCastException on assignment.
      RelativeLayout layoutHamburgerMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutHamburgerMenu == null) {
        break missingId;
      }

      id = R.id.layout_notification_menu;
      RelativeLayout layoutNotificationMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotificationMenu == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, so swapping the two ImageView or two
      // RelativeLayout arguments would still compile but store the views in the wrong fields.
      return new AppbarBinding((RelativeLayout) rootView, hamburgerMenu, headershelf3,
          layoutHamburgerMenu, layoutNotificationMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
