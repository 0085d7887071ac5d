/*
 * View binding for the crop screen layout. inflate turns the layout into views, and bind looks up
 * seven required children by id and wraps them, with the root, in one immutable holder. Callers
 * reach the views through the public fields and the root through getRoot. If the layout lacks any
 * of these views, binding fails with an exception that names the missing id.
 */
package com.renrafen.crop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrafen.crop.LoadingView;
import com.renrafen.crop.view.CropImageView;

import mivatia.ai.R;

/**
 * Views of the crop screen (layout activity_edit_crop): the crop view, the rotate / reset / close /
 * done controls, the close icon and the loading overlay.
 */
public final class ActivityEditCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final AppCompatTextView rotateButton;

  @NonNull
  public final AppCompatTextView resetButton;

  @NonNull
  public final AppCompatTextView closeButton;

  @NonNull
  public final AppCompatTextView doneButton;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LoadingView loadingView;

  private ActivityEditCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull CropImageView cropImageView, @NonNull AppCompatTextView rotateButton,
      @NonNull AppCompatTextView resetButton, @NonNull AppCompatTextView closeButton,
      @NonNull AppCompatTextView doneButton, @NonNull AppCompatImageView ivClose,
      @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.rotateButton = rotateButton;
    this.resetButton = resetButton;
    this.closeButton = closeButton;
    this.doneButton = doneButton;
    this.ivClose = ivClose;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCropBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the parent only supplies layout
    // params. Attaching is done by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCropBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Only a complete
    // set of views reaches the return inside it.
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id that failed. For
      // example, if resetButton is absent, id stays R.id.resetButton and the message names that
      // resource.
      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.rotateButton;
      AppCompatTextView rotateButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateButton == null) {
        break missingId;
      }

      id = R.id.resetButton;
      AppCompatTextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      AppCompatTextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // The layout id is iv_close while the field is named ivClose.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityEditCropBinding((ConstraintLayout) rootView, cropImageView, rotateButton,
          resetButton, closeButton, doneButton, ivClose, loadingView);
    }
    // getResourceName gives the full package:type/name form of the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
