package app.tasks;

/**
 * Turns a byte array into the data an image loader decodes; b0.FunctionModelLoader hands it the
 * bytes of each byte-array model.
 */
public interface Tagged {
    /** The class of what {@link #wrap} returns. */
    Class getElementClass();

    /** The data made of the bytes. */
    Object wrap(byte[] b);
}
