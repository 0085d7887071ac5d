/*
 * Gives typed access to the views of the activity_vip_shop layout. Both inflate overloads inflate
 * that layout and pass its root to bind. bind finds each of the 23 child views by id and passes
 * them, with the root, to the constructor, which only stores them. If any view is missing, bind
 * throws before a binding exists, so a caller either gets a binding with every field set or none
 * at all. The root must be a ConstraintLayout, since bind casts it.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

/**
 * Binding for the subscription shop screen: the three plan cards with their selection groups and
 * prices, the trial and policy texts, the bottom bar and the back and restore buttons.
 */
public final class ActivityVipShopBinding implements ViewBinding {
  /**
   * The layout's top view; getRoot returns it, and it is what a screen passes to setContentView.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView freeTrialButton;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references at once, so one
   * call shows or hides a whole plan's decoration.
   */
  @NonNull
  public final Group groupMonth;

  @NonNull
  public final Group groupQuarter;

  @NonNull
  public final Group groupWeek;

  @NonNull
  public final AppCompatTextView restorePurchases;

  @NonNull
  public final AppCompatTextView tvContinue;

  /**
   * Bound from the id tv_free, so this field name and the layout id differ; search the layout for
   * tv_free, not tv_free_limit.
   */
  @NonNull
  public final AppCompatTextView tvFreeLimit;

  @NonNull
  public final AppCompatTextView tvFreeTrial;

  @NonNull
  public final AppCompatTextView tvPlanPrice1;

  @NonNull
  public final AppCompatTextView tvPlanPrice2;

  @NonNull
  public final AppCompatTextView tvPlanPrice3;

  @NonNull
  public final AppCompatTextView tvSubscription;

  @NonNull
  public final AppCompatTextView tvThen;

  @NonNull
  public final AppCompatTextView tvUsageLimit;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewMonth;

  @NonNull
  public final View viewQuarter;

  @NonNull
  public final View viewScrollTop;

  @NonNull
  public final View viewTop;

  @NonNull
  public final View viewWeek;

