/*
 * Gives typed access to the views of the deferred_splash_login layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up six children by ID in a fixed
 * order, throws on the first absent one, and keeps four of them with the root. Every field is
 * final and set once in the constructor, so a binding stays tied to the tree it was built from.
 */
package mivatia.ai.databinding;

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

import com.airbnb.lottie.LottieAnimationView;

import mivatia.ai.R;

public final class DeferredSplashLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Stores the views exactly as passed, with no lookups or checks; bind is the route that confirms
   * each one exists.
   */
  public DeferredSplashLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull LottieAnimationView animation,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.image = image;
    this.animation = animation;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeferredSplashLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeferredSplashLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // while the attach is done below; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.deferred_splash_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeferredSplashLoginBinding bind(@NonNull View rootView) {
    // Checks each required child in order and reports the first one that is missing.
    int id;
    // Each failed lookup breaks out of this block while id still holds the ID just tried, which is
    // how the code after the block knows what to report.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // slogan_text and footer_text must exist for bind to succeed, but they are only checked,
      // never stored.
      id = R.id.slogan_text;
      AppCompatTextView sloganText = ViewBindings.findChildViewById(rootView, id);
      if (sloganText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new DeferredSplashLoginBinding((ConstraintLayout) rootView, image, animation,
          titleText, subtitleText);
    }
    // Reached only through a break; getResourceName turns the failing id into its resource name,
    // so a missing animation view yields a message ending in that ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
