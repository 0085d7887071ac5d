// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which cannot run here:
// one config value and where it came from (FirebaseRemoteConfig.VALUE_SOURCE_*).
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

public interface FirebaseRemoteConfigValue {

    @NonNull
    String asString();

    boolean asBoolean();

    long asLong();

    double asDouble();

    int getSource();
}
