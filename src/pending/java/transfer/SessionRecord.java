/*
 * A TransferEntry holding a Config and an integer index, both fixed at construction.
 */
package transfer;

public final class SessionRecord implements TransferEntry {
    public final Config config;
    public final int index;

    public SessionRecord(Config config, int index) {
        this.index = index;
        this.config = config;
    }
}
