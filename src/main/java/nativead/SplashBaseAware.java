package nativead;

/**
 * Marks a splash native ad whose content (texts, image and icon urls, rating, price) the splash
 * placeholder copies when the ad is delegated to it.
 */
public interface SplashBaseAware {
}
