/*
 * Binds the merged chat input row inside a caller-supplied parent: text field, input switch icon,
 * second idea icon, send button and menu icon. inflate adds the merge children to parent and binds
 * against parent. bind also requires editText and inputCard to exist, but the binding keeps only
 * the root and five views. Any missing view stops binding with a NullPointerException naming its
 * id.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

public final class MergeChatInputBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView switchInputIcon;

  @NonNull
  public final AppCompatImageView ideaIcon2;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final AppCompatImageView sendButton;

  @NonNull
  public final AppCompatImageView menuIcon;

  /**
   * Constructor parameters put inputField second, ahead of the icons, while the fields declare
   * switchInputIcon first; bind follows the parameter order.
   */
  public MergeChatInputBinding(@NonNull View rootView, @NonNull AppCompatEditText inputField,
      @NonNull AppCompatImageView switchInputIcon, @NonNull AppCompatImageView ideaIcon2,
      @NonNull AppCompatImageView sendButton, @NonNull AppCompatImageView menuIcon) {
    this.rootView = rootView;
    this.switchInputIcon = switchInputIcon;
    this.ideaIcon2 = ideaIcon2;
    this.inputField = inputField;
    this.sendButton = sendButton;
    this.menuIcon = menuIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails immediately with the message parent when no parent is given, since a merge layout
    // needs one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the merged children to parent, so parent is both the
    // search root for bind and the binding's root.
    inflater.inflate(R.layout.merge_chat_input, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeChatInputBinding bind(@NonNull View rootView) {
    // Checks run editText, inputCard, inputField, switchInputIcon, ideaIcon2, sendButton,
    // menuIcon; the first missing id throws, and the later ones are not searched.
    AppCompatEditText editText = ViewBindings.findChildViewById(rootView, R.id.editText);
    if (editText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.editText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // inputCard must be present and be a CardView for bind to succeed, though only its presence
    // affects the result.
    CardView inputCard = ViewBindings.findChildViewById(rootView, R.id.inputCard);
    if (inputCard == null) {
      String missingId = rootView.getResources().getResourceName(R.id.inputCard);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The view with id inputField must be an AppCompatEditText or a subclass; another type throws
    // ClassCastException at this assignment.
    AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, R.id.inputField);
    if (inputField == null) {
      String missingId = rootView.getResources().getResourceName(R.id.inputField);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AppCompatImageView switchInputIcon = ViewBindings.findChildViewById(rootView, R.id.switchInputIcon);
    if (switchInputIcon == null) {
      String missingId = rootView.getResources().getResourceName(R.id.switchInputIcon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AppCompatImageView ideaIcon2 = ViewBindings.findChildViewById(rootView, R.id.ideaIcon2);
    if (ideaIcon2 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ideaIcon2);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AppCompatImageView sendButton = ViewBindings.findChildViewById(rootView, R.id.sendButton);
    if (sendButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.sendButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, R.id.menuIcon);
    if (menuIcon == null) {
      String missingId = rootView.getResources().getResourceName(R.id.menuIcon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // inputField goes second, matching the constructor's parameter order.
    return new MergeChatInputBinding(rootView, inputField, switchInputIcon, ideaIcon2, sendButton,
        menuIcon);
  }
}
