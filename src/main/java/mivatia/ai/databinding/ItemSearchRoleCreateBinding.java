/*
 * Binds a row whose root is a linear layout and whose one required child is a text view. bind
 * checks that the child exists but keeps only the root, so the row's text is reached through the
 * root. Both inflate methods end in bind, so a layout without the child fails as soon as it is
 * inflated.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mivatia.ai.R;

public final class ItemSearchRoleCreateBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public ItemSearchRoleCreateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRoleCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRoleCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, so attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_search_role_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRoleCreateBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block past the return and falls through to the
    // throw below. At that point id still holds the id that was not found.
    missingId: {
      id = R.id.tv_create_role;
      AppCompatTextView titleTx = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTx == null) {
        break missingId;
      }

      // The text view is not passed on; the constructor takes only the root. The cast requires the
      // layout's root to be a LinearLayout.
      return new ItemSearchRoleCreateBinding((LinearLayout) rootView);
    }
    // This is reached only through the break, so missingId is the resource name of the failed
    // lookup, for example the full name of tv_create_role.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
