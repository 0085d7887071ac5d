package listener;

/**
 * Marker of the ad SDK's listeners: the per-ad interaction callbacks
 * (app.flow.callback.AdInteractionListener) are AdListeners; it declares no callbacks of its own.
 */
public interface AdListener {
}
