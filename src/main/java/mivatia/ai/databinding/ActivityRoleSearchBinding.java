/*
 * Binds the activity_role_search layout by looking up nineteen children by id and keeping sixteen
 * of them, plus the root, in final fields. bind walks the ids in a fixed order and reports the
 * first one missing. It builds the instance only after all are found, so no field is ever null.
 * The field names do not follow the ids: the constructor is positional, and the variables passed
 * to it decide which view each field holds.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRoleSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds btn_cancel.
   */
  @NonNull
  public final AppCompatTextView cancelButton;

  /**
   * Holds the et_search edit text.
   */
  @NonNull
  public final AppCompatEditText searchInput;

  /**
   * Holds the iv_clear view.
   */
  @NonNull
  public final AppCompatImageView leadingIcon;

  /**
   * Holds iv_delete_history.
   */
  @NonNull
  public final AppCompatImageView trailingIcon;

  /**
   * Holds iv_searching, not iv_search_icon; the latter must be present for bind to succeed but is
   * kept in no field.
   */
  @NonNull
  public final AppCompatImageView actionIcon;

  /**
   * linearLayout through linearLayoutFifth hold, in order, layout_empty, layout_error,
   * layout_search, layout_search_confirm and layout_searching.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutSecond;

  /**
   * Holds layout_history. Its position in the constructor falls between linearLayoutSecond and
   * linearLayoutThird.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout linearLayoutThird;

  @NonNull
  public final LinearLayout linearLayoutFourth;

  @NonNull
  public final LinearLayout linearLayoutFifth;

  /**
   * Holds the SmartRefreshLayout with id page.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * recyclerView holds rv_history, while resultList holds rv_roles.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView resultList;

  /**
   * Holds tv_retry. tv_history_title is looked up in bind but stored in no field.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Holds tv_search_hint.
   */
  @NonNull
  public final AppCompatTextView subtitleText;

  public ActivityRoleSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelButton, @NonNull AppCompatEditText searchInput,
      @NonNull AppCompatImageView leadingIcon, @NonNull AppCompatImageView trailingIcon,
      @NonNull AppCompatImageView actionIcon, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayoutSecond, @NonNull ConstraintLayout headerLayout,
      @NonNull LinearLayout linearLayoutThird, @NonNull LinearLayout linearLayoutFourth,
      @NonNull LinearLayout linearLayoutFifth, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView resultList,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.searchInput = searchInput;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.actionIcon = actionIcon;
    this.linearLayout = linearLayout;
    this.linearLayoutSecond = linearLayoutSecond;
    this.headerLayout = headerLayout;
    this.linearLayoutThird = linearLayoutThird;
    this.linearLayoutFourth = linearLayoutFourth;
    this.linearLayoutFifth = linearLayoutFifth;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.resultList = resultList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is manual, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_role_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoleSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported below.
    int id;
    // Each lookup sets id before searching, so a break leaves id at the failing entry. For
    // example, if tv_retry is missing, the seventeen earlier lookups succeed and the error path
    // reports tv_retry.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.iv_delete_history;
      AppCompatImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      // Required like the others, but this view is passed to no field, so the binding exposes no
      // handle to it.
      id = R.id.iv_search_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_searching;
      AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.layout_error;
      LinearLayout searchList_to = ViewBindings.findChildViewById(rootView, id);
      if (searchList_to == null) {
        break missingId;
      }

      id = R.id.layout_history;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.layout_search_confirm;
      LinearLayout emptyTag = ViewBindings.findChildViewById(rootView, id);
      if (emptyTag == null) {
        break missingId;
      }

      id = R.id.layout_searching;
      LinearLayout emptyMine = ViewBindings.findChildViewById(rootView, id);
      if (emptyMine == null) {
        break missingId;
      }

      // layout_title_bar is required as a ConstraintLayout but is likewise not stored.
      id = R.id.layout_title_bar;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Unlike the other ids here, this one is qualified with a different R class.
      id = com.renrafen.lib.appusage.R.id.page;
      SmartRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_roles;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      AppCompatTextView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Argument order decides the field mapping: searchList, searchList_to, headerLayout,
      // emptyContent, emptyTag and emptyMine fill linearLayout, linearLayoutSecond, headerLayout,
      // linearLayoutThird, linearLayoutFourth and linearLayoutFifth. Reordering variables of the
      // same type here would swap views between fields without any error.
      return new ActivityRoleSearchBinding((ConstraintLayout) rootView, cancelButton, searchInput,
          leadingIcon, trailingIcon, actionIcon, searchList, searchList_to, headerLayout,
          emptyContent, emptyTag, emptyMine, page, recyclerView, resultList, titleText,
          subtitleText);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
