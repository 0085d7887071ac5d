/*
 * Lifecycle contract for starting, stopping and releasing a set of ads, and for exposing their
 * event target.
 */
package loader;

import callback.AdEventTarget;

public interface AdSession {

    void startAll();

    void stopAll();

    void release();

    AdEventTarget getListener();

}
