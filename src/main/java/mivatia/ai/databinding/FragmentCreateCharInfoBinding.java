/*
 * Gives typed access to the views of the fragment_create_char_info layout: its root LinearLayout
 * and twenty-five child views. Among them are four count-limited text inputs, two RecyclerViews
 * and a NestedScrollView. Both inflate methods build the view tree and pass it to bind, which can
 * also take a view inflated elsewhere. bind looks up thirty-three ids in alphabetical order of
 * their names, and eight of them are only checked for presence. The constructor is reached only
 * when all thirty-three are found; otherwise the first absent id is reported in a
 * NullPointerException.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

import mivatia.ai.ui.views.ConsumeEventsConstraintLayout;
import mivatia.ai.ui.views.widget.CountLimitMultiInput;
import mivatia.ai.ui.views.widget.CountLimitSingleInput;

public final class FragmentCreateCharInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled by bind from R.id.anchor_des; addBtn2 to addBtn4 come from anchor_intro, anchor_name
   * and anchor_prologue, in that order.
   */
  @NonNull
  public final LinearLayout addBtn1;

  @NonNull
  public final LinearLayout addBtn2;

  @NonNull
  public final LinearLayout addBtn3;

  @NonNull
  public final LinearLayout addBtn4;

  /**
   * Filled by bind from R.id.cl_tags.
   */
  @NonNull
  public final ConsumeEventsConstraintLayout clFragmentContainer;

  /**
   * et1, et2 and et4 come from input_des, input_intro and input_prologue as CountLimitMultiInput;
   * et3 from input_name is the one CountLimitSingleInput.
   */
  @NonNull
  public final CountLimitMultiInput et1;

  @NonNull
  public final CountLimitMultiInput et2;

  @NonNull
  public final CountLimitSingleInput et3;

  @NonNull
  public final CountLimitMultiInput et4;

  /**
   * Filled by bind from R.id.iv_close.
   */
  @NonNull
  public final AppCompatImageView image1Delete;

  /**
   * Filled by bind from R.id.iv_indicator.
   */
  @NonNull
  public final AppCompatImageView image3Delete;

  /**
   * linear1 to linear3 come from ll_advanced, ll_advanced_container and ll_ai_writer, in that
   * order.
   */
  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear3;

  /**
   * Filled by bind from R.id.rv_gender.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  /**
   * Filled by bind from R.id.rv_tags.
   */
  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Filled by bind from R.id.tv_confirm.
   */
  @NonNull
  public final AppCompatTextView textCenter;

  /**
   * textCharTips1 to textCharTips4 come from tv_des, tv_private_des, tv_public_des and
   * tv_tags_tip, in that order.
   */
  @NonNull
  public final AppCompatTextView textCharTips1;

  @NonNull
  public final AppCompatTextView textCharTips2;

  @NonNull
  public final AppCompatTextView textCharTips3;

  @NonNull
  public final AppCompatTextView textCharTips4;

  /**
   * view1 to view3 are plain Views from view_mask, view_private and view_public, in that order.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  public FragmentCreateCharInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addBtn1, @NonNull LinearLayout addBtn2, @NonNull LinearLayout addBtn3,
      @NonNull LinearLayout addBtn4, @NonNull ConsumeEventsConstraintLayout clFragmentContainer,
      @NonNull CountLimitMultiInput et1, @NonNull CountLimitMultiInput et2,
      @NonNull CountLimitSingleInput et3, @NonNull CountLimitMultiInput et4,
      @NonNull AppCompatImageView image1Delete, @NonNull AppCompatImageView image3Delete,
      @NonNull LinearLayout linear1, @NonNull LinearLayout linear2, @NonNull LinearLayout linear3,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView3,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView textCenter,
      @NonNull AppCompatTextView textCharTips1, @NonNull AppCompatTextView textCharTips2,
      @NonNull AppCompatTextView textCharTips3, @NonNull AppCompatTextView textCharTips4,
      @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.addBtn1 = addBtn1;
    this.addBtn2 = addBtn2;
    this.addBtn3 = addBtn3;
    this.addBtn4 = addBtn4;
    this.clFragmentContainer = clFragmentContainer;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.image1Delete = image1Delete;
    this.image3Delete = image3Delete;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.recyclerView1 = recyclerView1;
    this.recyclerView3 = recyclerView3;
    this.scrollView = scrollView;
    this.textCenter = textCenter;
    this.textCharTips1 = textCharTips1;
    this.textCharTips2 = textCharTips2;
    this.textCharTips3 = textCharTips3;
    this.textCharTips4 = textCharTips4;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateCharInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a container, and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateCharInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the parent only supplies layout params for the
    // root; when attaching is asked for, the addView below does it.
    View root = inflater.inflate(R.layout.fragment_create_char_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateCharInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first one missing is reported.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, while id keeps the id
    // just tried. Because the ids are tried alphabetically, the earliest missing name wins. For
    // example, if both input_name and tv_title are absent, the loop stops at input_name, and only
    // that id is reported.
    missingId: {
      id = R.id.anchor_des;
      LinearLayout addBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (addBtn1 == null) {
        break missingId;
      }

      id = R.id.anchor_intro;
      LinearLayout addBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (addBtn2 == null) {
        break missingId;
      }

      id = R.id.anchor_name;
      LinearLayout addBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (addBtn3 == null) {
        break missingId;
      }

      id = R.id.anchor_prologue;
      LinearLayout addBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (addBtn4 == null) {
        break missingId;
      }

      id = R.id.cl_tags;
      ConsumeEventsConstraintLayout clFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFragmentContainer == null) {
        break missingId;
      }

      id = R.id.input_des;
      CountLimitMultiInput et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.input_intro;
      CountLimitMultiInput et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.input_name;
      // The generic lookup casts to the declared type at this assignment, so a view under
      // input_name that is not a CountLimitSingleInput throws ClassCastException.
      CountLimitSingleInput et3 = ViewBindings.findChildViewById(rootView, id);
      if (et3 == null) {
        break missingId;
      }

      id = R.id.input_prologue;
      CountLimitMultiInput et4 = ViewBindings.findChildViewById(rootView, id);
      if (et4 == null) {
        break missingId;
      }

      // iv_arrow, like ll_top, title_bar, tv_ai_writer, tv_private, tv_public, tv_tag and tv_title
      // below, is checked only for presence and never stored.
      id = R.id.iv_arrow;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView image1Delete = ViewBindings.findChildViewById(rootView, id);
      if (image1Delete == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      AppCompatImageView image3Delete = ViewBindings.findChildViewById(rootView, id);
      if (image3Delete == null) {
        break missingId;
      }

      id = R.id.ll_advanced;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.ll_advanced_container;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.ll_ai_writer;
      LinearLayout linear3 = ViewBindings.findChildViewById(rootView, id);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.ll_top;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.rv_gender;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView recyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tv_ai_writer;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView textCenter = ViewBindings.findChildViewById(rootView, id);
      if (textCenter == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView textCharTips1 = ViewBindings.findChildViewById(rootView, id);
      if (textCharTips1 == null) {
        break missingId;
      }

      id = R.id.tv_private;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tv_private_des;
      AppCompatTextView textCharTips2 = ViewBindings.findChildViewById(rootView, id);
      if (textCharTips2 == null) {
        break missingId;
      }

      id = R.id.tv_public;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tv_public_des;
      AppCompatTextView textCharTips3 = ViewBindings.findChildViewById(rootView, id);
      if (textCharTips3 == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tv_tags_tip;
      AppCompatTextView textCharTips4 = ViewBindings.findChildViewById(rootView, id);
      if (textCharTips4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_private;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_public;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // after all thirty-three lookups succeed.
      return new FragmentCreateCharInfoBinding((LinearLayout) rootView, addBtn1, addBtn2, addBtn3,
          addBtn4, clFragmentContainer, et1, et2, et3, et4, image1Delete, image3Delete, linear1,
          linear2, linear3, recyclerView1, recyclerView3, scrollView, textCenter, textCharTips1,
          textCharTips2, textCharTips3, textCharTips4, view1, view2, view3);
    }
    // The integer id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
