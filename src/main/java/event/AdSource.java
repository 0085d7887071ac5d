package event;

/**
 * Marks an ad that supplies native content (title, description, images, its views):
 * app/ads/nativead/NativeAdSource implements it; no members of its own are called.
 */
public interface AdSource extends AdEvent {
}
