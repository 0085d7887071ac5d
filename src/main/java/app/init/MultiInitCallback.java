package app.init;

import java.util.ArrayList;

/**
 * Hears the initialisation of all registered ad platforms: the per-platform events, and once at
 * the end the ids that succeeded, the ids that failed and their errors. The SDK's collector hears
 * the per-platform events through {@link InitListener}.
 */
public interface MultiInitCallback extends InitListener {
    void onDataLoaded(ArrayList successIds, ArrayList failedIds, ArrayList failures);

    void onSuccess();

    void onStateChanged(int platform);

    void onError(int platform, InitError error);
}
