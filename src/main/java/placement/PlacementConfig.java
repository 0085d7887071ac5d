package placement;

/**
 * A placement string split at its first '/' into two parts (each null when absent or empty);
 * name is the string usable as a file name ('/' replaced by '_'), toString the string itself.
 */
public final class PlacementConfig {
    public final String raw;
    public final String firstPart;
    public final String secondPart;
    public final String name;

    public PlacementConfig(String raw) {
        this.raw = raw;
        int slash = raw == null ? -1 : raw.indexOf('/');
        String first = slash < 0 ? raw : raw.substring(0, slash);
        String second = slash < 0 ? null : raw.substring(slash + 1);
        this.firstPart = first == null || first.isEmpty() ? null : first;
        this.secondPart = second == null || second.isEmpty() ? null : second;
        this.name = raw == null ? null : raw.replace('/', '_');
    }

    @Override
    public String toString() {
        return raw;
    }
}
