/*
 * Binds the merged voice input row inside a caller's parent. inflate attaches the children to
 * parent and calls bind on it. bind requires the card, the hint text, and the cancel, menu and
 * send icons. The first missing view throws a NullPointerException naming its id, and the card is
 * checked but not kept.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

/**
 * Merge binding; the field names follow the ids, except hintText, which comes from inputField.
 */
public final class MergeChatVoiceInputBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView cancelIcon;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final AppCompatImageView sendIcon;

  /**
   * hintText comes before cancelIcon in the parameters, although cancelIcon is declared first;
   * bind passes them in this parameter order.
   */
  public MergeChatVoiceInputBinding(@NonNull View rootView,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatImageView cancelIcon,
      @NonNull AppCompatImageView menuIcon, @NonNull AppCompatImageView sendIcon) {
    this.rootView = rootView;
    this.cancelIcon = cancelIcon;
    this.hintText = hintText;
    this.menuIcon = menuIcon;
    this.sendIcon = sendIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeChatVoiceInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching inflate is required for a merge layout; the children land in parent, which bind
    // then searches and keeps as root.
    inflater.inflate(R.layout.merge_chat_voice_input, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeChatVoiceInputBinding bind(@NonNull View rootView) {
    // Lookup order is inputCard, inputField, cancelIcon, menuIcon, sendIcon; only the first
    // missing id is reported.
    CardView inputCard = ViewBindings.findChildViewById(rootView, R.id.inputCard);
    if (inputCard == null) {
      String missingId = rootView.getResources().getResourceName(R.id.inputCard);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The view with id inputField must be an AppCompatTextView or a subclass, or this assignment
    // throws ClassCastException. The error for its absence names inputField.
    AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, R.id.inputField);
    if (hintText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.inputField);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AppCompatImageView cancelIcon = ViewBindings.findChildViewById(rootView, R.id.cancelIcon);
    if (cancelIcon == null) {
      String missingId = rootView.getResources().getResourceName(R.id.cancelIcon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, R.id.menuIcon);
    if (menuIcon == null) {
      String missingId = rootView.getResources().getResourceName(R.id.menuIcon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AppCompatImageView sendIcon = ViewBindings.findChildViewById(rootView, R.id.sendIcon);
    if (sendIcon == null) {
      String missingId = rootView.getResources().getResourceName(R.id.sendIcon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Arguments follow the constructor's parameter order, with hintText before cancelIcon.
    return new MergeChatVoiceInputBinding(rootView, hintText, cancelIcon, menuIcon, sendIcon);
  }
}
