/*
 * An empty interface with no methods, usable as a marker type.
 */
package app.conversation.db;

public interface DaoMarker {
}
