package enumutil

/**
 * Enums of the ad code are carried as int codes that start at 1 (TimeSpan: 1 TIME_SPAN_0_3,
 * 2 TIME_SPAN_3_7, 3 TIME_SPAN_7_MAX, see util.timeSpanName); this gives the ordinal of such a code,
 * the value a `when` over the enum's constants switches on.
 */
object EnumOrdinals {

    /** The ordinal of the constant with [code]: code 1 is ordinal 0. */
    @JvmStatic
    fun ordinalOf(code: Int): Int = code - 1
}
