package ad.display;

import ad.error.AdErrorEvent;

/** An ad listener that is told about errors of the whole request. */
public interface AdErrorListener {

    void onAdError(AdErrorEvent error);
}
