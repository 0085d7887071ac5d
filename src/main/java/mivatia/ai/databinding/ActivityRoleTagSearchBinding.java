/*
 * Binds the activity_role_tag_search layout by inflating it and resolving six children by id,
 * storing five of them with the root in final fields. bind stops at the first missing id and
 * reports it, so a returned instance has all fields set. The layout id and most child ids are
 * qualified with mivatia.ai.R. The bare R imported here is used only for the page id.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrafen.lib.appusage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRoleTagSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the cl_container view.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Holds iv_back.
   */
  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Holds the view with id page, whose id bind reads from the imported R class.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds rv_roles.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds tv_title.
   */
  @NonNull
  public final AppCompatTextView textView;

  public ActivityRoleTagSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull AppCompatImageView imageView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.imageView = imageView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoleTagSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoleTagSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root; attaching is manual,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(mivatia.ai.R.layout.activity_role_tag_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoleTagSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported below.
    int id;
    // If rv_roles is missing, the four earlier lookups succeed, id is left at rv_roles, and the
    // break lands on the error path with that id.
    missingId: {
      id = mivatia.ai.R.id.cl_container;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.iv_back;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // layout_title_bar must exist as a LinearLayout, but it is stored in no field.
      id = mivatia.ai.R.id.layout_title_bar;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.page;
      SmartRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.rv_roles;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.tv_title;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ActivityRoleTagSearchBinding((ConstraintLayout) rootView, headerLayout, imageView,
          page, recyclerView, textView);
    }
    // The message carries the full resource name of whichever id the failed lookup left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
