// Stand-in for Play services measurement's internal class AppMeasurementDynamiteService (obfuscated in the SDK, not served here): only the members the merged code in app/network3/AdViewBinderHolder.kt uses.
package com.google.android.gms.measurement.internal;

/** The dynamite entry point of measurement; a is its measurement instance once created (null before). */
public class AppMeasurementDynamiteService {
    public zzhj a;
}
