/*
 * Wraps the inflated activity_vip_rights layout, whose root is a FrameLayout, and exposes eight of
 * its views as final fields. Both inflate overloads inflate the layout and hand the result to
 * bind, and callers with an already inflated view call bind directly. bind looks up every ID the
 * class requires in a fixed order. It builds the instance only when all of them are found, and
 * otherwise throws an exception naming the first ID that was not found. Fields are set once in the
 * constructor, so a binding always points at the view tree it was built from.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

public final class ActivityVipRightsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled by bind from the image view with ID iv_close.
   */
  @NonNull
  public final AppCompatImageView appCompatImageViewVipBg;

  /**
   * Filled by bind from the text view with ID tv_renews.
   */
  @NonNull
  public final AppCompatTextView appCompatTextViewVipName;

  /**
   * Filled by bind from the text view with ID tv_unsubscribe.
   */
  @NonNull
  public final AppCompatTextView appCompatTextViewVipNameMessage;

  /**
   * vipDivider, vipFooterBg, vipFooterBg2 and vipRightBg come, in that order, from view_divider,
   * view_higher, view_no_ads and view_no_limits. Each is typed as a plain View, so anything beyond
   * View methods needs a cast.
   */
  @NonNull
  public final View vipDivider;

  @NonNull
  public final View vipFooterBg;

  @NonNull
  public final View vipFooterBg2;

  @NonNull
  public final View vipRightBg;

  /**
   * Stores the given views without checking them. bind is the path that rejects null lookups, so a
   * direct caller must pass views from one inflated tree itself.
   */
  public ActivityVipRightsBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView appCompatImageViewVipBg,
      @NonNull AppCompatTextView appCompatTextViewVipName,
      @NonNull AppCompatTextView appCompatTextViewVipNameMessage, @NonNull View vipDivider,
      @NonNull View vipFooterBg, @NonNull View vipFooterBg2, @NonNull View vipRightBg) {
    this.rootView = rootView;
    this.appCompatImageViewVipBg = appCompatImageViewVipBg;
    this.appCompatTextViewVipName = appCompatTextViewVipName;
    this.appCompatTextViewVipNameMessage = appCompatTextViewVipNameMessage;
    this.vipDivider = vipDivider;
    this.vipFooterBg = vipFooterBg;
    this.vipFooterBg2 = vipFooterBg2;
    this.vipRightBg = vipRightBg;
  }

  /**
   * Returns the FrameLayout that bind cast from its argument, which is the outermost view of the
   * layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is attached nowhere and gets no layout params from a parent.
   */
  @NonNull
  public static ActivityVipRightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed while attachToRoot is false so that the inflater can build the root's
    // layout params from it. The attach, if any, is done by hand below.
    View root = inflater.inflate(R.layout.activity_vip_rights, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipRightsBinding bind(@NonNull View rootView) {
    // Views that are not kept as fields must still be present in the layout.
    int id;
    // Each lookup writes its ID into id before testing the result, so a break leaves id naming the
    // first view that was not found, and later IDs are never looked up. For example, if tv_higher
    // is absent, id holds R.id.tv_higher when control leaves the block.
    missingId: {
      id = R.id.guide_56;
      // findChildViewById is generic. A view that has this ID but a different class therefore
      // fails with a ClassCastException at the assignment instead of yielding null.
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

      id = R.id.tv_app_name;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_higher;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_higher_des;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_no_ads;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_no_ads_des;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_no_limits;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_no_limits_des;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_pro_feature;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_renews;
      AppCompatTextView appCompatTextViewVipName = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextViewVipName == null) {
        break missingId;
      }

      id = R.id.tv_thank;
      AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tv_unsubscribe;
      AppCompatTextView appCompatTextViewVipNameMessage = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextViewVipNameMessage == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View vipDivider = ViewBindings.findChildViewById(rootView, id);
      if (vipDivider == null) {
        break missingId;
      }

      id = R.id.view_higher;
      View vipFooterBg = ViewBindings.findChildViewById(rootView, id);
      if (vipFooterBg == null) {
        break missingId;
      }

      id = R.id.view_no_ads;
      View vipFooterBg2 = ViewBindings.findChildViewById(rootView, id);
      if (vipFooterBg2 == null) {
        break missingId;
      }

      id = R.id.view_no_limits;
      View vipRightBg = ViewBindings.findChildViewById(rootView, id);
      if (vipRightBg == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast needs the layout's root to be a
      // FrameLayout and throws a ClassCastException otherwise.
      return new ActivityVipRightsBinding((FrameLayout) rootView, appCompatImageViewVipBg,
          appCompatTextViewVipName, appCompatTextViewVipNameMessage, vipDivider, vipFooterBg,
          vipFooterBg2, vipRightBg);
    }
    // getResourceName gives the failing ID's full package:id/name form, such as one ending in
    // id/tv_higher. Callers learn that a required view is missing through this
    // NullPointerException, never through a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
