/*
 * Declares an empty abstract base type that holds no fields or methods.
 */
package com.lanbelor.ads.avazusdk.nativeads;

public abstract class NativeAdBase2 {
}
