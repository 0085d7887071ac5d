/*
 * Holds a single DefaultBuilder that is fixed when the object is constructed.
 */
package app.sizing;

public final class ProtoDelegateHolder {

    public final DefaultBuilder delegate;

    public ProtoDelegateHolder(DefaultBuilder delegate) {
        this.delegate = delegate;
    }
}
