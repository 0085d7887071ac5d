/*
 * Gives typed access to the popup_menu_report layout, a CardView root holding a text view with id
 * tv_report. inflate builds the view tree and hands it to bind, which throws NullPointerException
 * naming tv_report if that child is missing.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mivatia.ai.R;

/**
 * Обертка разметки всплывающего меню жалобы.
 * Используется для доступа к полям разметки через viewBinding.
 */
public final class PopupMenuReportBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Taken from the child with id tv_report; the generic lookup casts it to AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView reportText;

  public PopupMenuReportBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView reportText) {
    this.rootView = rootView;
    this.reportText = reportText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_menu_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuReportBinding bind(@NonNull View rootView) {
    int id;
    // There is one required child, so tv_report is the only id this block can report as missing.
    missingId: {
      id = R.id.tv_report;
      AppCompatTextView reportText = ViewBindings.findChildViewById(rootView, id);
      if (reportText == null) {
        break missingId;
      }

      // The cast runs only after the child is found; a root that is not a CardView then throws
      // ClassCastException rather than the missing-view error.
      return new PopupMenuReportBinding((CardView) rootView, reportText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
