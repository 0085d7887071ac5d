package app.listener;

/**
 * A listener that forwards the ad's events to another listener (adapters, the request's delegate);
 * the delegate does not wrap a listener that is already a proxy.
 */
public interface ProxyListener extends ActionListener {
}
