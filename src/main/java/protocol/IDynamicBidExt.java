package protocol;

/**
 * An ad controller whose AppLovin requests carry a dynamic bid floor: the factor is sent as the
 * "jC7Fp" extra parameter of interstitial, app-open and native loads.
 */
public interface IDynamicBidExt {

    /** The dynamic bid factor for this placement, or null while none is known (then no extra parameter is set). */
    Double getDynamicBidFactor();
}
