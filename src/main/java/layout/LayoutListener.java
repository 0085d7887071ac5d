/*
 * Marker subtype of the layout event contract that adds no methods.
 */
package layout;

public interface LayoutListener extends LayoutEventListener {

}
