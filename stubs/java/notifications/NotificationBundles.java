// Stand-in for Firebase Cloud Messaging's internal class NotificationBundles (NotificationParams, obfuscated in the SDK, not served here): only the members the merged code in app/context/ImpressionTracker.kt uses.
package notifications;

import android.os.Bundle;

/** Reads of FCM message extras. */
public final class NotificationBundles {

    private NotificationBundles() {
    }

    /** Whether the message carries a notification: "gcm.n.e" (or the old "gcm.notification.e") is "1". */
    public static boolean isNotification(Bundle data) {
        return "1".equals(data.getString("gcm.n.e")) || "1".equals(data.getString("gcm.notification.e"));
    }
}
