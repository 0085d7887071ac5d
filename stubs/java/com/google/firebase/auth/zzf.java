// Stand-in for Firebase Authentication's internal class zzf (obfuscated in the SDK, not served here):
// only the members the merged code in app/parcel2/TypedParcelCreator.kt and app/parcel/ParcelCreator.kt
// uses (the seven-field constructor, CREATOR). It is an OAuth credential: provider, id token, access
// token, web sign-in credential, pending token, secret, raw nonce.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzags;

public class zzf extends AuthCredential implements Parcelable {

    /** Reads the fields with the ids (1 to 7) that {@link #writeToParcel} writes; unknown ids are skipped. */
    public static final Parcelable.Creator<zzf> CREATOR = new Parcelable.Creator<zzf>() {
        @Override
        public zzf createFromParcel(Parcel in) {
            String[] strings = new String[7];
            zzags credential = null;
            int end = SafeParcelReader.validateObjectHeader(in);
            while (in.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(in);
                int id = SafeParcelReader.getFieldId(header);
                if (id == 4) {
                    credential = SafeParcelReader.createParcelable(in, header, zzags.CREATOR);
                } else if (id >= 1 && id <= 7) {
                    strings[id - 1] = SafeParcelReader.createString(in, header);
                } else {
                    SafeParcelReader.skipUnknownField(in, header);
                }
            }
            SafeParcelReader.ensureAtEnd(in, end);
            return new zzf(strings[0], strings[1], strings[2], credential, strings[4], strings[5], strings[6]);
        }

        @Override
        public zzf[] newArray(int size) {
            return new zzf[size];
        }
    };

    @Nullable
    private final String provider;
    @Nullable
    private final String idToken;
    @Nullable
    private final String accessToken;
    @Nullable
    private final zzags webSignInCredential;
    @Nullable
    private final String pendingToken;
    @Nullable
    private final String secret;
    @Nullable
    private final String rawNonce;

    public zzf(@Nullable String provider, @Nullable String idToken, @Nullable String accessToken,
            @Nullable zzags webSignInCredential, @Nullable String pendingToken, @Nullable String secret,
            @Nullable String rawNonce) {
        this.provider = provider;
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.webSignInCredential = webSignInCredential;
        this.pendingToken = pendingToken;
        this.secret = secret;
        this.rawNonce = rawNonce;
    }

    @NonNull
    @Override
    public String getProvider() {
        return provider != null ? provider : "";
    }

    @Nullable
    @Override
    String idToken() {
        return idToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the fields with the ids (1 to 7) that the app's creator reads. */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(dest);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(dest, 1, provider, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(dest, 2, idToken, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(dest, 3, accessToken, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(dest, 4, webSignInCredential, flags, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(dest, 5, pendingToken, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(dest, 6, secret, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(dest, 7, rawNonce, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
