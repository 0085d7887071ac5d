/*
 * Binds the discover-detail layout. bind requires six child ids to be present but keeps only the
 * root and the counts_group container. inflate creates the layout and passes it to bind, which
 * throws on the first missing id. The container and title ids come from the imported
 * com.appsflyer.R class; the other ids use the fully qualified mivatia.ai.R.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

public final class ActivityDiscoverDetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Holds counts_group; it is the only child this binding keeps.
     */
    public final FrameLayout frameLayout;

    /**
     * Takes only the root and one container, so the other views that bind checks must be looked up
     * again by any caller that needs them.
     */
    public ActivityDiscoverDetailBinding(ConstraintLayout root, FrameLayout frameLayout) {
        this.root = root;
        this.frameLayout = frameLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityDiscoverDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDiscoverDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(mivatia.ai.R.layout.activity_discover_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDiscoverDetailBinding bind(@NonNull View rootView) {
        int viewId = mivatia.ai.R.id.back;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, mivatia.ai.R.id.back);
        if (imageView != null) {
            // This id and title come from the imported R class; container is cast to RecyclerView.
            viewId = R.id.container;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.container);
            if (recyclerView != null) {
                viewId = mivatia.ai.R.id.counts;
                AppCompatTextView chatBackgroundView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, mivatia.ai.R.id.counts);
                if (chatBackgroundView != null) {
                    viewId = mivatia.ai.R.id.counts_group;
                    FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, mivatia.ai.R.id.counts_group);
                    if (container != null) {
                        viewId = R.id.title;
                        AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.title);
                        if (titleView != null) {
                            viewId = mivatia.ai.R.id.title_bar;
                            ConstraintLayout titleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, mivatia.ai.R.id.title_bar);
                            if (titleLayout != null) {
                                // Of the views found, only the counts_group FrameLayout is passed
                                // on; the root must be a ConstraintLayout.
                                return new ActivityDiscoverDetailBinding((ConstraintLayout) rootView, container);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
