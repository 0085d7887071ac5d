/*
 * Binds the activity_survey layout around a WebView with back and close images, a progress bar and
 * a title. bind resolves six ids in order and throws, naming the first one absent. It keeps five
 * views, while the toolbar must exist but is not stored. Ids come from three R classes, the app's
 * own and two imported ones, and each lookup uses whichever class its id is qualified with.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrafen.lib.appusage.R;

public final class ActivitySurveyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds iv_back.
   */
  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Holds iv_close.
   */
  @NonNull
  public final AppCompatImageView secondImageView;

  /**
   * Holds progress_bar, whose id comes from the imported R class.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Holds the view with id webview.
   */
  @NonNull
  public final WebView webView;

  public ActivitySurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView secondImageView,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView textView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.secondImageView = secondImageView;
    this.progressBar = progressBar;
    this.textView = textView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is manual, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(mivatia.ai.R.layout.activity_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported below.
    int id;
    // Each step sets id before its lookup, so a break carries the failing id. For example, if
    // webview is missing, the five earlier lookups succeed and the error path reports webview.
    missingId: {
      id = mivatia.ai.R.id.iv_back;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.iv_close;
      AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The toolbar is required as a RelativeLayout; if the view with this id has another type,
      // the assignment throws ClassCastException.
      id = com.applovin.mediation.adapters.facebook.R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.tv_title;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ActivitySurveyBinding((ConstraintLayout) rootView, imageView, secondImageView,
          progressBar, textView, webView);
    }
    // getResourceName maps the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
