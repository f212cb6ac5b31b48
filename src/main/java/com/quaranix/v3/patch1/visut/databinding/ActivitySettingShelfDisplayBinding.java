/*
 * Wraps the activity_setting_shelf_display layout; its binding holds only the root
 * ConstraintLayout and no child views, so bind needs no id lookups.
 */
package com.quaranix.v3.patch1.visut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quaranix.v3.patch1.visut.R;

public final class ActivitySettingShelfDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivitySettingShelfDisplayBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingShelfDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because the root is added to it with
   * addView.
   */
  @NonNull
  public static ActivitySettingShelfDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_shelf_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does no child checks here: it rejects a null root with a NullPointerException whose
   * message is the parameter name, then casts the root to ConstraintLayout, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  public static ActivitySettingShelfDisplayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySettingShelfDisplayBinding((ConstraintLayout) rootView);
  }
}
