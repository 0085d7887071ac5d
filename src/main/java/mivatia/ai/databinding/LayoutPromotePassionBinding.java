/*
 * Binds layout_promote_passion by inflating it into a required parent and then finding
 * tv_countdown, a CountDownTextView, and tv_try_now beneath that parent, which serves as the
 * binding's root. The first child missing causes an exception naming its id.
 */
package mivatia.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mivatia.ai.ui.views.widget.CountDownTextView;
import mivatia.ai.R;

public final class LayoutPromotePassionBinding implements ViewBinding {
    @NonNull
    public final CountDownTextView countDownText;
    @NonNull
    public final AppCompatTextView passionText;
    @NonNull
    public final View rootView;

    public LayoutPromotePassionBinding(@NonNull View rootView, @NonNull CountDownTextView countDownText, @NonNull AppCompatTextView passionText) {
        this.rootView = rootView;
        this.countDownText = countDownText;
        this.passionText = passionText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * There is no standalone inflate: a parent is needed because the content is attached into it,
     * and a null parent is rejected before inflating.
     */
    @NonNull
    public static LayoutPromotePassionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches when parent is non-null, so parent holds the new views
        // and is what bind searches.
        inflater.inflate(R.layout.layout_promote_passion, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutPromotePassionBinding bind(@NonNull View rootView) {
        // If tv_countdown is found but tv_try_now is not, id has moved on to tv_try_now and that
        // name ends up in the message.
        int id = R.id.tv_countdown;
        CountDownTextView countDownText = (CountDownTextView) ViewBindings.findChildViewById(rootView, R.id.tv_countdown);
        if (countDownText != null) {
            id = R.id.tv_try_now;
            AppCompatTextView passionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_try_now);
            if (passionText != null) {
                return new LayoutPromotePassionBinding(rootView, countDownText, passionText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
