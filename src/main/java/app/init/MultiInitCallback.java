package app.init;

import java.util.ArrayList;

/**
 * Hears the initialisation of all registered ad platforms: the per-platform events, and once at
 * the end the ids that succeeded, the ids that failed and their errors. It does not extend
 * {@link InitListener}; an implementation handed to the SDK's collector should implement both.
 */
public interface MultiInitCallback {
    void onDataLoaded(ArrayList successIds, ArrayList failedIds, ArrayList failures);

    void onSuccess();

    void onStateChanged(int platform);

    void onError(int platform, InitError error);
}
