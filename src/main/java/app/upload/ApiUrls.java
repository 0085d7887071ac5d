/*
 * Holds two mutable static strings, both starting empty, and a Lazy created by LazyFactory from
 * ResourceIds.STORAGE_REFERENCE.
 */
package app.upload;

import lazyutil.LazyFactory;
import kotlin.Lazy;
import app.bootstrap.ResourceIds;

public abstract class ApiUrls {
    public static String baseUrl = "";
    public static final Lazy scheduler = LazyFactory.create(ResourceIds.STORAGE_REFERENCE);
    public static String accessKey = "";
}
