package app.ads.admob;

import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;

/** Builds the Google ad requests of the SCAR loaders that do not go through signals. */
public final class AdRequestFactory {

    /** A request carrying {@code adString} (the bid's ad string) when there is one. */
    public AdRequest buildRequest(String adString) {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (!TextUtils.isEmpty(adString)) {
            builder.setAdString(adString);
        }
        return builder.build();
    }
}
