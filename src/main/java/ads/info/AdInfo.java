package ads.info;

/** The info a SCAR ad is created with besides its metadata (the request info of the bid). */
public final class AdInfo {
    public AdInfo() {
    }
}
