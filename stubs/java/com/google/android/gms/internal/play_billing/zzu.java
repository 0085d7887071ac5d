// Stand-in for Play Billing's internal class zzu (obfuscated in the SDK, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt and com/android/billingclient/api/r0_2.java uses.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Unmodifiable list (the SDK's immutable list); zzj copies the given elements. */
public class zzu<E> extends AbstractList<E> {
    private final List<E> items;

    private zzu(Collection<? extends E> source) {
        items = new ArrayList<>(source);
    }

    public static <E> zzu<E> zzj(Collection<? extends E> source) {
        return new zzu<>(source);
    }

    /** An empty list. */
    public static <E> zzu<E> zzk() {
        return new zzu<>(new ArrayList<E>());
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
