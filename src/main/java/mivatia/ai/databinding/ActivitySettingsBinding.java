/*
 * Binds the activity_settings layout, keeping the container frame, the back image and the title
 * text alongside the ConstraintLayout root. inflate builds the tree from the layout and hands the
 * root to bind. bind checks four ids in order and throws on the first missing one. The title bar
 * is required but not kept.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the FrameLayout with id container.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Holds iv_back.
   */
  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Holds tv_title.
   */
  @NonNull
  public final AppCompatTextView textView;

  public ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is manual, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(mivatia.ai.R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported below.
    int id;
    // A failed lookup breaks out with id still set to the id it searched for. For example, a
    // missing title_bar leaves id at title_bar after container and iv_back were found.
    missingId: {
      // Unlike the ids below, this one is qualified with the imported R class rather than
      // mivatia.ai.R.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.iv_back;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // title_bar must be present as a ConstraintLayout for the bind to succeed, but no field
      // keeps it.
      id = mivatia.ai.R.id.title_bar;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.tv_title;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, container, imageView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
