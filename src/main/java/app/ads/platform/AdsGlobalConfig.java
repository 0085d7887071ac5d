/*
 * Mutable holder for a weights array, null until something assigns it.
 */
package app.ads.platform;

public final class AdsGlobalConfig {
   public double[] weights;
}
