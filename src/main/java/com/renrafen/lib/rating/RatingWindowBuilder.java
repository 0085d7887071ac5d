/*
 * Creates the rating window for a component and routes its user events to the given responder.
 */
package com.renrafen.lib.rating;

import android.content.Context;

public interface RatingWindowBuilder {
    void buildWindow(Context context, RatingComponent owner, RatingResponder responder);
}
