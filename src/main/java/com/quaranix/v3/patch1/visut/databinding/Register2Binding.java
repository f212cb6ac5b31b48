/*
 * Binds the four EditText fields of the register2 layout, whose root is a LinearLayout. inflate
 * inflates R.layout.register2 and passes the root to bind. bind looks up the email, password,
 * repeat-password and user-login fields in that order. It throws a NullPointerException naming the
 * first id it does not find, and otherwise builds the binding through the private constructor.
 */
package com.quaranix.v3.patch1.visut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.v3.patch1.visut.R;

/**
 * All five fields are final and non-null once bind returns, since bind is the only caller of the
 * constructor.
 */
public final class Register2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtRepeatPassword;

  @NonNull
  public final EditText edtUserLogin;

  private Register2Binding(@NonNull LinearLayout rootView, @NonNull EditText edtEmail,
      @NonNull EditText edtPassword, @NonNull EditText edtRepeatPassword,
      @NonNull EditText edtUserLogin) {
    this.rootView = rootView;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.edtRepeatPassword = edtRepeatPassword;
    this.edtUserLogin = edtUserLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Register2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Register2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, is bound; passing true for
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.register2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Register2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookup stops at the first null, so if edtEmail is absent, edtPassword and the later fields
    // are never searched.
    missingId: {
      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtRepeatPassword;
      EditText edtRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtRepeatPassword == null) {
        break missingId;
      }

      id = R.id.edtUserLogin;
      EditText edtUserLogin = ViewBindings.findChildViewById(rootView, id);
      if (edtUserLogin == null) {
        break missingId;
      }

      // Throws ClassCastException if the register2 layout's root is not a LinearLayout.
      return new Register2Binding((LinearLayout) rootView, edtEmail, edtPassword, edtRepeatPassword,
          edtUserLogin);
    }
    // id names the lookup that failed; for example, if only edtRepeatPassword is absent, id holds
    // R.id.edtRepeatPassword here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
