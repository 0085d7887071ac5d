package app.context;

/**
 * Holds a badge's text and the factory that lays it out; with empty text there is no factory and
 * the badge is blank.
 */
public class CacheHolder {
    public final String text;
    public final BoxFactory boxFactory;

    public CacheHolder(String text) {
        this.text = text;
        this.boxFactory = text == null || text.isEmpty() ? null : environment -> new TextBox(text);
    }
}
