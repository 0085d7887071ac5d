package signals;

/**
 * Callback interface for signal collection.
 */
public interface SignalsCallback {
  /**
   * Called when signals are successfully collected.
   *
   * @param signals The collected signals as a String.
   */
  void onSignalsCollected(String signals);

  /**
   * Called when signal collection fails.
   *
   * @param error The error message.
   */
  void onSignalsCollectionFailed(String error);
}