  /**
   * Stores each reference as given, with no null checks of its own; the non-null guarantee comes
   * from bind, which is the usual way in.
   */
  public ActivityVipShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView freeTrialButton,
      @NonNull Group groupMonth, @NonNull Group groupQuarter, @NonNull Group groupWeek,
      @NonNull AppCompatTextView restorePurchases, @NonNull AppCompatTextView tvContinue,
      @NonNull AppCompatTextView tvFreeLimit, @NonNull AppCompatTextView tvFreeTrial,
      @NonNull AppCompatTextView tvPlanPrice1, @NonNull AppCompatTextView tvPlanPrice2,
      @NonNull AppCompatTextView tvPlanPrice3, @NonNull AppCompatTextView tvSubscription,
      @NonNull AppCompatTextView tvThen, @NonNull AppCompatTextView tvUsageLimit,
      @NonNull View viewBg, @NonNull View viewMonth, @NonNull View viewQuarter,
      @NonNull View viewScrollTop, @NonNull View viewTop, @NonNull View viewWeek) {
    this.rootView = rootView;
    this.back = back;
    this.clBottom = clBottom;
    this.contentLayout = contentLayout;
    this.freeTrialButton = freeTrialButton;
    this.groupMonth = groupMonth;
    this.groupQuarter = groupQuarter;
    this.groupWeek = groupWeek;
    this.restorePurchases = restorePurchases;
    this.tvContinue = tvContinue;
    this.tvFreeLimit = tvFreeLimit;
    this.tvFreeTrial = tvFreeTrial;
    this.tvPlanPrice1 = tvPlanPrice1;
    this.tvPlanPrice2 = tvPlanPrice2;
    this.tvPlanPrice3 = tvPlanPrice3;
    this.tvSubscription = tvSubscription;
    this.tvThen = tvThen;
    this.tvUsageLimit = tvUsageLimit;
    this.viewBg = viewBg;
    this.viewMonth = viewMonth;
    this.viewQuarter = viewQuarter;
    this.viewScrollTop = viewScrollTop;
    this.viewTop = viewTop;
    this.viewWeek = viewWeek;
  }

  /**
   * Always the same view for the binding's lifetime, since rootView is final.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build the root's layout params from, so the
   * root's layout_ attributes are only applied once something adds it to a container.
   */
  @NonNull
  public static ActivityVipShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false and adding the view afterwards keeps the return value the
   * layout's own root. Letting the inflater attach would return the parent instead, and bind would
   * then look up ids under the wrong view.
   */
  @NonNull
  public static ActivityVipShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_vip_shop, parent, false);
    // When true, parent must be non-null; the layout params built from parent are used when the
    // root is added.
    if (attachToParent) {
      // attachToParent with a null parent throws, as in the other bindings.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that has this layout's ids under a ConstraintLayout root, so it can
   * also bind a view that was inflated elsewhere. The lookups search the root's descendants and
   * not the root itself.
   */
  @NonNull
  public static ActivityVipShopBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first one missing is reported.
    int id;
    // The labelled block lets each failed lookup leave with a single break, skipping the
    // constructor and going to the exception code below it.
    missingId: {
      // The id is set before each lookup so that, on a break, it holds exactly the id that failed.
      id = R.id.back;
      // VipShopActivity.onClick tells its buttons apart by these ids, so the click
      // handlers only work with back, viewWeek, viewMonth, viewQuarter, freeTrialButton and
      // restorePurchases.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.freeTrialButton;
      AppCompatTextView freeTrialButton = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialButton == null) {
        break missingId;
      }

      id = R.id.group_month;
      Group groupMonth = ViewBindings.findChildViewById(rootView, id);
      if (groupMonth == null) {
        break missingId;
      }

      id = R.id.group_quarter;
      Group groupQuarter = ViewBindings.findChildViewById(rootView, id);
      if (groupQuarter == null) {
        break missingId;
      }

      id = R.id.group_week;
      Group groupWeek = ViewBindings.findChildViewById(rootView, id);
      if (groupWeek == null) {
        break missingId;
      }

      id = R.id.restorePurchases;
      AppCompatTextView restorePurchases = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchases == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      AppCompatTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // The layout id is tv_free, although the local and field are named tvFreeLimit.
      id = R.id.tv_free;
      AppCompatTextView tvFreeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeLimit == null) {
        break missingId;
      }

      id = R.id.tv_free_trial;
      AppCompatTextView tvFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrial == null) {
        break missingId;
      }

      id = R.id.tv_plan_price_1;
      AppCompatTextView tvPlanPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_plan_price_2;
      AppCompatTextView tvPlanPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_plan_price_3;
      AppCompatTextView tvPlanPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_subscription;
      AppCompatTextView tvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscription == null) {
        break missingId;
      }

      id = R.id.tv_then;
      AppCompatTextView tvThen = ViewBindings.findChildViewById(rootView, id);
      if (tvThen == null) {
        break missingId;
      }

      id = R.id.tv_usage_limit;
      AppCompatTextView tvUsageLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageLimit == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // These three ids are camelCase, unlike most ids in this layout, so R.id.viewMonth, not
      // R.id.view_month.
      id = R.id.viewMonth;
      View viewMonth = ViewBindings.findChildViewById(rootView, id);
      if (viewMonth == null) {
        break missingId;
      }

      id = R.id.viewQuarter;
      View viewQuarter = ViewBindings.findChildViewById(rootView, id);
      if (viewQuarter == null) {
        break missingId;
      }

      id = R.id.view_scroll_top;
      View viewScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (viewScrollTop == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all 23 views were found.
      id = R.id.viewWeek;
      View viewWeek = ViewBindings.findChildViewById(rootView, id);
      if (viewWeek == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field is ever null.
      return new ActivityVipShopBinding((ConstraintLayout) rootView, back, clBottom, contentLayout,
          freeTrialButton, groupMonth, groupQuarter, groupWeek, restorePurchases, tvContinue,
          tvFreeLimit, tvFreeTrial, tvPlanPrice1, tvPlanPrice2, tvPlanPrice3, tvSubscription,
          tvThen, tvUsageLimit, viewBg, viewMonth, viewQuarter, viewScrollTop, viewTop, viewWeek);
    }
    // id still names the view that was missing, so the message can report it.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_then were absent, the lookups before it succeed, the break leaves with id
    // equal to R.id.tv_then, and the message ends with that id's full resource name, such as
    // mivatia.ai:id/tv_then. Later ids are never looked up, so only the first missing view is
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
