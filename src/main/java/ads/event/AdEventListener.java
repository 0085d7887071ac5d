package ads.event;

import android.view.View;

/**
 * The click tracker's task (ad.impression.AdEventListener) under the names the SDK native ads'
 * callbacks use: a tap is {@link #notifyClicked()}, the view attached to / detached from its window
 * is {@link #onAdShown()} / {@link #onAdHidden()}, the view after a tap that the task wants
 * performed ({@link #shouldRecycle()}) is {@link #onViewAttached(View)}.
 */
public interface AdEventListener extends ad.impression.AdEventListener {

    void onAdShown();

    void notifyClicked();

    void onAdHidden();

    void onViewAttached(View view);

    boolean shouldRecycle();

    @Override
    default void onAction() {
        notifyClicked();
    }

    @Override
    default boolean isEnabled() {
        return shouldRecycle();
    }

    @Override
    default void onStart() {
        onAdShown();
    }

    @Override
    default void onStop() {
        onAdHidden();
    }

    @Override
    default void onViewReady(View view) {
        onViewAttached(view);
    }
}
