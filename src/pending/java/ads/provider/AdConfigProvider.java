/*
 * Supplies settings, a ratio and an enabled flag; resolveConfig takes a Continuation2 and returns
 * an Object.
 */
package ads.provider;

import app.timing.DurationCompanion;

import coroutine.Continuation2;

public interface AdConfigProvider {
    DurationCompanion getSettings();

    Double getRatio();

    Boolean isEnabled();

    Object resolveConfig(Continuation2 continuation2);
}
