package mivatia.ai.ui.discover.pages

/**
 * Empty-state marker of a role list page: published through RoleListViewModel.emptyState when the
 * first page fails with no roles on screen, so the page shows its error container.
 */
object ExploreEmptyPage
