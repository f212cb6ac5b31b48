/*
 * Holds the thirteen views of the register layout under its LinearLayout root: a
 * DateDisplayPicker, six EditTexts, three RadioButtons with their RadioGroup, a ScrollView and a
 * Spinner. inflate inflates R.layout.register and hands its root to bind. bind searches for each
 * id in declaration order and reports the first one it cannot find by resource name in a
 * NullPointerException. It calls the private constructor only when all thirteen views are present,
 * so every field of an existing instance is non-null. Field names differ from the ids in case and
 * underscores; for example, edtConfirmPassword is found under edt_confirm_password.
 */
package com.quaranix.v3.patch1.visut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.v3.patch1.visut.R;
import com.prilano.utils.DateDisplayPicker;

/**
 * Unlike Register2Binding, which targets R.layout.register2 with ids such as edtEmail, this class
 * uses underscored ids such as edt_email, so the two bindings cannot be used in place of each
 * other.
 */
public final class RegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under R.id.birthDateDayPicker must be a DateDisplayPicker or a subclass of it, or
   * bind fails with ClassCastException at the assignment.
   */
  @NonNull
  public final DateDisplayPicker birthDateDayPicker;

  @NonNull
  public final EditText edtConfirmPassword;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtFirstname;

  @NonNull
  public final EditText edtLastname;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtUsername;

  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final Spinner spinnerPrefix;

  private RegisterBinding(@NonNull LinearLayout rootView,
      @NonNull DateDisplayPicker birthDateDayPicker, @NonNull EditText edtConfirmPassword,
      @NonNull EditText edtEmail, @NonNull EditText edtFirstname, @NonNull EditText edtLastname,
      @NonNull EditText edtPassword, @NonNull EditText edtUsername, @NonNull RadioButton radio0,
      @NonNull RadioButton radio1, @NonNull RadioButton radio2, @NonNull RadioGroup radioGroup1,
      @NonNull ScrollView scrollView1, @NonNull Spinner spinnerPrefix) {
    this.rootView = rootView;
    this.birthDateDayPicker = birthDateDayPicker;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtEmail = edtEmail;
    this.edtFirstname = edtFirstname;
    this.edtLastname = edtLastname;
    this.edtPassword = edtPassword;
    this.edtUsername = edtUsername;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radioGroup1 = radioGroup1;
    this.scrollView1 = scrollView1;
    this.spinnerPrefix = spinnerPrefix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the register root; parent is needed only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The block's only normal exit is the return statement; each null lookup breaks to the
    // reporting code that follows the block.
    missingId: {
      id = R.id.birthDateDayPicker;
      DateDisplayPicker birthDateDayPicker = ViewBindings.findChildViewById(rootView, id);
      if (birthDateDayPicker == null) {
        break missingId;
      }

      id = R.id.edt_confirm_password;
      EditText edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_firstname;
      EditText edtFirstname = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstname == null) {
        break missingId;
      }

      id = R.id.edt_lastname;
      EditText edtLastname = ViewBindings.findChildViewById(rootView, id);
      if (edtLastname == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_username;
      EditText edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.radio0;
      RadioButton radio0 = ViewBindings.findChildViewById(rootView, id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      // The RadioGroup and its RadioButtons are each looked up from rootView separately, so the
      // buttons are found anywhere in the tree, not only inside radioGroup1.
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.spinner_prefix;
      Spinner spinnerPrefix = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPrefix == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the register layout's
      // root to be a LinearLayout.
      return new RegisterBinding((LinearLayout) rootView, birthDateDayPicker, edtConfirmPassword,
          edtEmail, edtFirstname, edtLastname, edtPassword, edtUsername, radio0, radio1, radio2,
          radioGroup1, scrollView1, spinnerPrefix);
    }
    // For example, if the spinner is the only absent view, the twelve earlier lookups succeed, id
    // is left at R.id.spinner_prefix, and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
