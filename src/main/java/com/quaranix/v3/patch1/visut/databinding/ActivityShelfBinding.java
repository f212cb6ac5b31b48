/*
 * Binds the activity_shelf layout to nineteen typed, final view fields: buttons, a search field, a
 * list, image and text headers, a swipe-refresh container, a fragment frame and a bottom
 * navigation view. Both inflate overloads end in bind, which can also be called on an existing
 * root. bind looks up all nineteen ids in a fixed order and constructs the binding only after the
 * last one succeeds. There are no nested bindings, so each field is the view object returned by
 * its lookup. The fields never change, so the binding stays tied to the view tree it was built
 * from.
 */
package com.quaranix.v3.patch1.visut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quaranix.v3.patch1.visut.R;

public final class ActivityShelfBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout without a check, so the layout's top element must be
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  /**
   * Comes from the Material components library; the layout must use that class or a subclass, or
   * the assignment from the lookup fails.
   */
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final Button btnHelp;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnMenu;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final ImageView headershelf1;

  @NonNull
  public final TextView headershelf2;

  @NonNull
  public final ImageView headershelf3;

  @NonNull
  public final RelativeLayout layoutMenuBtn;

  /**
   * The androidx SwipeRefreshLayout; like every field here it is required, so removing it from the
   * layout makes bind throw rather than leave the field null.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtScreenSize;

  @NonNull
  public final Button vBtnSearch;

  @NonNull
  public final EditText vEdtSearch;

  @NonNull
  public final ImageView vImageViewLogo;

  /**
   * Held as the framework ListView rather than a RecyclerView, so any adapter set on it must
   * implement ListAdapter.
   */
  @NonNull
  public final ListView vListView;

  @NonNull
  public final LinearLayout vMainListView;

  @NonNull
  public final RelativeLayout vMainProgressbar;

  /**
   * Private, and bind is its only caller; bind passes arguments in field declaration order, so
   * adding a view means updating the field, this signature and the call in bind together.
   */
  private ActivityShelfBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backBtn,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull Button btnHelp,
      @NonNull Button btnLogout, @NonNull Button btnMenu, @NonNull Button btnSetting,
      @NonNull FrameLayout flFragment, @NonNull ImageView headershelf1,
      @NonNull TextView headershelf2, @NonNull ImageView headershelf3,
      @NonNull RelativeLayout layoutMenuBtn, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView txtScreenSize, @NonNull Button vBtnSearch, @NonNull EditText vEdtSearch,
      @NonNull ImageView vImageViewLogo, @NonNull ListView vListView,
      @NonNull LinearLayout vMainListView, @NonNull RelativeLayout vMainProgressbar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomNavigationView = bottomNavigationView;
    this.btnHelp = btnHelp;
    this.btnLogout = btnLogout;
    this.btnMenu = btnMenu;
    this.btnSetting = btnSetting;
    this.flFragment = flFragment;
    this.headershelf1 = headershelf1;
    this.headershelf2 = headershelf2;
    this.headershelf3 = headershelf3;
    this.layoutMenuBtn = layoutMenuBtn;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtScreenSize = txtScreenSize;
    this.vBtnSearch = vBtnSearch;
    this.vEdtSearch = vEdtSearch;
    this.vImageViewLogo = vImageViewLogo;
    this.vListView = vListView;
    this.vMainListView = vMainListView;
    this.vMainProgressbar = vMainProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the parent, if given, only supplies layout params to the inflater;
   * with true, it must be non-null because the root is added to it explicitly.
   */
  @NonNull
  public static ActivityShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, from backBtn through vMainProgressbar. The ids mix camel case and
   * underscores, such as layout_menu_btn for layoutMenuBtn, so a renamed id in the layout must be
   * mirrored in the matching R.id reference here.
   */
  @NonNull
  public static ActivityShelfBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      Button btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      Button btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      Button btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.flFragment;
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.headershelf1;
      ImageView headershelf1 = ViewBindings.findChildViewById(rootView, id);
      if (headershelf1 == null) {
        break missingId;
      }

      id = R.id.headershelf2;
      TextView headershelf2 = ViewBindings.findChildViewById(rootView, id);
      if (headershelf2 == null) {
        break missingId;
      }

      id = R.id.headershelf3;
      ImageView headershelf3 = ViewBindings.findChildViewById(rootView, id);
      if (headershelf3 == null) {
        break missingId;
      }

      id = R.id.layout_menu_btn;
      RelativeLayout layoutMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuBtn == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txt_screen_size;
      TextView txtScreenSize = ViewBindings.findChildViewById(rootView, id);
      if (txtScreenSize == null) {
        break missingId;
      }

      id = R.id.vBtnSearch;
      Button vBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (vBtnSearch == null) {
        break missingId;
      }

      id = R.id.vEdtSearch;
      EditText vEdtSearch = ViewBindings.findChildViewById(rootView, id);
      if (vEdtSearch == null) {
        break missingId;
      }

      id = R.id.vImageViewLogo;
      ImageView vImageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (vImageViewLogo == null) {
        break missingId;
      }

      id = R.id.vListView;
      ListView vListView = ViewBindings.findChildViewById(rootView, id);
      if (vListView == null) {
        break missingId;
      }

      id = R.id.vMainListView;
      LinearLayout vMainListView = ViewBindings.findChildViewById(rootView, id);
      if (vMainListView == null) {
        break missingId;
      }

      id = R.id.vMainProgressbar;
      RelativeLayout vMainProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (vMainProgressbar == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups return non-null, so the constructor never receives
      // a null view.
      return new ActivityShelfBinding((RelativeLayout) rootView, backBtn, bottomNavigationView,
          btnHelp, btnLogout, btnMenu, btnSetting, flFragment, headershelf1, headershelf2,
          headershelf3, layoutMenuBtn, swipeRefreshLayout, txtScreenSize, vBtnSearch, vEdtSearch,
          vImageViewLogo, vListView, vMainListView, vMainProgressbar);
    }
    // id is left at the lookup that failed, say R.id.swipe_refresh_layout when that view is
    // absent; getResourceName then yields a qualified name ending in id/swipe_refresh_layout,
    // which is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
