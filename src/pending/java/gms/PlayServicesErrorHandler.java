/*
 * A message handler that acts only on message 1. For that message it calls c on its
 * GoogleApiAvailability and, for four of the returned values, calls i with a PendingIntent
 * wrapping the Intent from b. Every other message is logged as a warning and dropped.
 */
package gms;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.internal.base.zau;
import com.google.android.gms.internal.common.zzd;

public final class PlayServicesErrorHandler extends zau {
    public final GoogleApiAvailability availability;
    public final Context context;

    public PlayServicesErrorHandler(GoogleApiAvailability googleApiAvailability, Context context) {
        // Binds to the calling thread's looper, falling back to the main looper on threads that
        // have none.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = googleApiAvailability;
        // Keeps the application context, so the handler does not hold on to a shorter-lived
        // context such as an Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int status;
        int what = message.what;
        if (what != 1) {
            StringBuilder builder = new StringBuilder(50);
            builder.append("Don't know how to handle this message: ");
            builder.append(what);
            Log.w("GoogleApiAvailability", builder.toString());
            return;
        }
        Context context = this.context;
        GoogleApiAvailability googleApiAvailability = this.availability;
        status = googleApiAvailability.c(context);
        // Only values 1, 2, 3 and 9 lead to a call to i. When b returns null, i receives a null
        // PendingIntent.
        if (status == 1 || status == 2 || status == 3 || status == 9) {
            Intent intent = googleApiAvailability.b(context, status, "n");
            googleApiAvailability.i(context, status, intent == null ? null : PendingIntent.getActivity(context, 0, intent, zzd.zza | 0x8000000));
        }
    }
}
