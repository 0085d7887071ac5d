/*
 * Gives typed access to the fragment_discover layout: its root ConstraintLayout and ten child
 * views, among them a search field, a TabLayout and a ViewPager2. Both inflate methods build the
 * view tree and pass it to bind, which can also take a view inflated elsewhere. bind looks up
 * twelve ids in order and keeps ten of them. The binding is built only when all twelve are found;
 * otherwise the first missing id is named in a NullPointerException.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import mivatia.ai.R;

public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled by bind from R.id.cl_loading.
   */
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final AppCompatEditText editSearch;

  /**
   * Filled by bind from R.id.iv_survey.
   */
  @NonNull
  public final AppCompatImageView imageSearch;

  /**
   * Filled by bind from R.id.layout_search.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Filled by bind from R.id.title_bar.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Filled by bind from R.id.tv_title.
   */
  @NonNull
  public final AppCompatTextView textDesc;

  /**
   * Filled by bind from R.id.tv_try_again.
   */
  @NonNull
  public final AppCompatTextView textLabel;

  /**
   * Filled by bind from R.id.view_load_error.
   */
  @NonNull
  public final LinearLayoutCompat topRightLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull AppCompatEditText editSearch,
      @NonNull AppCompatImageView imageSearch, @NonNull LinearLayout layoutContent,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout titleLayout,
      @NonNull AppCompatTextView textDesc, @NonNull AppCompatTextView textLabel,
      @NonNull LinearLayoutCompat topRightLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.editSearch = editSearch;
    this.imageSearch = imageSearch;
    this.layoutContent = layoutContent;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.textDesc = textDesc;
    this.textLabel = textLabel;
    this.topRightLayout = topRightLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a container, and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the parent only supplies layout params for the
    // root; when attaching is asked for, the addView below does it.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first one missing is reported.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, while id keeps the id
    // just tried. For example, if cl_loading and viewpager are both absent, the first check stops
    // the lookup, so R.id.cl_loading is reported.
    missingId: {
      id = R.id.cl_loading;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      // iv_search_icon must exist, but its view is not stored.
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.iv_survey;
      AppCompatImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.nested;
      // nested is checked only for presence and is not kept.
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.tv_try_again;
      AppCompatTextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.view_load_error;
      LinearLayoutCompat topRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (topRightLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even after all twelve lookups succeed.
      return new FragmentDiscoverBinding((ConstraintLayout) rootView, clSearch, editSearch,
          imageSearch, layoutContent, tabLayout, titleLayout, textDesc, textLabel, topRightLayout,
          viewPager);
    }
    // The integer id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
