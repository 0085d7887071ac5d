/*
 * Receives the rating window's cancel, confirm and score-change events, along with the window.
 */
package com.renrafen.lib.rating;

public interface RatingResponder {

    void onCancel(ActiveWindow window);

    void onPerform(ActiveWindow window);

    void onRating(ActiveWindow window, int rating);
}
