// Stand-in for the Facebook SDK's internal class ClickListener (the suggested-events click listener, obfuscated in the SDK, not served here): only the members the merged code in app/imageload/ImageLoader.kt uses.
package click;

import android.view.View;

import java.lang.reflect.Field;
import java.util.HashSet;

/**
 * Click listener installed on a view to watch its clicks. It keeps the view's own click listener
 * (read when it is created) and passes every click on to it, so the view behaves as before.
 */
public class ClickListener implements View.OnClickListener {

    /** hashCode() of every view a ClickListener has been installed on. */
    public static final HashSet<Integer> hostHashes = new HashSet<>();

    public final View hostView;
    public final View rootView;
    public final String activityName;
    private final View.OnClickListener baseListener;

    public ClickListener(View hostView, View rootView, String activityName) {
        this.hostView = hostView;
        this.rootView = rootView;
        this.activityName = activityName;
        this.baseListener = existingListener(hostView);
    }

    @Override
    public void onClick(View view) {
        if (baseListener != null) {
            baseListener.onClick(view);
        }
    }

    /** The click listener the view has now (View.mListenerInfo.mOnClickListener), or null. */
    private static View.OnClickListener existingListener(View view) {
        try {
            Field infoField = View.class.getDeclaredField("mListenerInfo");
            infoField.setAccessible(true);
            Object info = infoField.get(view);
            if (info == null) {
                return null;
            }
            Field listenerField = Class.forName("android.view.View$ListenerInfo").getDeclaredField("mOnClickListener");
            listenerField.setAccessible(true);
            return (View.OnClickListener) listenerField.get(info);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
