/*
 * Holder type whose public constructor accepts and ignores a nullable DefaultConstructorMarker.
 */
package app.enumentries

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorMarkerHolder public constructor(
    @Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?
)
