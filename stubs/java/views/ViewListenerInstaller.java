// Stand-in for the Facebook SDK's internal class ViewListenerInstaller (obfuscated in the SDK, not served here): only the members the merged code in app/imageload/ImageLoader.kt uses (none: it is the key of its crash-shield checks).
package views;

/** Installs the click listener on a view; ImageLoader names it only as its crash-shield key. */
public final class ViewListenerInstaller {

    private ViewListenerInstaller() {
    }
}
