package adutil

import android.text.TextUtils

/** Helpers of the platform ad wrappers. */
object AdUtils {

    /**
     * The placement id an ad is built with: the one handed to the ad (a bid's placement id) when it
     * is not empty, else the step's own placement id. [adUnitId] names the unit the id is resolved
     * for; it does not change the result.
     */
    @JvmStatic
    fun resolvePlacementId(ownPlacementId: String?, givenPlacementId: String?, adUnitId: String?): String? =
        if (!TextUtils.isEmpty(givenPlacementId)) givenPlacementId else ownPlacementId
}
