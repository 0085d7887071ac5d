/*
 * Binds the fragment_role_detail layout, rooted in a NestedScrollView, to typed fields for an
 * image, a tag list and several text views, two of them SensitiveTextView and one
 * SelectionTextView. Either inflate overload creates the tree and calls bind, which resolves
 * fifteen child ids in order. These include two guidelines, two LinearLayouts and two text views
 * that the binding does not keep. bind returns a binding only when every id resolves; otherwise it
 * throws, naming the first one missing.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;
import mivatia.ai.ui.views.selection.SelectionTextView;
import mivatia.ai.ui.views.selection.SensitiveTextView;

public final class FragmentRoleDetailBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final RecyclerView tagRecyclerView;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final SensitiveTextView descriptionText;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final SelectionTextView selectionText;

  @NonNull
  public final SensitiveTextView contentText;

  public FragmentRoleDetailBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView avatarImage,
      @NonNull RecyclerView tagRecyclerView, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView titleText, @NonNull SensitiveTextView descriptionText,
      @NonNull AppCompatTextView infoText, @NonNull SelectionTextView selectionText,
      @NonNull SensitiveTextView contentText) {
    this.rootScrollView = rootScrollView;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.tagRecyclerView = tagRecyclerView;
    this.nameText = nameText;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.infoText = infoText;
    this.selectionText = selectionText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static FragmentRoleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater but applied by hand, so the result is the
    // scroll view itself. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_role_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoleDetailBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.guide_26;
      // Guidelines are ConstraintLayout helper views, so they are found by id like other children
      // and must be present.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guide_36;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      // avatarImage is bound to iv_bg.
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ll_intro;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ll_prologue;
      LinearLayout infoLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout1 == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // nameText holds tv_connect_num and titleText holds tv_creator; infoText, below, holds
      // tv_messages_num.
      id = R.id.tv_connect_num;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_creator;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      // The declared type comes from the assignment, so a tv_intro view that is not a
      // SensitiveTextView makes this line throw ClassCastException instead of the missing-view
      // exception.
      SensitiveTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_messages;
      AppCompatTextView textUId = ViewBindings.findChildViewById(rootView, id);
      if (textUId == null) {
        break missingId;
      }

      id = R.id.tv_messages_num;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tv_prologue;
      // selectionText is tv_prologue, and contentText, next, is tv_title, so the field named
      // contentText holds the title view.
      SelectionTextView selectionText = ViewBindings.findChildViewById(rootView, id);
      if (selectionText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SensitiveTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a NestedScrollView. The argument order
      // must follow the constructor, where several AppCompatTextView parameters sit side by side.
      return new FragmentRoleDetailBinding((NestedScrollView) rootView, contentLayout, avatarImage,
          tagRecyclerView, nameText, titleText, descriptionText, infoText, selectionText,
          contentText);
    }
    // Example: with cl_content found and guide_26 absent, id still equals R.id.guide_26, so the
    // message names that guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
