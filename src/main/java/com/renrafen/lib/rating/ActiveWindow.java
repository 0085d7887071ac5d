/*
 * Lets the rating responder reach a shown window's context and close it.
 */
package com.renrafen.lib.rating;

import android.content.Context;

public interface ActiveWindow {
    Context getContext();
    void dismiss();
}
