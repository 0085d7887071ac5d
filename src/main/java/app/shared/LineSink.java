package app.shared;

/**
 * Receives text line by line.
 */
public interface LineSink {

    /**
     * Writes a line.
     *
     * @param line the line to be written.
     */
    public void writeLine(String line);


    /**
     * Flushes whatever has been written so far.
     */
    public void flush();
}
