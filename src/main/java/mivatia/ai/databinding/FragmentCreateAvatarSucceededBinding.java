/*
 * Gives typed access to the views of the fragment_create_avatar_succeeded layout: its root
 * LinearLayout plus eight child views. Both inflate methods build the view tree and pass it to
 * bind. bind can also be called directly on a view inflated elsewhere. bind resolves every
 * required id before it calls the constructor, so a binding it returns holds no null field. The
 * first absent id ends the lookup with a NullPointerException that names that resource.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import mivatia.ai.R;

public final class FragmentCreateAvatarSucceededBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Filled by bind from R.id.cl_content.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Filled by bind from R.id.iv_back.
   */
  @NonNull
  public final AppCompatImageView imageGiftBadge;

  /**
   * Filled by bind from R.id.iv_close.
   */
  @NonNull
  public final AppCompatImageView imageResult;

  /**
   * Filled by bind from R.id.ll_content.
   */
  @NonNull
  public final LinearLayout linearBottomLayout;

  /**
   * Filled by bind from R.id.rv_photos.
   */
  @NonNull
  public final RecyclerView recyclerViewHot;

  /**
   * Filled by bind from R.id.tv_confirm.
   */
  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  public FragmentCreateAvatarSucceededBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull FrameLayout frameLayout,
      @NonNull AppCompatImageView imageGiftBadge, @NonNull AppCompatImageView imageResult,
      @NonNull LinearLayout linearBottomLayout, @NonNull RecyclerView recyclerViewHot,
      @NonNull AppCompatTextView textTitle, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.frameLayout = frameLayout;
    this.imageGiftBadge = imageGiftBadge;
    this.imageResult = imageResult;
    this.linearBottomLayout = linearBottomLayout;
    this.recyclerViewHot = recyclerViewHot;
    this.textTitle = textTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAvatarSucceededBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a container, and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAvatarSucceededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the parent only supplies layout params for the
    // root; when attaching is asked for, the addView below does it.
    View root = inflater.inflate(R.layout.fragment_create_avatar_succeeded, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAvatarSucceededBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first one missing is reported.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, while id keeps the id
    // just tried. For example, if iv_close is absent, id equals R.id.iv_close when the message is
    // built below.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cl_content;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView imageGiftBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageGiftBadge == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView imageResult = ViewBindings.findChildViewById(rootView, id);
      if (imageResult == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout linearBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomLayout == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView recyclerViewHot = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHot == null) {
        break missingId;
      }

      // title_bar must exist, but its view is not stored.
      id = R.id.title_bar;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // after every lookup succeeds.
      return new FragmentCreateAvatarSucceededBinding((LinearLayout) rootView, cardView, frameLayout,
          imageGiftBadge, imageResult, linearBottomLayout, recyclerViewHot, textTitle, viewPager2);
    }
    // The integer id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
