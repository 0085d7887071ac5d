package ads.common;

/**
 * A load chain of an ad request, as the chain trackers are told about it when it starts running
 * (ad.interaction.AdInteractionListener.onAdChainRun); they only log its class name.
 */
public interface AdChain {
}
