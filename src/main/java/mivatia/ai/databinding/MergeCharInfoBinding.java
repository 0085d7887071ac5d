/*
 * Binds a merged character info block inside a caller's parent: avatar, badge, frame, tag
 * container, name, description, message text, divider and a constraint Group. inflate adds the
 * layout's children to the parent and binds against it. bind requires nine views in a fixed order,
 * and the first absent one aborts with a NullPointerException.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;
import mivatia.ai.ui.views.LineWrapContainer;
import mivatia.ai.ui.views.selection.SensitiveTextView;

public final class MergeCharInfoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final Group infoGroup;

  @NonNull
  public final SensitiveTextView messageText;

  @NonNull
  public final LineWrapContainer tagContainer;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * The parameter order here differs from the field declaration order: the Group comes second, and
   * messageText comes just before divider. Callers must match by position, as bind does.
   */
  public MergeCharInfoBinding(@NonNull View rootView, @NonNull Group infoGroup,
      @NonNull AppCompatImageView avatar, @NonNull AppCompatImageView badge,
      @NonNull FrameLayout frame, @NonNull LineWrapContainer tagContainer,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView descriptionText,
      @NonNull SensitiveTextView messageText, @NonNull View divider) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badge = badge;
    this.frame = frame;
    this.infoGroup = infoGroup;
    this.messageText = messageText;
    this.tagContainer = tagContainer;
    this.nameText = nameText;
    this.divider = divider;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeCharInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws with the message parent before inflation, because the merge children
    // need a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching inflate puts the merged views under parent; bind then searches parent, which
    // becomes the binding's root.
    inflater.inflate(R.layout.merge_char_info, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeCharInfoBinding bind(@NonNull View rootView) {
    // Lookups run in this order: infoGroup, avatar, badge, frame, tagContainer, nameText,
    // descriptionText, titleText, divider. If both avatar and divider were missing, only avatar
    // would be reported.
    Group infoGroup = ViewBindings.findChildViewById(rootView, R.id.infoGroup);
    if (infoGroup == null) {
      String missingId = rootView.getResources().getResourceName(R.id.infoGroup);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
    if (avatar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.avatar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AppCompatImageView badge = ViewBindings.findChildViewById(rootView, R.id.badge);
    if (badge == null) {
      String missingId = rootView.getResources().getResourceName(R.id.badge);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The frame must be a FrameLayout; a view of another type under this id throws
    // ClassCastException at the assignment.
    FrameLayout frame = ViewBindings.findChildViewById(rootView, R.id.frame);
    if (frame == null) {
      String missingId = rootView.getResources().getResourceName(R.id.frame);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The view under tagContainer must be a LineWrapContainer or a subclass for the generic cast
    // to succeed.
    LineWrapContainer tagContainer = ViewBindings.findChildViewById(rootView, R.id.tagContainer);
    if (tagContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tagContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, R.id.nameText);
    if (nameText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.nameText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.descriptionText);
    if (descriptionText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.descriptionText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The messageText field is filled from the view with id titleText. If that view is missing,
    // the message names titleText, not messageText. The view must be a SensitiveTextView.
    SensitiveTextView messageText = ViewBindings.findChildViewById(rootView, R.id.titleText);
    if (messageText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.titleText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // divider is typed as plain View, so any view with this id is accepted.
    View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
    if (divider == null) {
      String missingId = rootView.getResources().getResourceName(R.id.divider);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Arguments are passed in constructor order, not field order, so messageText lands in the
    // ninth position.
    return new MergeCharInfoBinding(rootView, infoGroup, avatar, badge, frame, tagContainer,
        nameText, descriptionText, messageText, divider);
  }
}
