/*
 * Publishes KnownSpecs.first and KnownSpecs.second, in that order, as a two-element array built
 * once when the class loads.
 */
package gms;

public abstract class FallbackSpecs {
    public static final Spec[] specs;

    static {
        Spec[] specArray = new Spec[2];
        specArray[0] = KnownSpecs.first;
        specArray[1] = KnownSpecs.second;
        specs = specArray;
    }
}
