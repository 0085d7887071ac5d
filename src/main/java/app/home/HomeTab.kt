package app.home

import mivatia.ai.ui.views.TabType

/**
 * Pairs a tab's icon resource with its tab type.
 */
internal data class HomeTab(val iconRes: Int, val type: TabType)
