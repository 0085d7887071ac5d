/*
 * Holds five request fields, each final and set once by the constructor; only network also has a
 * getter.
 */
package app.ads.show;

public final class AdRequestInfo {

    public final String adUnitId;
    public final String placementId;
    public final String format;
    public final String network;
    /**
     * Boxed Integer rather than int, so a priority may be null.
     */
    public final Integer priority;

    public AdRequestInfo(String adUnitId,
                         String placementId,
                         String format,
                         String network,
                         Integer priority) {
        this.adUnitId = adUnitId;
        this.placementId = placementId;
        this.format = format;
        this.network = network;
        this.priority = priority;
    }

    public String getNetwork() {
        return network;
    }

}
