package ads.meta;

/** The metadata of a SCAR ad: the Google ad unit it loads. */
public final class AdMetadata {

    public final String adUnitId;

    public AdMetadata(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String toString() {
        return adUnitId;
    }
}
