package mivatia.ai.ui.chat

/**
 * The row model of the role card at the top of a chat list. It carries no data of its own: the
 * row shows the role the list is bound to. Lists add it as a header (ChatActionClickListener,
 * RoleInfoBinder) or insert it at position 0 (ChatListBinder), and register its layout by model
 * class (BindingAdapterSetup, BindingSetupLambda).
 */
class ChatRoleCallback
