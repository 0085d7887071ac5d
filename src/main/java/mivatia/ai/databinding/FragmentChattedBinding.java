/*
 * Binds the fragment_chatted layout and gives access to a RecyclerView, a SmartRefreshLayout
 * wrapping the list, a title ConstraintLayout and the root. The inflate overloads inflate,
 * optionally attach, and defer to bind. bind requires four children, including tv_app_name, which
 * is checked for presence only.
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

import com.renrafen.lib.appusage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentChattedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ConstraintLayout titleLayout;

    /**
     * The constructor does not check its arguments. Only bind guarantees that each view came from
     * the layout.
     */
    public FragmentChattedBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
        @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout titleLayout) {
        this.rootView = rootView;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChattedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChattedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and lets the branch below attach, so a null parent is fine
        // only while attachToParent is false.
        View root = inflater.inflate(mivatia.ai.R.layout.fragment_chatted, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChattedBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        missingId: {
            id = mivatia.ai.R.id.main_rv;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // page is resolved from the com.renrafen.lib.appusage R class, while the other three
            // ids come from mivatia.ai.R. The layout must use the library's id value for this
            // lookup to succeed.
            id = R.id.page;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = mivatia.ai.R.id.title_bar;
            ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // tv_app_name must exist as an AppCompatTextView, but the found view is not passed to
            // the constructor.
            id = mivatia.ai.R.id.tv_app_name;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; another root type throws
            // ClassCastException.
            return new FragmentChattedBinding((ConstraintLayout) rootView, list, refreshLayout,
                titleLayout);
        }
        // For example, if main_rv is found but page is not, id still equals the library's page id,
        // so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
