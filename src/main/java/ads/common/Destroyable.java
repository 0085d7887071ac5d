package ads.common;

/**
 * Something that holds resources until it is destroyed; destroying it twice does nothing more.
 */
public interface Destroyable {

    void destroy();
}
