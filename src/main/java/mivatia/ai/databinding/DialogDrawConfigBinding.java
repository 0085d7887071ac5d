/*
 * Holds direct references to the views of the dialog_draw_config layout, so callers can reach them
 * without repeated lookups. A caller gets an instance from inflate, which builds the layout and
 * hands the new tree to bind, or from bind on a tree that already exists. bind looks up each
 * required child id in a fixed order and throws a NullPointerException naming the first one that
 * is absent. Only when every lookup succeeds does it build the binding, casting the root to
 * LinearLayout.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

public final class DialogDrawConfigBinding implements ViewBinding {
  /**
   * The layout's top view; getRoot returns it, and it is what callers place in a dialog or parent.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View barView;

  @NonNull
  public final CardView button1;

  @NonNull
  public final AppCompatEditText ed;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView iv2;

  @NonNull
  public final AppCompatImageView iv3;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final View ve1;

  @NonNull
  public final View ve2;

  @NonNull
  public final View ve3;

  @NonNull
  public final View ve4;

  /**
   * Stores the views as given, with no checks of its own; bind is the path that verifies each view
   * exists before calling this.
   */
  public DialogDrawConfigBinding(@NonNull LinearLayout rootView, @NonNull View barView,
      @NonNull CardView button1, @NonNull AppCompatEditText ed, @NonNull AppCompatImageView iv1,
      @NonNull AppCompatImageView iv2, @NonNull AppCompatImageView iv3, @NonNull LinearLayout main,
      @NonNull RecyclerView rv1, @NonNull RecyclerView rv2, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView tv, @NonNull View ve1, @NonNull View ve2, @NonNull View ve3,
      @NonNull View ve4) {
    this.rootView = rootView;
    this.barView = barView;
    this.button1 = button1;
    this.ed = ed;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.main = main;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.scrollView = scrollView;
    this.tv = tv;
    this.ve1 = ve1;
    this.ve2 = ve2;
    this.ve3 = ve3;
    this.ve4 = ve4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDrawConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDrawConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is left
    // to the next step, so the root is added once.
    View root = inflater.inflate(R.layout.dialog_draw_config, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDrawConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // The block ends in a return, so control reaches the throw below only through a break, and id
    // then holds the lookup that failed.
    missingId: {
      id = R.id.barView;
      View barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.button1;
      CardView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.ed;
      AppCompatEditText ed = ViewBindings.findChildViewById(rootView, id);
      if (ed == null) {
        break missingId;
      }

      id = R.id.iv1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      AppCompatImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      // iv4, like tv1 and tv2 further down, must be present for binding to succeed even though no
      // field keeps it.
      id = R.id.iv4;
      AppCompatImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv3;
      AppCompatImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.rv1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv2;
      RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.ve;
      View ve = ViewBindings.findChildViewById(rootView, id);
      if (ve == null) {
        break missingId;
      }

      id = R.id.ve1;
      View ve1 = ViewBindings.findChildViewById(rootView, id);
      if (ve1 == null) {
        break missingId;
      }

      id = R.id.ve2;
      View ve2 = ViewBindings.findChildViewById(rootView, id);
      if (ve2 == null) {
        break missingId;
      }

      id = R.id.ve3;
      View ve3 = ViewBindings.findChildViewById(rootView, id);
      if (ve3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout. The plain views go
      // in by position: the views found under ve, ve1, ve2 and ve3 become fields ve1, ve2, ve3 and
      // ve4.
      return new DialogDrawConfigBinding((LinearLayout) rootView, barView, button1, ed, iv1, iv2,
          iv3, main, rv1, rv2, scrollView, tv, ve, ve1, ve2, ve3);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view. For example, an absent barView is reported by that name and not as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
