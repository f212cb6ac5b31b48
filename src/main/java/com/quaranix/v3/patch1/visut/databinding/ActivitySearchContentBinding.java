/*
 * Gives typed access to the views of the activity_search_content layout. Both inflate overloads
 * inflate the layout and hand the root to bind, which looks up every view by id. bind then either
 * returns a complete binding or throws an exception naming the first view that is absent.
 */
package com.quaranix.v3.patch1.visut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.v3.patch1.visut.R;

public final class ActivitySearchContentBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout, because bind casts the root without checking its type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final EditText searchEdt;

  private ActivitySearchContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backBtn, @NonNull ProgressBar progressCircular,
      @NonNull RecyclerView recyclerViewSearch, @NonNull EditText searchEdt) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.progressCircular = progressCircular;
    this.recyclerViewSearch = recyclerViewSearch;
    this.searchEdt = searchEdt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it; with false, the
   * parent only supplies layout params to the inflater.
   */
  @NonNull
  public static ActivitySearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order backBtn, progress_circular, recycler_view_search, search_edt; if both
   * the progress bar and the search field are missing, only progress_circular appears in the
   * error.
   */
  @NonNull
  public static ActivitySearchContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.recycler_view_search;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.search_edt;
      EditText searchEdt = ViewBindings.findChildViewById(rootView, id);
      if (searchEdt == null) {
        break missingId;
      }

      return new ActivitySearchContentBinding((RelativeLayout) rootView, backBtn, progressCircular,
          recyclerViewSearch, searchEdt);
    }
    // id holds the last value assigned before the break, which is the id of the absent view;
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
