package app.listener;

/**
 * The listener an ad request manager (ads.manager.AdRequestManager) reports its request to, through
 * the SDK's listener chain (AdLifecycleChain, AdListenerDelegate).
 */
public interface AdEventListener extends ActionListener {
}
