/*
 * Wraps the inflated activity_vip_rights_ex layout, whose root is a ConstraintLayout, and keeps
 * the root plus five of its views, one of them a RecyclerView, as final fields. The two inflate
 * overloads inflate the layout and pass it to bind. bind checks a fixed list of IDs in order and
 * either builds the binding or throws an exception naming the first ID that was not found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

public final class ActivityVipRightsExBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled by bind from the image view with ID iv_close.
   */
  @NonNull
  public final AppCompatImageView appCompatImageViewVipBg;

  /**
   * Filled from rv_rights. Adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerViewVipRights;

  /**
   * Filled from tv_renews, and the field below is filled from tv_unsubscribe.
   */
  @NonNull
  public final AppCompatTextView appCompatTextViewVipName;

  @NonNull
  public final AppCompatTextView appCompatTextViewVipNameMessage;

  /**
   * Filled by bind from view_divider and typed as a plain View.
   */
  @NonNull
  public final View vipRightBg;

  /**
   * Stores the views unchecked. Only bind tests each lookup for null before calling this.
   */
  public ActivityVipRightsExBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageViewVipBg,
      @NonNull RecyclerView recyclerViewVipRights,
      @NonNull AppCompatTextView appCompatTextViewVipName,
      @NonNull AppCompatTextView appCompatTextViewVipNameMessage, @NonNull View vipRightBg) {
    this.rootView = rootView;
    this.appCompatImageViewVipBg = appCompatImageViewVipBg;
    this.recyclerViewVipRights = recyclerViewVipRights;
    this.appCompatTextViewVipName = appCompatTextViewVipName;
    this.appCompatTextViewVipNameMessage = appCompatTextViewVipNameMessage;
    this.vipRightBg = vipRightBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipRightsExBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityVipRightsExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that the inflater can derive the root's layout params. Attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_vip_rights_ex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipRightsExBinding bind(@NonNull View rootView) {
    // Views that are not kept as fields must still be present in the layout.
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing ID. For
    // example, a layout without rv_rights stops here with id equal to R.id.rv_rights, and
    // tv_app_name onward is never looked up.
    missingId: {
      id = R.id.guide_56;
      // findChildViewById is generic. A matching ID on a view of another class throws a
      // ClassCastException here rather than returning null.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView appCompatImageViewVipBg = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageViewVipBg == null) {
        break missingId;
      }

      id = R.id.rv_rights;
      RecyclerView recyclerViewVipRights = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVipRights == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_pro_feature;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_renews;
      AppCompatTextView appCompatTextViewVipName = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextViewVipName == null) {
        break missingId;
      }

      id = R.id.tv_thank;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_unsubscribe;
      AppCompatTextView appCompatTextViewVipNameMessage = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextViewVipNameMessage == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View vipRightBg = ViewBindings.findChildViewById(rootView, id);
      if (vipRightBg == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded. The cast requires a ConstraintLayout root
      // and throws a ClassCastException otherwise.
      return new ActivityVipRightsExBinding((ConstraintLayout) rootView, appCompatImageViewVipBg,
          recyclerViewVipRights, appCompatTextViewVipName, appCompatTextViewVipNameMessage, vipRightBg);
    }
    // getResourceName turns the failing ID into its package:id/name form, so the exception message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
