// Stand-in for Unity Ads (com.unity3d.ads:unity-ads 4.9+), which is not served for the app's era and cannot run here.
// Internal SDK class: the callers only use this type in a cast; the call next to it, Store.a(...), is an
// R8-synthetic SDK accessor, not library API; here it is a plain accessor that keeps what it is given
// (app/async/ActionRunnable.kt).
package com.unity3d.services.store.core.api;

public class Store {
    Store() {
    }

    /** The last code and value handed to the store. */
    public static volatile Integer lastCode;
    public static volatile String lastValue;

    public static void a(Integer code, String value) {
        lastCode = code;
        lastValue = value;
    }
}
