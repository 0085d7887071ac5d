/*
 * Single-method callback that takes the BiddingAdMatcher an event concerns.
 */
package app.bidding;

public interface AdLoadObserver {
    void onEvent(BiddingAdMatcher unitLoader);
}
