package app.init;

/**
 * Hears how one ad platform's initialisation goes: it started, the platform (by id) succeeded,
 * or it failed with an error.
 */
public interface InitListener {
    void onSuccess();

    void onStateChanged(int platform);

    void onError(int platform, InitError error);
}
