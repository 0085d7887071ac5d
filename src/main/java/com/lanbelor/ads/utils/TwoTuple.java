package com.lanbelor.ads.utils;

import java.io.Serializable;

/**
 * Immutable pair of serializable values with an int tag; toString prints (first, second), and both
 * switch branches give the same text whatever the tag.
 */
public final class TwoTuple {

    public final int type;
    public final Object first;
    public final Object second;

    public TwoTuple(int type, Serializable first, Serializable second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final String toString() {
        switch (type) {
            case 0:
                return "(" + first + ", " + second + ")";
            default:
                return "(" + first + ", " + second + ")";
        }

    }

}
