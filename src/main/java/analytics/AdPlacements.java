/*
 * Exposes two placement key strings as one shared static list, kept in declaration order.
 */
package analytics;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class AdPlacements {
    public static final List placements = CollectionsKt.listOf(new String[]{"adrise_adimp_336s_med_50_r", "adrise_adimp_336s_med_30_r"});
}
