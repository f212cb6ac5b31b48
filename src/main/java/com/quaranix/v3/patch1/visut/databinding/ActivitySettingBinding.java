/*
 * Exposes the views of the activity_setting layout as typed final fields: a nested app-bar
 * binding, radio groups, radio buttons, a switch, and several text and layout views. Callers get
 * an instance from inflate, which inflates the layout and forwards the root to bind, or call bind
 * directly on a view they already have. bind resolves the app-bar include first and wraps it in
 * AppbarBackBinding. It then checks the remaining ids in a fixed order, so an instance exists only
 * when all twelve views are present.
 */
package com.quaranix.v3.patch1.visut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.v3.patch1.visut.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the app-bar include; AppbarBackBinding.bind resolved its own views before
   * this object existed.
   */
  @NonNull
  public final AppbarBackBinding appbarBack;

  @NonNull
  public final RelativeLayout group20;

  @NonNull
  public final TextView group21;

  @NonNull
  public final TextView heplTxt;

  @NonNull
  public final RadioButton modeFlip;

  /**
   * modeRead and typeShelfShow are held as RadioGroup, while the RadioButton fields are separate
   * lookups, so each button is found by its own id under the root rather than through its group.
   */
  @NonNull
  public final RadioGroup modeRead;

  @NonNull
  public final RadioButton modeSlide;

  /**
   * Typed as the platform android.widget.Switch, so the layout element must be compatible with
   * that class or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Switch notificationSwitch;

  @NonNull
  public final RadioButton typeDetail;

  @NonNull
  public final RadioButton typeShelf;

  @NonNull
  public final RadioGroup typeShelfShow;

  @NonNull
  public final RadioButton typeSpine;

  private ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppbarBackBinding appbarBack, @NonNull RelativeLayout group20,
      @NonNull TextView group21, @NonNull TextView heplTxt, @NonNull RadioButton modeFlip,
      @NonNull RadioGroup modeRead, @NonNull RadioButton modeSlide,
      @NonNull Switch notificationSwitch, @NonNull RadioButton typeDetail,
      @NonNull RadioButton typeShelf, @NonNull RadioGroup typeShelfShow,
      @NonNull RadioButton typeSpine) {
    this.rootView = rootView;
    this.appbarBack = appbarBack;
    this.group20 = group20;
    this.group21 = group21;
    this.heplTxt = heplTxt;
    this.modeFlip = modeFlip;
    this.modeRead = modeRead;
    this.modeSlide = modeSlide;
    this.notificationSwitch = notificationSwitch;
    this.typeDetail = typeDetail;
    this.typeShelf = typeShelf;
    this.typeShelfShow = typeShelfShow;
    this.typeSpine = typeSpine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView; with false, the root comes back
   * unattached so the caller can add it later.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The app-bar child is checked and bound before group20 and the rest, so a missing appbar_back
   * is the one reported even when other views are missing too.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.appbar_back;
      View appbarBack = ViewBindings.findChildViewById(rootView, id);
      if (appbarBack == null) {
        break missingId;
      }
      AppbarBackBinding binding_appbarBack = AppbarBackBinding.bind(appbarBack);

      id = R.id.group20;
      RelativeLayout group20 = ViewBindings.findChildViewById(rootView, id);
      if (group20 == null) {
        break missingId;
      }

      id = R.id.group21;
      TextView group21 = ViewBindings.findChildViewById(rootView, id);
      if (group21 == null) {
        break missingId;
      }

      id = R.id.hepl_txt;
      TextView heplTxt = ViewBindings.findChildViewById(rootView, id);
      if (heplTxt == null) {
        break missingId;
      }

      id = R.id.modeFlip;
      RadioButton modeFlip = ViewBindings.findChildViewById(rootView, id);
      if (modeFlip == null) {
        break missingId;
      }

      id = R.id.modeRead;
      RadioGroup modeRead = ViewBindings.findChildViewById(rootView, id);
      if (modeRead == null) {
        break missingId;
      }

      id = R.id.modeSlide;
      RadioButton modeSlide = ViewBindings.findChildViewById(rootView, id);
      if (modeSlide == null) {
        break missingId;
      }

      id = R.id.notification_switch;
      Switch notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.typeDetail;
      RadioButton typeDetail = ViewBindings.findChildViewById(rootView, id);
      if (typeDetail == null) {
        break missingId;
      }

      id = R.id.typeShelf;
      RadioButton typeShelf = ViewBindings.findChildViewById(rootView, id);
      if (typeShelf == null) {
        break missingId;
      }

      id = R.id.typeShelfShow;
      RadioGroup typeShelfShow = ViewBindings.findChildViewById(rootView, id);
      if (typeShelfShow == null) {
        break missingId;
      }

      id = R.id.typeSpine;
      RadioButton typeSpine = ViewBindings.findChildViewById(rootView, id);
      if (typeSpine == null) {
        break missingId;
      }

      return new ActivitySettingBinding((RelativeLayout) rootView, binding_appbarBack, group20,
          group21, heplTxt, modeFlip, modeRead, modeSlide, notificationSwitch, typeDetail,
          typeShelf, typeShelfShow, typeSpine);
    }
    // Only a break reaches this point, with id set to the lookup that failed; if only typeSpine is
    // absent, every earlier check passes and the message names typeSpine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
