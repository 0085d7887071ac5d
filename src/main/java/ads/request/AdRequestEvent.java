package ads.request;

/**
 * One ad request of an ad manager. The sub-requests of a bidding chain are created from the
 * manager's request with their position (index) in the chain.
 */
public final class AdRequestEvent {
    /** The request this one was created from, or null for a manager's own request. */
    public final AdRequestEvent parent;
    /** Position in the bidding chain; -1 for a manager's own request. */
    public final int index;
    public final long createdAt;

    public AdRequestEvent(AdRequestEvent parent, int index) {
        this.parent = parent;
        this.index = index;
        this.createdAt = System.currentTimeMillis();
    }

    /** The sub-request at [index] of [parent]'s chain; parent may be null. */
    public static AdRequestEvent create(AdRequestEvent parent, int index) {
        return new AdRequestEvent(parent, index);
    }

    @Override
    public String toString() {
        return "AdRequestEvent(index=" + index + ", parent=" + parent + ")";
    }
}
