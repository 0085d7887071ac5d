/*
 * Gives read and write access to a single string label.
 */
package session2;

public interface ContentEditable
{
    String getLabel();
    
    void setLabel(final String label);
}
