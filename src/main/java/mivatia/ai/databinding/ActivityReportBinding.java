/*
 * Binds the activity_report layout by inflating it and resolving its children by id into final
 * fields. bind checks nine ids in a fixed order and throws on the first one it cannot find, so a
 * returned instance has every field non-null. Seven of those views are kept with the root. The
 * title bar and the tv_title text must exist for the bind to succeed but are held in no field.
 * Both inflate overloads end in bind.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.ui.views.widget.CountLimitMultiInput;
import mivatia.ai.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the FrameLayout with id fl_bottom.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Holds the view with id iv_back.
   */
  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Filled from multi_input. Because the field has a project widget type, the layout must declare
   * that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CountLimitMultiInput multiInput;

  /**
   * Holds rv_choices.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds tv_confirm, not tv_title.
   */
  @NonNull
  public final AppCompatTextView textView;

  /**
   * Filled from view_mask. It is typed as a plain View, so any view class in the layout satisfies
   * it.
   */
  @NonNull
  public final View view;

  public ActivityReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull AppCompatImageView imageView,
      @NonNull CountLimitMultiInput multiInput, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView textView,
      @NonNull View view) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.multiInput = multiInput;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.textView = textView;
    this.view = view;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is manual, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported below.
    int id;
    // The labeled block lets every failed lookup jump to one error path while id still holds the
    // id that failed. For example, if rv_choices is absent, the first three lookups succeed, id is
    // left at rv_choices, and its resource name goes into the message.
    missingId: {
      id = R.id.fl_bottom;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.multi_input;
      CountLimitMultiInput multiInput = ViewBindings.findChildViewById(rootView, id);
      if (multiInput == null) {
        break missingId;
      }

      id = R.id.rv_choices;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView textView0 = ViewBindings.findChildViewById(rootView, id);
      if (textView0 == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityReportBinding((ConstraintLayout) rootView, container, imageView, multiInput,
          recyclerView, scrollView, textView, view);
    }
    // getResourceName turns the id left by the failed lookup into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
