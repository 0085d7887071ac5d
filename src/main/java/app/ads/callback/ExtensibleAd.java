package app.ads.callback;

/**
 * Marks an ad controller that carries the Facebook bidding extension (virtual price, creative held
 * back until the bid selector allows it). Callers check for it and then use the controller as
 * ad.bidding.FacebookBidController.
 */
public interface ExtensibleAd {
}
