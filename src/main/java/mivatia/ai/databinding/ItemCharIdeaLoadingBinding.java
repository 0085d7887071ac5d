/*
 * Wraps the inflated item_char_idea_loading layout so callers reach its views through fields. Its
 * root is a LinearLayout holding a loading image. Both inflate overloads hand the root to bind.
 * bind looks up each required child by id, stops at the first missing one and throws a
 * NullPointerException naming it; otherwise it builds the binding from the root and the image.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mivatia.ai.R;

public final class ItemCharIdeaLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView loadingImage;

  public ItemCharIdeaLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView loadingImage) {
    this.rootView = rootView;
    this.loadingImage = loadingImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharIdeaLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCharIdeaLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout parameters. The view is added
    // afterwards by addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_char_idea_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCharIdeaLoadingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in order and the first missing one breaks out with id still set to it; if both
    // iv_loading and tv_holder are absent, the error names iv_loading.
    missingId: {
      id = R.id.iv_loading;
      AppCompatImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      // tv_holder must exist for bind to succeed, though the binding keeps only the image.
      id = R.id.tv_holder;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemCharIdeaLoadingBinding((LinearLayout) rootView, loadingImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
