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

/**
 * Binding for the draw demo row: a title and two included preview slots.
 */
public final class DrawDemoFlowGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DrawDemoFlowItemBinding firstItem;

  @NonNull
  public final DrawDemoFlowItemBinding secondItem;

  @NonNull
  public final AppCompatTextView titleText;

  public DrawDemoFlowGroupBinding(@NonNull LinearLayout rootView,
      @NonNull DrawDemoFlowItemBinding firstItem, @NonNull DrawDemoFlowItemBinding secondItem,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawDemoFlowGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawDemoFlowGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below.
    View root = inflater.inflate(R.layout.draw_demo_flow_group, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws, as in the other bindings.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawDemoFlowGroupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first one missing is reported.
    int id;
    missingId: {
      id = R.id.first_item;
      View firstItemView = ViewBindings.findChildViewById(rootView, id);
      if (firstItemView == null) {
        break missingId;
      }
      // The included layout is bound on its own root, so its views are looked up there.
      DrawDemoFlowItemBinding firstItem = DrawDemoFlowItemBinding.bind(firstItemView);

      id = R.id.second_item;
      View secondItemView = ViewBindings.findChildViewById(rootView, id);
      if (secondItemView == null) {
        break missingId;
      }
      // The included layout is bound on its own root, so its views are looked up there.
      DrawDemoFlowItemBinding secondItem = DrawDemoFlowItemBinding.bind(secondItemView);

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field is ever null.
      return new DrawDemoFlowGroupBinding((LinearLayout) rootView, firstItem, secondItem,
          titleText);
    }
    // id still names the view that was missing, so the message can report it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
