package ad.error;

/**
 * An error of a whole ad request (not of one ad), as the interaction listeners pass it on with
 * onAdError. Nothing in the app creates one yet; its members are not known from the callers.
 */
public interface AdErrorEvent {
}
