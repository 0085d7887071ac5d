// Stand-in for Firebase Installations' internal class PersistedInstallation (not served here): only the members the merged code in app/network3/AdViewBinderHolder.kt, app/installation/InstallationRecord.kt and app/storage/CompositeHolder.kt uses.
package com.google.firebase.installations.local;

/** The installation file of Firebase Installations; here only its registration states. */
public class PersistedInstallation {
    /** Registration state of an installation id; stored by ordinal, so the order is fixed. */
    public enum RegistrationStatus {
        ATTEMPT_MIGRATION,
        NOT_GENERATED,
        UNREGISTERED,
        REGISTERED,
        REGISTER_ERROR
    }
}
