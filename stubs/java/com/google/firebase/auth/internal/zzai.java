// Stand-in for Firebase Authentication's internal class zzai (obfuscated in the SDK, not served
// here): only the members the merged code in app/parcel/ParcelCreator.kt uses (the constructor
// taking fields 1 to 6: list of PhoneMultiFactorInfo, zzaj, string, zzf, zzac, list of
// TotpMultiFactorInfo).
package com.google.firebase.auth.internal;

import androidx.annotation.Nullable;

import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.TotpMultiFactorInfo;
import com.google.firebase.auth.zzf;

import java.util.List;

public class zzai {

    @Nullable
    private final List<PhoneMultiFactorInfo> phoneInfoList;
    @Nullable
    private final zzaj parcelableField2;
    @Nullable
    private final String stringField3;
    @Nullable
    private final zzf parcelableField4;
    @Nullable
    private final zzac parcelableField5;
    @Nullable
    private final List<TotpMultiFactorInfo> totpInfoList;

    public zzai(@Nullable List<PhoneMultiFactorInfo> phoneInfoList, @Nullable zzaj parcelableField2,
            @Nullable String stringField3, @Nullable zzf parcelableField4, @Nullable zzac parcelableField5,
            @Nullable List<TotpMultiFactorInfo> totpInfoList) {
        this.phoneInfoList = phoneInfoList;
        this.parcelableField2 = parcelableField2;
        this.stringField3 = stringField3;
        this.parcelableField4 = parcelableField4;
        this.parcelableField5 = parcelableField5;
        this.totpInfoList = totpInfoList;
    }
}
