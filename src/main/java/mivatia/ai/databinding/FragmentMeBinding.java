/*
 * Collects the views of the fragment_me layout into final typed fields: an avatar, a refresh
 * layout around a RecyclerView, an empty-state group and several text views. The inflate overloads
 * create the tree and hand its root to bind. bind resolves thirteen ids one after another and
 * constructs the binding only once all of them are found; the first absent id ends the search and
 * is named in a NullPointerException. Many field names do not match the ids they hold, so the
 * lookups in bind are the reference for which view each field holds.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import mivatia.ai.ui.views.RoundedCornerImageView;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Group group;

  @NonNull
  public final RoundedCornerImageView avatarImage;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView idText;

  @NonNull
  public final AppCompatTextView followingText;

  @NonNull
  public final AppCompatTextView followersText;

  @NonNull
  public final AppCompatTextView likesText;

  @NonNull
  public final CardView cardView;

  public FragmentMeBinding(@NonNull ConstraintLayout rootLayout, @NonNull Group group,
      @NonNull RoundedCornerImageView avatarImage, @NonNull AppCompatImageView iconImage,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout profileLayout, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView idText, @NonNull AppCompatTextView followingText,
      @NonNull AppCompatTextView followersText, @NonNull AppCompatTextView likesText,
      @NonNull CardView cardView) {
    this.rootLayout = rootLayout;
    this.group = group;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.profileLayout = profileLayout;
    this.nameText = nameText;
    this.idText = idText;
    this.followingText = followingText;
    this.followersText = followersText;
    this.likesText = likesText;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Written with the full mivatia.ai.R name because the unqualified R imported in this file is a
    // different class.
    View root = inflater.inflate(mivatia.ai.R.layout.fragment_me, parent, false);
    // Attaching needs a non-null parent. Inflation used false so that the returned view is the
    // layout root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // group_empty is a ConstraintLayout Group, which is itself a view in the tree, so it is
      // found like any other child.
      id = mivatia.ai.R.id.group_empty;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.iv_avatar;
      RoundedCornerImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.iv_setting;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.rv_character;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Unqualified R resolves to the imported com.appsflyer.R, so this is that class's title id,
      // while the other lookups spell out mivatia.ai.R. A missing title still ends bind with the
      // missing-view exception.
      id = R.id.title;
      AppCompatTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.title_bar;
      // profileLayout holds title_bar. The five text fields that follow map to
      // tv_character_counts, tv_create, tv_empty_btn, tv_empty_des and tv_username, in that order.
      ConstraintLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.tv_character_counts;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.tv_create;
      AppCompatTextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.tv_empty_btn;
      AppCompatTextView followingText = ViewBindings.findChildViewById(rootView, id);
      if (followingText == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.tv_empty_des;
      AppCompatTextView followersText = ViewBindings.findChildViewById(rootView, id);
      if (followersText == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.tv_username;
      AppCompatTextView likesText = ViewBindings.findChildViewById(rootView, id);
      if (likesText == null) {
        break missingId;
      }

      id = mivatia.ai.R.id.vip_container;
      // vip_container must be a CardView; because findChildViewById has a generic return, a view
      // of a different class fails here with ClassCastException.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means bind accepts only a root of that class. The
      // arguments must follow the constructor's order: five of them are AppCompatTextView, so a
      // swap would still compile.
      return new FragmentMeBinding((ConstraintLayout) rootView, group, avatarImage, iconImage,
          refreshLayout, recyclerView, profileLayout, nameText, idText, followingText, followersText,
          likesText, cardView);
    }
    // id holds whichever lookup failed. For example, with every view up to rv_character present
    // but the title missing, the message names the title id as resolved by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
