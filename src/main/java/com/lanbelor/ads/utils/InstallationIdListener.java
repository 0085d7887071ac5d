package com.lanbelor.ads.utils;

import com.google.android.gms.tasks.OnSuccessListener;

public final class InstallationIdListener implements OnSuccessListener<String> {

    @Override
    public void onSuccess(String installationId) {
        // Stores the Firebase installation id, once fetched, in the static DeviceIdentifiers
        // cache.
        DeviceIdentifiers.instanceId = installationId;
    }
}
