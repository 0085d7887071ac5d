/*
 * An ad event type that can also supply an Android View.
 */
package ads.view;

import android.view.View;

import event.AdEvent;

public interface ViewProvider extends AdEvent {
    View getView();
}
