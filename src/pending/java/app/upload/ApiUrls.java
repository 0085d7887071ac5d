package app.upload;

import lazyutil.LazyFactory;
import lazy.LazyValue;
import app.bootstrap.ResourceIds;

/**
 * Holds mutable static strings that are empty at load, plus a lazily created value.
 */
public abstract class ApiUrls {
    public static String baseUrl = "";
    public static final LazyValue scheduler = LazyFactory.create(ResourceIds.STORAGE_REFERENCE);
    public static String accessKey = "";
}
