/*
 * Holds typed references to the views of the add_book_mark layout: two check boxes, three text
 * fields, two linear layouts and a scroll view, under a LinearLayout root. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each child by id in a fixed order and
 * returns a binding holding all of them, or throws naming the first id it could not find. Callers
 * then read the public final fields, which are set once in the private constructor.
 */
package com.quaranix.v3.patch1.visut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.v3.patch1.visut.R;

public final class AddBookMarkBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so a root of any other class
   * fails with ClassCastException before this object exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final LinearLayout mainLinearLayoutLandscape;

  @NonNull
  public final LinearLayout mainLinearLayoutPortrait;

  @NonNull
  public final ScrollView scrollView1;

  private AddBookMarkBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox1,
      @NonNull CheckBox checkBox2, @NonNull EditText editText1, @NonNull EditText editText2,
      @NonNull EditText editText3, @NonNull LinearLayout mainLinearLayoutLandscape,
      @NonNull LinearLayout mainLinearLayoutPortrait, @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.mainLinearLayoutLandscape = mainLinearLayoutLandscape;
    this.mainLinearLayoutPortrait = mainLinearLayoutPortrait;
    this.scrollView1 = scrollView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddBookMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddBookMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root, and attaching
    // is done by hand below so that bind always receives the layout's own root rather than the
    // parent. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.add_book_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddBookMarkBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent only the first is reported;
      // with editText2 and scrollView1 both missing, the message names editText2.
      id = R.id.checkBox1;
      // The generic result is cast to CheckBox on assignment, so a view with this id but of
      // another class throws ClassCastException instead of reaching the missing-view error.
      CheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.editText1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.editText2;
      EditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.editText3;
      EditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.mainLinearLayoutLandscape;
      LinearLayout mainLinearLayoutLandscape = ViewBindings.findChildViewById(rootView, id);
      if (mainLinearLayoutLandscape == null) {
        break missingId;
      }

      id = R.id.mainLinearLayoutPortrait;
      LinearLayout mainLinearLayoutPortrait = ViewBindings.findChildViewById(rootView, id);
      if (mainLinearLayoutPortrait == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      return new AddBookMarkBinding((LinearLayout) rootView, checkBox1, checkBox2, editText1,
          editText2, editText3, mainLinearLayoutLandscape, mainLinearLayoutPortrait, scrollView1);
    }
    // For a missing checkBox2 this gives a name of the form package:id/checkBox2, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
