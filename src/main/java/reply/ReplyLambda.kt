package reply

/**
 * The service type that util.loadProviders hands out (ServiceLoader's iterator inlined; its one
 * provider is menu.CreateAvatarConfirmCompanion).
 */
interface ReplyLambda
