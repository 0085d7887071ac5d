package app.conversation.db

/**
 * What MivaTiaDatabase.sessionDao() hands out: the role_config DAO (storage.ChatDatabaseImpl of
 * kind 10). RoleConfigDao works on it through that class.
 */
interface RoleConfigDatabaseProvider
