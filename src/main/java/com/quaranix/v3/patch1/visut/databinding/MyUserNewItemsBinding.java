/*
 * Binds the my_user_new_items layout, a LinearLayout root with twelve TextViews, to final fields
 * so callers reach each one directly. Both inflate overloads route through bind, which checks each
 * id in turn and, on the first null result, leaves the labelled block and throws with that id's
 * resource name. The private constructor is only called from bind once all twelve lookups pass, so
 * every field of a live instance is non-null.
 */
package com.quaranix.v3.patch1.visut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.v3.patch1.visut.R;

/**
 * A view binding class for the view <code>my_user_new_items.xml</code>.
 */
public final class MyUserNewItemsBinding implements ViewBinding {
  /**
   * Root view of the layout; getRoot returns it for use as an activity's content or a parent's
   * child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vTxtAbout;

  @NonNull
  public final TextView vTxtCover;

  @NonNull
  public final TextView vTxtDetatil;

  @NonNull
  public final TextView vTxtForgotPassword;

  @NonNull
  public final TextView vTxtLogout;

  @NonNull
  public final TextView vTxtMyLibrary;

  @NonNull
  public final TextView vTxtRefreshShelf;

  @NonNull
  public final TextView vTxtRegister;

  @NonNull
  public final TextView vTxtSpineCover;

  @NonNull
  public final TextView vTxteBookClub;

  @NonNull
  public final TextView vTxteBookManage;

  @NonNull
  public final TextView vTxteBookStore;

  /**
   * All twelve child parameters share the type TextView, so the compiler cannot catch a swapped
   * argument; the order in bind's return must match this list exactly.
   */
  private MyUserNewItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView vTxtAbout,
      @NonNull TextView vTxtCover, @NonNull TextView vTxtDetatil,
      @NonNull TextView vTxtForgotPassword, @NonNull TextView vTxtLogout,
      @NonNull TextView vTxtMyLibrary, @NonNull TextView vTxtRefreshShelf,
      @NonNull TextView vTxtRegister, @NonNull TextView vTxtSpineCover,
      @NonNull TextView vTxteBookClub, @NonNull TextView vTxteBookManage,
      @NonNull TextView vTxteBookStore) {
    this.rootView = rootView;
    this.vTxtAbout = vTxtAbout;
    this.vTxtCover = vTxtCover;
    this.vTxtDetatil = vTxtDetatil;
    this.vTxtForgotPassword = vTxtForgotPassword;
    this.vTxtLogout = vTxtLogout;
    this.vTxtMyLibrary = vTxtMyLibrary;
    this.vTxtRefreshShelf = vTxtRefreshShelf;
    this.vTxtRegister = vTxtRegister;
    this.vTxtSpineCover = vTxtSpineCover;
    this.vTxteBookClub = vTxteBookClub;
    this.vTxteBookManage = vTxteBookManage;
    this.vTxteBookStore = vTxteBookStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyUserNewItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyUserNewItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so layout params fit it; attaching is done separately below
    // and only when requested.
    View root = inflater.inflate(R.layout.my_user_new_items, parent, false);
    if (attachToParent) {
      // Only runs with attachToParent true; the one-argument overload passes false with a null
      // parent, so it never reaches here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyUserNewItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before the lookup so that, if the lookup fails, id already names
      // the view to report.
      id = R.id.vTxtAbout;
      TextView vTxtAbout = ViewBindings.findChildViewById(rootView, id);
      if (vTxtAbout == null) {
        break missingId;
      }

      id = R.id.vTxtCover;
      TextView vTxtCover = ViewBindings.findChildViewById(rootView, id);
      if (vTxtCover == null) {
        break missingId;
      }

      id = R.id.vTxtDetatil;
      TextView vTxtDetatil = ViewBindings.findChildViewById(rootView, id);
      if (vTxtDetatil == null) {
        break missingId;
      }

      id = R.id.vTxtForgotPassword;
      TextView vTxtForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (vTxtForgotPassword == null) {
        break missingId;
      }

      id = R.id.vTxtLogout;
      TextView vTxtLogout = ViewBindings.findChildViewById(rootView, id);
      if (vTxtLogout == null) {
        break missingId;
      }

      id = R.id.vTxtMyLibrary;
      TextView vTxtMyLibrary = ViewBindings.findChildViewById(rootView, id);
      if (vTxtMyLibrary == null) {
        break missingId;
      }

      id = R.id.vTxtRefreshShelf;
      TextView vTxtRefreshShelf = ViewBindings.findChildViewById(rootView, id);
      if (vTxtRefreshShelf == null) {
        break missingId;
      }

      id = R.id.vTxtRegister;
      TextView vTxtRegister = ViewBindings.findChildViewById(rootView, id);
      if (vTxtRegister == null) {
        break missingId;
      }

      id = R.id.vTxtSpineCover;
      TextView vTxtSpineCover = ViewBindings.findChildViewById(rootView, id);
      if (vTxtSpineCover == null) {
        break missingId;
      }

      id = R.id.vTxteBookClub;
      TextView vTxteBookClub = ViewBindings.findChildViewById(rootView, id);
      if (vTxteBookClub == null) {
        break missingId;
      }

      id = R.id.vTxteBookManage;
      TextView vTxteBookManage = ViewBindings.findChildViewById(rootView, id);
      if (vTxteBookManage == null) {
        break missingId;
      }

      // Last of the twelve checks; getting past it means every id resolved to a view.
      id = R.id.vTxteBookStore;
      TextView vTxteBookStore = ViewBindings.findChildViewById(rootView, id);
      if (vTxteBookStore == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, the type getRoot declares.
      return new MyUserNewItemsBinding((LinearLayout) rootView, vTxtAbout, vTxtCover, vTxtDetatil,
          vTxtForgotPassword, vTxtLogout, vTxtMyLibrary, vTxtRefreshShelf, vTxtRegister,
          vTxtSpineCover, vTxteBookClub, vTxteBookManage, vTxteBookStore);
    }
    // Example: with vTxtAbout and vTxtCover found but vTxtDetatil not, the third check breaks out
    // holding R.id.vTxtDetatil, and this line converts it to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a layout missing any of these ids fails at
    // bind time instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
