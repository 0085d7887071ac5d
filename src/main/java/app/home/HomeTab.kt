/*
 * Pairs a tab's icon resource id with its TabType as a value type.
 */
package app.home

import mivatia.ai.ui.views.TabType

data class HomeTab(val iconRes: Int, val type: TabType)
