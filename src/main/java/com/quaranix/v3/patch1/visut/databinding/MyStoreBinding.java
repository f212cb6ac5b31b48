/*
 * Binds the my_store layout, a LinearLayout root with a back Button, a TextView, a Toolbar and a
 * nested LinearLayout, to final fields. The inflate overloads end in bind, which looks the four
 * children up one by one and builds the instance only when all are found; otherwise it throws
 * naming the first missing id. Each field is set once in the private constructor, so an instance
 * always points at the view tree it was bound from.
 */
package com.quaranix.v3.patch1.visut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.v3.patch1.visut.R;

/**
 * A view binding class for the view <code>my_store.xml</code>.
 */
public final class MyStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final TextView titleAppbar;

  @NonNull
  public final Toolbar toolBarMyStore;

  /**
   * A LinearLayout among the root's descendants, separate from rootView.
   */
  @NonNull
  public final LinearLayout webContainer;

  private MyStoreBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull TextView titleAppbar, @NonNull Toolbar toolBarMyStore,
      @NonNull LinearLayout webContainer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.titleAppbar = titleAppbar;
    this.toolBarMyStore = toolBarMyStore;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the attach step below as the only one, so the root is
    // added to parent at most once.
    View root = inflater.inflate(R.layout.my_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order; if btnBack and title_appbar are both absent, the block is
      // left at the first, so only btnBack's id is reported.
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.title_appbar;
      TextView titleAppbar = ViewBindings.findChildViewById(rootView, id);
      if (titleAppbar == null) {
        break missingId;
      }

      id = R.id.tool_bar_my_store;
      Toolbar toolBarMyStore = ViewBindings.findChildViewById(rootView, id);
      if (toolBarMyStore == null) {
        break missingId;
      }

      id = R.id.web_container;
      LinearLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // Only reached when all four lookups returned non-null, which backs the @NonNull on every
      // field.
      return new MyStoreBinding((LinearLayout) rootView, btnBack, titleAppbar, toolBarMyStore,
          webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
