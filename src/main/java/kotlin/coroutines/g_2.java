package kotlin.coroutines;

/**
 * Marker type of app.imageload.ImageLoader (its instances INSTANCE, SHARED, MAIN, BACKUP). No
 * caller reads a member through it.
 */
public interface g_2 {
}
