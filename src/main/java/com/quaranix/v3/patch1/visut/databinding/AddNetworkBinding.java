/*
 * Gives typed access to the add_network layout's button and two text fields under a LinearLayout
 * root. inflate creates the tree, optionally adds it to a parent, and hands the root to bind. bind
 * resolves the three children by id and either builds the binding or throws NullPointerException
 * carrying the resource name of the first absent id.
 */
package com.quaranix.v3.patch1.visut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.v3.patch1.visut.R;

public final class AddNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddNetWork;

  @NonNull
  public final EditText vEdtName;

  @NonNull
  public final EditText vEdtURL;

  private AddNetworkBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddNetWork,
      @NonNull EditText vEdtName, @NonNull EditText vEdtURL) {
    this.rootView = rootView;
    this.btnAddNetWork = btnAddNetWork;
    this.vEdtName = vEdtName;
    this.vEdtURL = vEdtURL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means the inflater returns the inflated
    // root itself, which is what bind must receive and cast.
    View root = inflater.inflate(R.layout.add_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNetworkBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnAddNetWork;
      // Checked first, so a layout lacking both the button and a text field reports btnAddNetWork.
      Button btnAddNetWork = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNetWork == null) {
        break missingId;
      }

      id = R.id.vEdtName;
      EditText vEdtName = ViewBindings.findChildViewById(rootView, id);
      if (vEdtName == null) {
        break missingId;
      }

      id = R.id.vEdtURL;
      EditText vEdtURL = ViewBindings.findChildViewById(rootView, id);
      if (vEdtURL == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new AddNetworkBinding((LinearLayout) rootView, btnAddNetWork, vEdtName, vEdtURL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
