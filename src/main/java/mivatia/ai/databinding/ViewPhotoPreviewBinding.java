/*
 * Binds view_photo_preview, a ConstraintLayout screen, and holds four of its children for typed
 * access. bind checks six ids in order: barGroup, iv_back, navigationView, photoViewContainer,
 * photoViewPager, topBarBackground. barGroup and navigationView must exist but are not stored. The
 * first id not found ends bind with a NullPointerException naming it.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import mivatia.ai.ui.views.gallery.NavigationBarView;
import mivatia.ai.ui.views.gallery.PhotoViewContainer;
import mivatia.ai.R;

/**
 * Обертка разметки просмотра фотографий.
 * Используется для доступа к полям разметки через viewBinding.
 */
public final class ViewPhotoPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Taken from the child with id iv_back.
   */
  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Taken from photoViewContainer, which must be a PhotoViewContainer or the lookup's cast throws.
   */
  @NonNull
  public final PhotoViewContainer photoContainer;

  /**
   * Taken from photoViewPager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Taken from topBarBackground, which must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout overlayFrame;

  /**
   * Holds references only; bind is the path that checks the views exist before calling this.
   */
  public ViewPhotoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull PhotoViewContainer photoContainer,
      @NonNull ViewPager2 viewPager, @NonNull FrameLayout overlayFrame) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.photoContainer = photoContainer;
    this.viewPager = viewPager;
    this.overlayFrame = overlayFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives layout params without attaching; the explicit addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // barGroup is checked before the root cast, so if it is missing a NullPointerException is
      // thrown even when the root is not a ConstraintLayout.
      id = R.id.barGroup;
      Group content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast sits between lookups: if barGroup exists but the root is another type,
      // ClassCastException is thrown before iv_back and the later ids are searched.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.navigationView;
      // navigationView must resolve to a NavigationBarView to pass this check, though the result
      // is not passed to the constructor.
      NavigationBarView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.photoViewContainer;
      PhotoViewContainer photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.photoViewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.topBarBackground;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      // rootView1 is the already cast root, so no second cast is needed here.
      return new ViewPhotoPreviewBinding(rootView1, imageView, photoContainer, viewPager,
          overlayFrame);
    }
    // Reports the id from the failed lookup, for example photoViewPager when that is the first one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
