/*
 * Holds typed references into the activity_system_ebook layout: a nested app-bar-with-menu
 * binding, a Material bottom navigation view, a TabLayout and a ViewPager. An instance comes from
 * inflate, which delegates to bind, or from bind on an existing root. bind validates each child in
 * order and throws on the first one missing.
 */
package com.quaranix.v3.patch1.visut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.quaranix.v3.patch1.visut.R;

public final class ActivitySystemEbookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built by AppbarBackWithMenuBinding.bind on the include's root, so its children
   * are available as soon as this object is.
   */
  @NonNull
  public final AppbarBackWithMenuBinding appbarBackWithMenu;

  @NonNull
  public final BottomNavigationView navEbook;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The androidx ViewPager rather than ViewPager2; this class does not connect it to tabLayout, so
   * any linking is left to the caller.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivitySystemEbookBinding(@NonNull RelativeLayout rootView,
      @NonNull AppbarBackWithMenuBinding appbarBackWithMenu,
      @NonNull BottomNavigationView navEbook, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbarBackWithMenu = appbarBackWithMenu;
    this.navEbook = navEbook;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemEbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater with attach false supplies layout params; the optional addView
   * that follows needs a non-null parent.
   */
  @NonNull
  public static ActivitySystemEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_system_ebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The app-bar include is bound first, so an exception from AppbarBackWithMenuBinding.bind
   * propagates before nav_ebook, tabLayout or viewPager are checked.
   */
  @NonNull
  public static ActivitySystemEbookBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.appbar_back_with_menu;
      View appbarBackWithMenu = ViewBindings.findChildViewById(rootView, id);
      if (appbarBackWithMenu == null) {
        break missingId;
      }
      AppbarBackWithMenuBinding binding_appbarBackWithMenu = AppbarBackWithMenuBinding.bind(appbarBackWithMenu);

      id = R.id.nav_ebook;
      BottomNavigationView navEbook = ViewBindings.findChildViewById(rootView, id);
      if (navEbook == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivitySystemEbookBinding((RelativeLayout) rootView, binding_appbarBackWithMenu,
          navEbook, tabLayout, viewPager);
    }
    // id names the lookup that failed, for example R.id.tabLayout when only the tab layout is
    // absent, and its resource name completes the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
