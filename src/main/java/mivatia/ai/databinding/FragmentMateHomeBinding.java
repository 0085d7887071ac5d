/*
 * Gathers the views of the fragment_mate_home layout into final typed fields, including a
 * LoadMoreLayout, a ViewPager2 and several container and mask views. The inflate overloads build
 * the tree and pass its root to bind. bind checks thirteen child ids in a fixed order and builds
 * the binding only when every one resolves; otherwise it throws with the name of the first absent
 * id. Several fields are bound to ids whose names differ from the field names, so the id, not the
 * field name, tells which view a field holds.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.nukc.loadmorelayout.LoadMoreLayout;

import mivatia.ai.R;

public final class FragmentMateHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout tabRow;

  @NonNull
  public final LinearLayout listRow;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final LoadMoreLayout loadMoreLayout;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentMateHomeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout bannerLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull FrameLayout frameContainer,
      @NonNull LinearLayout tabRow, @NonNull LinearLayout listRow,
      @NonNull LinearLayout bottomRow, @NonNull LoadMoreLayout loadMoreLayout,
      @NonNull View firstView, @NonNull View secondView, @NonNull View thirdView,
      @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.bannerLayout = bannerLayout;
    this.footerLayout = footerLayout;
    this.frameContainer = frameContainer;
    this.tabRow = tabRow;
    this.listRow = listRow;
    this.bottomRow = bottomRow;
    this.loadMoreLayout = loadMoreLayout;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMateHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMateHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params but returns the layout root. addView
    // then attaches it only on request, and in that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mate_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMateHomeBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The three ConstraintLayout fields map, in order, to cl_info, cl_input and cl_search.
      id = R.id.cl_info;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.cl_input;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // tabRow, listRow and bottomRow hold the ll_edit, ll_fail_again and ll_loading rows
      // respectively.
      id = R.id.ll_edit;
      LinearLayout tabRow = ViewBindings.findChildViewById(rootView, id);
      if (tabRow == null) {
        break missingId;
      }

      id = R.id.ll_fail_again;
      LinearLayout listRow = ViewBindings.findChildViewById(rootView, id);
      if (listRow == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = R.id.loadMore;
      // LoadMoreLayout comes from com.nukc.loadmorelayout; a view with this id but of another
      // class fails with ClassCastException on assignment.
      LoadMoreLayout loadMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // A missing tv_title still makes bind throw, just as it does for the views the binding
      // keeps.
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // view1, view2 and view3 become firstView, secondView and thirdView, taken from view_bottom,
      // view_bottom_mask and view_mask_top.
      id = R.id.view_bottom;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_bottom_mask;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_mask_top;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Swapping two views of the same type, such as the
      // LinearLayout rows, would still compile but would bind the wrong view.
      return new FragmentMateHomeBinding((ConstraintLayout) rootView, headerLayout, bannerLayout,
          footerLayout, frameContainer, tabRow, listRow, bottomRow, loadMoreLayout, view1, view2,
          view3, viewPager);
    }
    // Example: if cl_info and cl_input resolve but cl_search does not, id equals R.id.cl_search
    // here and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
