package mivatia.ai.ui.role.search

/**
 * The "create a role" row that heads the role search results (layout item_search_role_create,
 * RecyclerSetupBlock); [kind] 0 is the only row kind the search list adds.
 */
class DeleteChatCoroutine(@JvmField val kind: Int)
