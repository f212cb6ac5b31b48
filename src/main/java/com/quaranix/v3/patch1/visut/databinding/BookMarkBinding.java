/*
 * Binds the book_mark layout, whose only required child is a SwipeListView under a LinearLayout
 * root. inflate builds the tree and passes its root to bind. bind returns a binding when that list
 * is found by id and throws NullPointerException naming the id when it is absent.
 */
package com.quaranix.v3.patch1.visut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.v3.patch1.visut.R;
import com.prilano.reader.SwipeListView;

public final class BookMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeListView listView;

  private BookMarkBinding(@NonNull LinearLayout rootView, @NonNull SwipeListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookMarkBinding bind(@NonNull View rootView) {
    // Holds the id being checked so that the code after the labelled block can name it when the
    // lookup fails.
    int id;
    missingId: {
      id = R.id.listView;
      // The lookup result is cast to SwipeListView on assignment, so a plain list view under this
      // id throws ClassCastException.
      SwipeListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new BookMarkBinding((LinearLayout) rootView, listView);
    }
    // Reached only when the list is missing, so the message always names listView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
