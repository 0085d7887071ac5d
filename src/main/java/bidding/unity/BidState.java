/*
 * Mutable holder for the most recent parsed bid response.
 */
package bidding.unity;

public final class BidState {
    public BidResponse response;
}
