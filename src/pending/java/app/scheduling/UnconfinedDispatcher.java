/*
 * Empty AdAssets subclass exposing one shared INSTANCE.
 */
package app.scheduling;

import ads.AdAssets;

public final class UnconfinedDispatcher extends AdAssets {
        public static final UnconfinedDispatcher INSTANCE = new UnconfinedDispatcher();
}
