// Stand-in for Play services FIDO's internal class zzax (obfuscated in the SDK, not served here):
// only the members the merged code in app/parcel/ParcelCreator.kt uses (the checked exception that
// zzay.zza declares and the caller catches).
package com.google.android.gms.fido.fido2.api.common;

public class zzax extends Exception {
}
