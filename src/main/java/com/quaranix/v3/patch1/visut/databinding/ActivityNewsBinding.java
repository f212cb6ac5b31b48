/*
 * Gives typed access to the views of the activity_news layout, so callers do not repeat id
 * lookups. Callers get an instance from either inflate overload, both of which end in bind, or by
 * calling bind on a view they already have. bind finds each required child by id and wraps the
 * five app-bar item views in their own AppbarItemBinding objects before it builds the instance.
 * The fields are final, so a binding keeps pointing at the views found when it was built.
 */
package com.quaranix.v3.patch1.visut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.v3.patch1.visut.R;

public final class ActivityNewsBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to RelativeLayout, so the layout's top element
   * must be one or the cast throws.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The five app-bar item fields are nested bindings rather than raw views, so each one exposes
   * its own child views, already resolved when this binding was built.
   */
  @NonNull
  public final AppbarItemBinding appbarItem1;

  @NonNull
  public final AppbarItemBinding appbarItem2;

  @NonNull
  public final AppbarItemBinding appbarItem3;

  @NonNull
  public final AppbarItemBinding appbarItem4;

  @NonNull
  public final AppbarItemBinding appbarItem5;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout tabBar;

  /**
   * Only bind calls this, and only after every view has been found, so no field is ever null.
   */
  private ActivityNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppbarItemBinding appbarItem1, @NonNull AppbarItemBinding appbarItem2,
      @NonNull AppbarItemBinding appbarItem3, @NonNull AppbarItemBinding appbarItem4,
      @NonNull AppbarItemBinding appbarItem5, @NonNull RelativeLayout header,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout tabBar) {
    this.rootView = rootView;
    this.appbarItem1 = appbarItem1;
    this.appbarItem2 = appbarItem2;
    this.appbarItem3 = appbarItem3;
    this.appbarItem4 = appbarItem4;
    this.appbarItem5 = appbarItem5;
    this.header = header;
    this.recyclerView = recyclerView;
    this.tabBar = tabBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets the root get layout params from parent without being
   * added; it is then added by hand when attachToParent is true, and that case needs a non-null
   * parent because addView is called on it.
   */
  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go in a fixed order, and each nested app-bar binding is created right after its view
   * is found, so a failure inside one of those bind calls surfaces before later views are checked.
   */
  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.appbar_item1;
      View appbarItem1 = ViewBindings.findChildViewById(rootView, id);
      if (appbarItem1 == null) {
        break missingId;
      }
      AppbarItemBinding binding_appbarItem1 = AppbarItemBinding.bind(appbarItem1);

      id = R.id.appbar_item2;
      View appbarItem2 = ViewBindings.findChildViewById(rootView, id);
      if (appbarItem2 == null) {
        break missingId;
      }
      AppbarItemBinding binding_appbarItem2 = AppbarItemBinding.bind(appbarItem2);

      id = R.id.appbar_item3;
      View appbarItem3 = ViewBindings.findChildViewById(rootView, id);
      if (appbarItem3 == null) {
        break missingId;
      }
      AppbarItemBinding binding_appbarItem3 = AppbarItemBinding.bind(appbarItem3);

      id = R.id.appbar_item4;
      View appbarItem4 = ViewBindings.findChildViewById(rootView, id);
      if (appbarItem4 == null) {
        break missingId;
      }
      AppbarItemBinding binding_appbarItem4 = AppbarItemBinding.bind(appbarItem4);

      id = R.id.appbar_item5;
      View appbarItem5 = ViewBindings.findChildViewById(rootView, id);
      if (appbarItem5 == null) {
        break missingId;
      }
      AppbarItemBinding binding_appbarItem5 = AppbarItemBinding.bind(appbarItem5);

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabBar;
      LinearLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      return new ActivityNewsBinding((RelativeLayout) rootView, binding_appbarItem1,
          binding_appbarItem2, binding_appbarItem3, binding_appbarItem4, binding_appbarItem5, header,
          recyclerView, tabBar);
    }
    // Only a break reaches this point, and id still holds the id that was not found; with header
    // absent, for instance, id is R.id.header and the message ends in that resource's
    // package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
