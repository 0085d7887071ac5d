/*
 * Another marker subtype of the layout event contract that adds no methods.
 */
package layout;

public interface ViewListener extends LayoutEventListener {

}
