/*
 * Declares an empty interface with no methods, usable only as a type tag.
 */
package mivatia.ai.ui.home;

public interface ChatDetailHost {
}
