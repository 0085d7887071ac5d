/*
 * Binds the fragment_nsfw layout, whose root is a LinearLayout, to a back icon, a SwitchCompat and
 * a title bar. bind requires five child ids in a fixed order and keeps three of them; an absent
 * one stops it with an exception naming that id.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

public final class FragmentNsfwBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final SwitchCompat nsfwSwitch;

  @NonNull
  public final ConstraintLayout switchLayout;

  public FragmentNsfwBinding(@NonNull LinearLayout rootLayout,
      @NonNull AppCompatImageView iconImage, @NonNull SwitchCompat nsfwSwitch,
      @NonNull ConstraintLayout switchLayout) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.nsfwSwitch = nsfwSwitch;
    this.switchLayout = switchLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentNsfwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNsfwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only lends layout params and the returned view is
    // the LinearLayout root. Attaching afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_nsfw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNsfwBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // iconImage is iv_back, nsfwSwitch is switch_nsfw and switchLayout is title_bar.
      id = R.id.iv_back;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.show_nsfw;
      // show_nsfw, and tv_title below, must exist for bind to succeed, even though the binding
      // exposes neither.
      LinearLayout nsfwLayout = ViewBindings.findChildViewById(rootView, id);
      if (nsfwLayout == null) {
        break missingId;
      }

      id = R.id.switch_nsfw;
      SwitchCompat nsfwSwitch = ViewBindings.findChildViewById(rootView, id);
      if (nsfwSwitch == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so passing any other root view throws
      // ClassCastException.
      return new FragmentNsfwBinding((LinearLayout) rootView, iconImage,
          nsfwSwitch, switchLayout);
    }
    // Example: if iv_back and show_nsfw resolve but switch_nsfw does not, the thrown message ends
    // with the resource name of switch_nsfw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
