/*
 * Builds the stock RatingDialog from a component's settings, substituting the theme accent color
 * when none was set, and shows it.
 */
package com.renrafen.lib.rating;

import android.content.Context;
import android.content.DialogInterface;

public class DefaultDialogBuilder implements RatingWindowBuilder {

    @Override
    public void buildWindow(Context context, RatingComponent component, RatingResponder responder) {
        int titleColor = component.accentColor;
        // INVALIDATE_COLOR is the Construct default, meaning no accent color was given.
        if (titleColor == RatingComponent.INVALIDATE_COLOR) {
            // Auto use accent color if user not special
            titleColor = RatingComponent.getThemeAccentColor(context);
        }
        final RatingDialog dialog = new RatingDialog(context, component.dialogStyle, titleColor,
                component.defaultRating, component.decoder, responder);
        dialog.setCancelable(component.cancelAble);
        dialog.setCanceledOnTouchOutside(component.cancelAble);
        // Only a cancelable dialog gets this listener, so a non-cancelable one reports outcomes
        // solely through its own buttons.
        if (component.cancelAble) {
            // Notify Dismiss
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // isCalled is true once either dialog button ran, so only a back press or
                    // outside touch reports onCancel here, and a button-driven dismiss is not
                    // reported twice.
                    if (!dialog.isCalled())
                        responder.onCancel(dialog);
                }
            });
        }
        dialog.show();
    }
}
