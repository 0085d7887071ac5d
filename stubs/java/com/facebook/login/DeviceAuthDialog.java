// Stand-in for the Facebook SDK's class DeviceAuthDialog (facebook-login, not served here): only the members the merged code in com/android/billingclient/api/i0_2.kt uses.
package com.facebook.login;

/** The device login dialog: poll() asks once more whether the device code was confirmed. */
public class DeviceAuthDialog {
    private int pollCount;

    /** Without a Graph client here a poll only counts itself. */
    public void poll() {
        pollCount++;
    }

    public int getPollCount() {
        return pollCount;
    }
}
