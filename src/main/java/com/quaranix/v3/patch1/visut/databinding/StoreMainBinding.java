/*
 * Binds the store_main layout, a RelativeLayout root holding a ViewPager and a
 * PagerSlidingTabStrip. inflate builds the layout without attaching it, adds it to parent only
 * when asked, and hands the root to bind. bind finds both children by id and throws with the
 * missing id's name if either is absent.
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

import com.quaranix.v3.patch1.visut.R;
import com.prilano.other.PagerSlidingTabStrip;

public final class StoreMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager pager;

  /**
   * Held beside pager in one binding so both come from the same inflated layout; the binding does
   * not connect them, so any linking is up to the caller.
   */
  @NonNull
  public final PagerSlidingTabStrip tabs;

  private StoreMainBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager pager,
      @NonNull PagerSlidingTabStrip tabs) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreMainBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // pager is looked up first, so when both children are missing the error names pager.
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      PagerSlidingTabStrip tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type with both ids
      // present fails here with ClassCastException.
      return new StoreMainBinding((RelativeLayout) rootView, pager, tabs);
    }
    // Reached only after a failed lookup; id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
