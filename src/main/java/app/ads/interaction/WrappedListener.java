package app.ads.interaction;

import ad.display.AdErrorListener;
import ad.interaction.AdInteractionListener;

/**
 * A request listener that an event dispatcher wraps (the request's lifecycle chain): the full
 * request listener, also told about request errors as an {@link AdErrorListener} (the dispatcher
 * keeps it in that role too). The request manager reads it back from its dispatcher to wire itself
 * into the chain.
 */
public interface WrappedListener extends AdInteractionListener, AdErrorListener {
}
