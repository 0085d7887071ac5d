package adid;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the app may read the advertising id: it must hold the AD_ID permission (a normal
 * permission, granted at install when the manifest declares it).
 */
public final class AdIdAccess {

    public static final String PERMISSION_AD_ID = "com.google.android.gms.permission.AD_ID";

    private AdIdAccess() {
    }

    public static boolean isAllowed(Context context) {
        if (context == null) {
            return false;
        }
        return context.checkCallingOrSelfPermission(PERMISSION_AD_ID) == PackageManager.PERMISSION_GRANTED;
    }
}
