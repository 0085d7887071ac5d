/*
 * Binds the dialog_language layout, yet exposes only the root and two plain views. bind still
 * requires six child ids to be present, in the order written, and throws a NullPointerException
 * naming the first one that is missing. inflate builds the tree and routes it through the same
 * bind.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

public final class DialogLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View ve;

  @NonNull
  public final View ve1;

  public DialogLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull View ve,
      @NonNull View ve1) {
    this.rootView = rootView;
    this.ve = ve;
    this.ve1 = ve1;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout params; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    missingId: {
      // The local named main, and the rv, tv5 and tv4 lookups below, are only checked. As a result
      // the binding offers no field for the list or the text views.
      id = R.id.cl;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // Field ve is filled from the view with id line1, and ve1 from ve6.
      id = R.id.line1;
      View ve = ViewBindings.findChildViewById(rootView, id);
      if (ve == null) {
        break missingId;
      }

      id = R.id.ve6;
      View ve1 = ViewBindings.findChildViewById(rootView, id);
      if (ve1 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv5;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv4;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Casts the root, which throws ClassCastException if it is not a ConstraintLayout.
      return new DialogLanguageBinding((ConstraintLayout) rootView, ve, ve1);
    }
    // id names the lookup that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
