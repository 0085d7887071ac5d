// Stand-in for the AppLovin SDK (its bundled ExoPlayer copy)'s internal class g_2 (obfuscated in the SDK, not served here): only the members the merged code in androidx/room/e_2.kt and androidx/profileinstaller/a.kt uses.
package com.applovin.exoplayer2.d;

/** The DRM session manager's event listener. */
public interface g_2 {
    void onDrmSessionManagerError(Exception error);

    void onDrmSessionAcquired(int state);

    /** Hands DRM session events to each registered listener. */
    class a {
        /** The posted error event for one listener. */
        public static void a(a dispatcher, g_2 listener, Exception error) {
            listener.onDrmSessionManagerError(error);
        }

        /** The posted session-acquired event (with the session's state) for one listener. */
        public static void b(a dispatcher, g_2 listener, int state) {
            listener.onDrmSessionAcquired(state);
        }
    }
}
