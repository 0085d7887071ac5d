/*
 * Holds the one NavBarObserver instance that the show and dismiss runnables share.
 */
package app.gallery;

public abstract class NavBarObserverHolder {
    public static final NavBarObserver observer = new NavBarObserver();
}
