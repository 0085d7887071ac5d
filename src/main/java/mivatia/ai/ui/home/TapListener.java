/*
 * Declares a single tap callback with no arguments.
 */
package mivatia.ai.ui.home;

public interface TapListener {
    void onTap();
}
