/*
 * Looks up the views of the reader layout once and keeps them as typed final fields, so callers
 * reach its buttons, panels, gallery and record and playback views without searching by id again.
 * Either inflate overload inflates R.layout.reader and passes the root to bind. bind searches the
 * tree for each required id in a fixed order, stops at the first one it cannot find and throws a
 * NullPointerException carrying that id's resource name. Only when every lookup succeeds does bind
 * call the private constructor, so an instance always has all its fields set.
 */
package com.quaranix.v3.patch1.visut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.zoompage2.Panel;
import com.quaranix.v3.patch1.visut.R;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private; every field is final and assigned once.
 */
public final class ReaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; refers to the same FrameLayout as mainReader.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAutoFilp;

  @NonNull
  public final Button btnBookMark;

  @NonNull
  public final Button btnIndex;

  @NonNull
  public final Button btnMenu;

  @NonNull
  public final Button btnPlaySound;

  @NonNull
  public final Button btnRecord;

  @NonNull
  public final Button btnRotate;

  @NonNull
  public final Button btnShelf;

  @NonNull
  public final Button btnStartRecord;

  @NonNull
  public final Button btnStopPlaySound;

  @NonNull
  public final Button btnStopRecord;

  @NonNull
  public final Gallery galleryThumb;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearlayoutPanel;

  @NonNull
  public final LinearLayout linearlayoutPreloading;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final FrameLayout mainReader;

  @NonNull
  public final LinearLayout menuLeft;

  @NonNull
  public final Panel panel;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RelativeLayout relativelayoutMainMenu;

  @NonNull
  public final Button space;

  @NonNull
  public final ToggleButton toggleFlipAndSlip;

  @NonNull
  public final LinearLayout vMainPlaySound;

  @NonNull
  public final LinearLayout vMainRecord;

  @NonNull
  public final TextView vTextViewRecord;

  /**
   * Parameter order must match the single call in bind; swapping two arguments of the same type,
   * such as two Buttons, still compiles but binds the wrong view to a field.
   */
  private ReaderBinding(@NonNull FrameLayout rootView, @NonNull Button btnAutoFilp,
      @NonNull Button btnBookMark, @NonNull Button btnIndex, @NonNull Button btnMenu,
      @NonNull Button btnPlaySound, @NonNull Button btnRecord, @NonNull Button btnRotate,
      @NonNull Button btnShelf, @NonNull Button btnStartRecord, @NonNull Button btnStopPlaySound,
      @NonNull Button btnStopRecord, @NonNull Gallery galleryThumb,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearlayoutPanel,
      @NonNull LinearLayout linearlayoutPreloading, @NonNull FrameLayout mainReader,
      @NonNull LinearLayout menuLeft, @NonNull Panel panel, @NonNull ProgressBar progressBar1,
      @NonNull RelativeLayout relativelayoutMainMenu, @NonNull Button space,
      @NonNull ToggleButton toggleFlipAndSlip, @NonNull LinearLayout vMainPlaySound,
      @NonNull LinearLayout vMainRecord, @NonNull TextView vTextViewRecord) {
    this.rootView = rootView;
    this.btnAutoFilp = btnAutoFilp;
    this.btnBookMark = btnBookMark;
    this.btnIndex = btnIndex;
    this.btnMenu = btnMenu;
    this.btnPlaySound = btnPlaySound;
    this.btnRecord = btnRecord;
    this.btnRotate = btnRotate;
    this.btnShelf = btnShelf;
    this.btnStartRecord = btnStartRecord;
    this.btnStopPlaySound = btnStopPlaySound;
    this.btnStopRecord = btnStopRecord;
    this.galleryThumb = galleryThumb;
    this.linearLayout3 = linearLayout3;
    this.linearlayoutPanel = linearlayoutPanel;
    this.linearlayoutPreloading = linearlayoutPreloading;
    this.mainReader = mainReader;
    this.menuLeft = menuLeft;
    this.panel = panel;
    this.progressBar1 = progressBar1;
    this.relativelayoutMainMenu = relativelayoutMainMenu;
    this.space = space;
    this.toggleFlipAndSlip = toggleFlipAndSlip;
    this.vMainPlaySound = vMainPlaySound;
    this.vMainRecord = vMainRecord;
    this.vTextViewRecord = vTextViewRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root is returned detached and is inflated with
    // no container to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent; a given parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.reader, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the reporting code after it; the block's only
    // normal exit is its return statement.
    missingId: {
      id = R.id.btnAutoFilp;
      // findChildViewById has a generic return type, so a view that has this id but is of another
      // class fails here with ClassCastException rather than at the null check.
      Button btnAutoFilp = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoFilp == null) {
        break missingId;
      }

      id = R.id.btnBookMark;
      Button btnBookMark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookMark == null) {
        break missingId;
      }

      id = R.id.btnIndex;
      Button btnIndex = ViewBindings.findChildViewById(rootView, id);
      if (btnIndex == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      Button btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnPlaySound;
      Button btnPlaySound = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaySound == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      Button btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btnRotate;
      Button btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.btnShelf;
      Button btnShelf = ViewBindings.findChildViewById(rootView, id);
      if (btnShelf == null) {
        break missingId;
      }

      id = R.id.btnStartRecord;
      Button btnStartRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnStartRecord == null) {
        break missingId;
      }

      id = R.id.btnStopPlaySound;
      Button btnStopPlaySound = ViewBindings.findChildViewById(rootView, id);
      if (btnStopPlaySound == null) {
        break missingId;
      }

      id = R.id.btnStopRecord;
      Button btnStopRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnStopRecord == null) {
        break missingId;
      }

      id = R.id.gallery_thumb;
      Gallery galleryThumb = ViewBindings.findChildViewById(rootView, id);
      if (galleryThumb == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearlayout_panel;
      LinearLayout linearlayoutPanel = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutPanel == null) {
        break missingId;
      }

      id = R.id.linearlayout_preloading;
      LinearLayout linearlayoutPreloading = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutPreloading == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, so no id is recorded, and the
      // cast throws ClassCastException if the reader layout's root is not a FrameLayout.
      FrameLayout mainReader = (FrameLayout) rootView;

      id = R.id.menuLeft;
      LinearLayout menuLeft = ViewBindings.findChildViewById(rootView, id);
      if (menuLeft == null) {
        break missingId;
      }

      id = R.id.panel;
      Panel panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.relativelayout_main_menu;
      RelativeLayout relativelayoutMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutMainMenu == null) {
        break missingId;
      }

      id = R.id.space;
      Button space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.toggleFlipAndSlip;
      ToggleButton toggleFlipAndSlip = ViewBindings.findChildViewById(rootView, id);
      if (toggleFlipAndSlip == null) {
        break missingId;
      }

      id = R.id.vMainPlaySound;
      LinearLayout vMainPlaySound = ViewBindings.findChildViewById(rootView, id);
      if (vMainPlaySound == null) {
        break missingId;
      }

      id = R.id.vMainRecord;
      LinearLayout vMainRecord = ViewBindings.findChildViewById(rootView, id);
      if (vMainRecord == null) {
        break missingId;
      }

      id = R.id.vTextViewRecord;
      TextView vTextViewRecord = ViewBindings.findChildViewById(rootView, id);
      if (vTextViewRecord == null) {
        break missingId;
      }

      // Reached only when all 24 id lookups found a view; rootView is passed twice, once as the
      // root and once as mainReader.
      return new ReaderBinding((FrameLayout) rootView, btnAutoFilp, btnBookMark, btnIndex, btnMenu,
          btnPlaySound, btnRecord, btnRotate, btnShelf, btnStartRecord, btnStopPlaySound,
          btnStopRecord, galleryThumb, linearLayout3, linearlayoutPanel, linearlayoutPreloading,
          mainReader, menuLeft, panel, progressBar1, relativelayoutMainMenu, space,
          toggleFlipAndSlip, vMainPlaySound, vMainRecord, vTextViewRecord);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null. For
    // example, if btnAutoFilp and btnBookMark are found but btnIndex is not, the break at its
    // check leaves id equal to R.id.btnIndex. Later views are never searched, so only the first
    // absent id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name of the absent id, which
    // includes its package, type and entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
