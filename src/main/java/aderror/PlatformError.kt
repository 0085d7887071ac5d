package aderror

/** Why a platform SDK failed to initialise (code, message): [app.init.InitError]. */
typealias PlatformError = app.init.InitError
