package com.lanbelor.ads.utils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

/**
 * Fixed triple set once at construction. Null is accepted for all three values, including three.
 */
@Keep
public class ThreeTuple<A, B, C> {

    @Nullable
    public final A first;
    @Nullable
    public final B second;
    public final C three;

    public ThreeTuple(@Nullable A first, @Nullable B second, @Nullable C three) {
        this.first = first;
        this.second = second;
        this.three = three;
    }

    @Override
    public String toString() {
        return "ThreeTuple{" + "first=" + first + ", second=" + second + ", three=" + three + '}';
    }
}
