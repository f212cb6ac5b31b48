/*
 * Binds the pre_reader layout, a RelativeLayout root with two ProgressBars, to final fields. Both
 * inflate overloads end in bind, which looks up progressBar1 then progressBar2 and builds the
 * binding only if both are found, otherwise it throws naming the first missing id.
 */
package com.quaranix.v3.patch1.visut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.v3.patch1.visut.R;

/**
 * A view binding class for the view <code>pre_reader.xml</code>.
 */
public final class PreReaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * Both children are ProgressBars, so a swapped argument would still compile; bind passes
   * progressBar1 first to keep fields matched to ids.
   */
  private PreReaderBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar2) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment is decided by the flag below.
    View root = inflater.inflate(R.layout.pre_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreReaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      // A failure here means progressBar1 was found, so the message names progressBar2.
      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      return new PreReaderBinding((RelativeLayout) rootView, progressBar1, progressBar2);
    }
    // getResourceName gives the full package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
