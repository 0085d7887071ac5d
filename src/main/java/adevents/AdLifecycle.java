package adevents;

/**
 * Lifecycle of a full-screen ad that is loaded first and shown later in an activity: the SDK calls
 * {@link #onLoad()} to start loading, and asks {@link #isReady()} before showing.
 */
public interface AdLifecycle {

    /** Starts loading the ad. */
    void onLoad();

    /** Whether the ad has loaded and can be shown now. */
    boolean isReady();
}
