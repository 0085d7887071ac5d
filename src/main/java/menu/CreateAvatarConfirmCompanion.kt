package menu

import reply.ReplyLambda

/** The provider of [ReplyLambda] that util.loadProviders builds (public no-argument constructor). */
class CreateAvatarConfirmCompanion : ReplyLambda
