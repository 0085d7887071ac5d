/*
 * Wraps the inflated activity_vip_shop_ex layout, whose root is a ConstraintLayout, and holds
 * thirty-two of its views as final fields, among them groups, a RecyclerView and a
 * CountDownTextView. The two inflate overloads inflate the layout and pass it to bind, and callers
 * with an existing view call bind directly. bind looks up a fixed list of IDs in order. Most of
 * those views become fields, while a few are only required to exist. When every lookup succeeds,
 * bind passes the views to the constructor in its own parameter order; otherwise it throws an
 * exception naming the first ID it could not find.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;
import mivatia.ai.ui.views.widget.CountDownTextView;

public final class ActivityVipShopExBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled by bind from cl_top, a ConstraintLayout separate from both the root and contentLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Filled from group_month. The next two Group fields come from group_quarter and group_week. As
   * ConstraintLayout groups, setting one's visibility changes that of every view it references.
   */
  @NonNull
  public final Group groupBestCard;

  @NonNull
  public final Group groupBestFlowGroup;

  @NonNull
  public final Group groupBestIns;

  /**
   * Filled from iv_bg. The next two image fields come from iv_blur and iv_close, in that order.
   */
  @NonNull
  public final AppCompatImageView appCompatImageViewBestCard;

  @NonNull
  public final AppCompatImageView appCompatImageViewBestChat;

  @NonNull
  public final AppCompatImageView appCompatImageViewBestIns;

  /**
   * Filled from ll_countdown. ll_content is also required by bind but is not kept.
   */
  @NonNull
  public final LinearLayout linearLayoutProductLayout;

  /**
   * Filled from rv_rights.
   */
  @NonNull
  public final RecyclerView recyclerViewVipShopProductList;

  /**
   * Filled from tv_best_seller.
   */
  @NonNull
  public final AppCompatTextView appCompatTextViewActContent;

  /**
   * Filled from tv_continue.
   */
  @NonNull
  public final AppCompatTextView appCompatTextViewActDiff;

  /**
   * Filled from tv_countdown. bind requires that view to be a CountDownTextView, or the assignment
   * throws a ClassCastException.
   */
  @NonNull
  public final CountDownTextView countDownTextViewActCountDown;

  /**
   * Filled from tv_free_trial.
   */
  @NonNull
  public final AppCompatTextView appCompatTextViewActTitle;

  /**
   * Filled from tv_off.
   */
  @NonNull
  public final AppCompatTextView appCompatTextViewBestCardContent;

  /**
   * This field and the next two come from tv_plan_avg_1, tv_plan_avg_2 and tv_plan_avg_3, in that
   * order.
   */
  @NonNull
  public final AppCompatTextView appCompatTextViewBestCardTitle;

  @NonNull
  public final AppCompatTextView appCompatTextViewBestChatContent;

  @NonNull
  public final AppCompatTextView appCompatTextViewBestChatTitle;

  /**
   * This field and the next two come from tv_plan_price_1, tv_plan_price_2 and tv_plan_price_3, in
   * that order.
   */
  @NonNull
  public final AppCompatTextView appCompatTextViewBestFlowContent;

  @NonNull
  public final AppCompatTextView appCompatTextViewBestFlowTitle;

  @NonNull
  public final AppCompatTextView appCompatTextViewBestInsContent;

  /**
   * Filled from tv_policy.
   */
  @NonNull
  public final AppCompatTextView appCompatTextViewBestInsTitle;

  /**
   * Filled from tv_restore.
   */
  @NonNull
  public final AppCompatTextView appCompatTextViewBestTitle;

  /**
   * Filled from tv_subscription, and the next field from tv_then.
   */
  @NonNull
  public final AppCompatTextView appCompatTextViewTest1;

  @NonNull
  public final AppCompatTextView appCompatTextViewTest2;

  /**
   * Filled from view_bg, which must be an AppCompatImageView even though its ID starts with view_.
   */
  @NonNull
  public final AppCompatImageView appCompatImageViewTest;

  /**
   * bg1, bg2 and bg3 come from view_monthly, view_quarterly and view_scroll_top, in that order, as
   * plain Views.
   */
  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final View bg3;

  /**
   * Filled from view_subscribe, which must be a ConstraintLayout for the assignment in bind to
   * succeed.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutBestToVip;

  /**
   * divider1 comes from view_top and divider2 from view_weekly, both as plain Views.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /** The content container (cl_content); VipShopExActivity and ViewHeightSyncListener read it. */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Takes the views in field order and stores them unchecked. Only bind tests each lookup for null
   * before calling this, so direct callers must supply views from one inflated tree.
   */
  public ActivityVipShopExBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull Group groupBestCard,
      @NonNull Group groupBestFlowGroup, @NonNull Group groupBestIns,
      @NonNull AppCompatImageView appCompatImageViewBestCard,
      @NonNull AppCompatImageView appCompatImageViewBestChat,
      @NonNull AppCompatImageView appCompatImageViewBestIns,
      @NonNull LinearLayout linearLayoutProductLayout,
      @NonNull RecyclerView recyclerViewVipShopProductList,
      @NonNull AppCompatTextView appCompatTextViewActContent,
      @NonNull AppCompatTextView appCompatTextViewActDiff,
      @NonNull CountDownTextView countDownTextViewActCountDown,
      @NonNull AppCompatTextView appCompatTextViewActTitle,
      @NonNull AppCompatTextView appCompatTextViewBestCardContent,
      @NonNull AppCompatTextView appCompatTextViewBestCardTitle,
      @NonNull AppCompatTextView appCompatTextViewBestChatContent,
      @NonNull AppCompatTextView appCompatTextViewBestChatTitle,
      @NonNull AppCompatTextView appCompatTextViewBestFlowContent,
      @NonNull AppCompatTextView appCompatTextViewBestFlowTitle,
      @NonNull AppCompatTextView appCompatTextViewBestInsContent,
      @NonNull AppCompatTextView appCompatTextViewBestInsTitle,
      @NonNull AppCompatTextView appCompatTextViewBestTitle,
      @NonNull AppCompatTextView appCompatTextViewTest1,
      @NonNull AppCompatTextView appCompatTextViewTest2,
      @NonNull AppCompatImageView appCompatImageViewTest, @NonNull View bg1, @NonNull View bg2,
      @NonNull View bg3, @NonNull ConstraintLayout constraintLayoutBestToVip,
      @NonNull View divider1, @NonNull View divider2,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.groupBestCard = groupBestCard;
    this.groupBestFlowGroup = groupBestFlowGroup;
    this.groupBestIns = groupBestIns;
    this.appCompatImageViewBestCard = appCompatImageViewBestCard;
    this.appCompatImageViewBestChat = appCompatImageViewBestChat;
    this.appCompatImageViewBestIns = appCompatImageViewBestIns;
    this.linearLayoutProductLayout = linearLayoutProductLayout;
    this.recyclerViewVipShopProductList = recyclerViewVipShopProductList;
    this.appCompatTextViewActContent = appCompatTextViewActContent;
    this.appCompatTextViewActDiff = appCompatTextViewActDiff;
    this.countDownTextViewActCountDown = countDownTextViewActCountDown;
    this.appCompatTextViewActTitle = appCompatTextViewActTitle;
    this.appCompatTextViewBestCardContent = appCompatTextViewBestCardContent;
    this.appCompatTextViewBestCardTitle = appCompatTextViewBestCardTitle;
    this.appCompatTextViewBestChatContent = appCompatTextViewBestChatContent;
    this.appCompatTextViewBestChatTitle = appCompatTextViewBestChatTitle;
    this.appCompatTextViewBestFlowContent = appCompatTextViewBestFlowContent;
    this.appCompatTextViewBestFlowTitle = appCompatTextViewBestFlowTitle;
    this.appCompatTextViewBestInsContent = appCompatTextViewBestInsContent;
    this.appCompatTextViewBestInsTitle = appCompatTextViewBestInsTitle;
    this.appCompatTextViewBestTitle = appCompatTextViewBestTitle;
    this.appCompatTextViewTest1 = appCompatTextViewTest1;
    this.appCompatTextViewTest2 = appCompatTextViewTest2;
    this.appCompatImageViewTest = appCompatImageViewTest;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.constraintLayoutBestToVip = constraintLayoutBestToVip;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.contentLayout = contentLayout;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its argument, the outermost view of the
   * layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root is attached nowhere and gets no layout params from a parent.
   */
  @NonNull
  public static ActivityVipShopExBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipShopExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed while attachToRoot is false so that the root's layout params are built for
    // it. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_vip_shop_ex, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipShopExBinding bind(@NonNull View rootView) {
    // Views that are not kept as fields must still be present in the layout.
    int id;
    // Each step stores its ID in id before testing the result. A break therefore leaves id naming
    // the first missing view, and everything after it is skipped. For example, a layout lacking
    // tv_policy breaks with id equal to R.id.tv_policy, and tv_pro onward is never looked up.
    missingId: {
      // cl_content is looked up first, although its view becomes the last constructor argument. A
      // layout without it therefore fails on cl_content before any other check.
      id = R.id.cl_content;
      // findChildViewById is generic. A view with this ID but a different class throws a
      // ClassCastException at the assignment, not a null.
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.group_month;
      Group groupBestCard = ViewBindings.findChildViewById(rootView, id);
      if (groupBestCard == null) {
        break missingId;
      }

      id = R.id.group_quarter;
      Group groupBestFlowGroup = ViewBindings.findChildViewById(rootView, id);
      if (groupBestFlowGroup == null) {
        break missingId;
      }

      id = R.id.group_week;
      Group groupBestIns = ViewBindings.findChildViewById(rootView, id);
      if (groupBestIns == null) {
        break missingId;
      }

      id = R.id.guide_56;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView appCompatImageViewBestCard = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageViewBestCard == null) {
        break missingId;
      }

      id = R.id.iv_blur;
      AppCompatImageView appCompatImageViewBestChat = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageViewBestChat == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView appCompatImageViewBestIns = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageViewBestIns == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // Kept only as a local. Its lookup makes ll_content a required view without exposing it.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_countdown;
      LinearLayout linearLayoutProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProductLayout == null) {
        break missingId;
      }

      id = R.id.rv_rights;
      RecyclerView recyclerViewVipShopProductList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVipShopProductList == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_best_seller;
      AppCompatTextView appCompatTextViewActContent = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextViewActContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      AppCompatTextView appCompatTextViewActDiff = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextViewActDiff == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      CountDownTextView countDownTextViewActCountDown = ViewBindings.findChildViewById(rootView, id);
      if (countDownTextViewActCountDown == null) {
        break missingId;
      }

      id = R.id.tv_free_trial;
      AppCompatTextView appCompatTextViewActTitle = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextViewActTitle == null) {
        break missingId;
      }

      id = R.id.tv_off;
      AppCompatTextView appCompatTextViewBestCardContent = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextViewBestCardContent == null) {
        break missingId;
      }

      id = R.id.tv_plan_avg_1;
      AppCompatTextView appCompatTextViewBestCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextViewBestCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_plan_avg_2;
      AppCompatTextView appCompatTextViewBestChatContent = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextViewBestChatContent == null) {
        break missingId;
      }

      id = R.id.tv_plan_avg_3;
      AppCompatTextView appCompatTextViewBestChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextViewBestChatTitle == null) {
        break missingId;
      }

      id = R.id.tv_plan_name_1;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_plan_name_2;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_plan_name_3;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_plan_price_1;
      AppCompatTextView appCompatTextViewBestFlowContent = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextViewBestFlowContent == null) {
        break missingId;
      }

      id = R.id.tv_plan_price_2;
      AppCompatTextView appCompatTextViewBestFlowTitle = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextViewBestFlowTitle == null) {
        break missingId;
      }

      id = R.id.tv_plan_price_3;
      AppCompatTextView appCompatTextViewBestInsContent = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextViewBestInsContent == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      AppCompatTextView appCompatTextViewBestInsTitle = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextViewBestInsTitle == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      AppCompatTextView appCompatTextViewBestTitle = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextViewBestTitle == null) {
        break missingId;
      }

      id = R.id.tv_subscription;
      AppCompatTextView appCompatTextViewTest1 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextViewTest1 == null) {
        break missingId;
      }

      id = R.id.tv_then;
      AppCompatTextView appCompatTextViewTest2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextViewTest2 == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.view_bg;
      AppCompatImageView appCompatImageViewTest = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageViewTest == null) {
        break missingId;
      }

      id = R.id.view_monthly;
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.view_quarterly;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.view_scroll_top;
      View bg3 = ViewBindings.findChildViewById(rootView, id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.id.view_subscribe;
      ConstraintLayout constraintLayoutBestToVip = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBestToVip == null) {
        break missingId;
      }

      id = R.id.view_top;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.view_weekly;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not lookup order, and
      // containerLayout goes last into contentLayout. Many parameters share the type
      // AppCompatTextView or View, so reordering two of them would still compile but would bind
      // the wrong views. The cast requires a ConstraintLayout root.
      return new ActivityVipShopExBinding((ConstraintLayout) rootView, constraintLayout,
          groupBestCard, groupBestFlowGroup, groupBestIns, appCompatImageViewBestCard,
          appCompatImageViewBestChat, appCompatImageViewBestIns, linearLayoutProductLayout,
          recyclerViewVipShopProductList, appCompatTextViewActContent, appCompatTextViewActDiff,
          countDownTextViewActCountDown, appCompatTextViewActTitle, appCompatTextViewBestCardContent,
          appCompatTextViewBestCardTitle, appCompatTextViewBestChatContent,
          appCompatTextViewBestChatTitle, appCompatTextViewBestFlowContent,
          appCompatTextViewBestFlowTitle, appCompatTextViewBestInsContent,
          appCompatTextViewBestInsTitle, appCompatTextViewBestTitle, appCompatTextViewTest1,
          appCompatTextViewTest2, appCompatImageViewTest, bg1, bg2, bg3, constraintLayoutBestToVip,
          divider1, divider2, containerLayout);
    }
    // getResourceName expands the failing ID to its package:id/name form, so the exception message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
