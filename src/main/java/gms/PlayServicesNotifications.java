/*
 * Gathers one-line static wrappers around platform calls that older Android releases lack:
 * notification channel lookup and creation, receiver registration with a flags argument, path
 * clipping, strict-mode setup and a date-time formatter.
 */
package gms;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.StrictMode;

import java.time.format.DateTimeFormatter;

public abstract class PlayServicesNotifications {
    /**
     * Returns null when no channel with this id has been created.
     */
    public static NotificationChannel getOfflineChannel(NotificationManager manager) {
        return manager.getNotificationChannel("offline_notification_channel");
    }
    
    /**
     * Builds a new formatter on each call; the Z letter prints the zone offset as digits, such as
     * +0100.
     */
    public static DateTimeFormatter createIsoFormatter() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createAvailabilityChannel(String name) {
        return new NotificationChannel("com.google.android.gms.availability", name, 4);
    }

    /**
     * All three register methods pass the same flag value 4, so they behave identically whatever
     * their names.
     */
    public static void registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 4);
    }

    public static void registerLifecycleReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 4);
    }

    public static void registerInternalReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 4);
    }

    public static void clipOutPath(Canvas canvas, Path path) {
        canvas.clipOutPath(path);
    }

    public static void allowUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }
}
