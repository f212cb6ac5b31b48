/*
 * Ties the my_search layout, a FrameLayout holding a ListView, to typed references so callers skip
 * repeated findViewById calls. Both inflate overloads funnel into bind, which looks up the
 * ListView and either builds the binding or throws naming the missing id.
 */
package com.quaranix.v3.patch1.visut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.v3.patch1.visut.R;

/**
 * A view binding class for the view <code>my_search.xml</code>.
 */
public final class MySearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView vListview;

  private MySearchBinding(@NonNull FrameLayout rootView, @NonNull ListView vListview) {
    this.rootView = rootView;
    this.vListview = vListview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the layout params be sized for parent while
    // leaving the attach decision to the line below.
    View root = inflater.inflate(R.layout.my_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.vListview;
      ListView vListview = ViewBindings.findChildViewById(rootView, id);
      if (vListview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, matching the type getRoot
      // returns.
      return new MySearchBinding((FrameLayout) rootView, vListview);
    }
    // Turns the numeric id into its full resource name so the message ends with something like
    // id/vListview rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
