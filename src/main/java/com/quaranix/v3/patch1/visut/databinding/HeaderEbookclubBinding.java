/*
 * Binds a header layout whose root is a RelativeLayout to a typed object holding its back-button
 * container. Both inflate paths build the views and pass the root to bind. bind finds the one
 * required child and either returns the binding or throws.
 */
package com.quaranix.v3.patch1.visut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.v3.patch1.visut.R;

public final class HeaderEbookclubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set only through bind, so it is never null in a built binding.
   */
  @NonNull
  public final LinearLayout vBtnBack;

  private HeaderEbookclubBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout vBtnBack) {
    this.rootView = rootView;
    this.vBtnBack = vBtnBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderEbookclubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderEbookclubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater take layout params from the parent yet still
    // return the layout's own root for bind.
    View root = inflater.inflate(R.layout.header_ebookclub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderEbookclubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the lookup fails, control breaks to the throw below with id still naming the absent view.
    missingId: {
      id = R.id.vBtnBack;
      LinearLayout vBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (vBtnBack == null) {
        break missingId;
      }

      return new HeaderEbookclubBinding((RelativeLayout) rootView, vBtnBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
