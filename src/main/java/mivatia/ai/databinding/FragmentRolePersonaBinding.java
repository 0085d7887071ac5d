package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.R;

/**
 * Binding for the persona page: the title bar (bound again as MergeClearTitleBinding by the
 * fragment), the name and description editors, the gender list and the save button.
 */
public final class FragmentRolePersonaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editDes;

  @NonNull
  public final AppCompatEditText editName;

  @NonNull
  public final RecyclerView rvGender;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final AppCompatTextView tvSave;

  public FragmentRolePersonaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editDes, @NonNull AppCompatEditText editName,
      @NonNull RecyclerView rvGender, @NonNull FrameLayout titleBar,
      @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.editDes = editDes;
    this.editName = editName;
    this.rvGender = rvGender;
    this.titleBar = titleBar;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRolePersonaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRolePersonaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_role_persona, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws, as in the other bindings.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRolePersonaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first one missing is reported.
    int id;
    missingId: {
      id = R.id.edit_des;
      AppCompatEditText editDes = ViewBindings.findChildViewById(rootView, id);
      if (editDes == null) {
        break missingId;
      }

      id = R.id.edit_name;
      AppCompatEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.rv_gender;
      RecyclerView rvGender = ViewBindings.findChildViewById(rootView, id);
      if (rvGender == null) {
        break missingId;
      }

      id = R.id.title_bar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field is ever null.
      return new FragmentRolePersonaBinding((ConstraintLayout) rootView, editDes, editName,
          rvGender, titleBar, tvSave);
    }
    // id still names the view that was missing, so the message can report it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
