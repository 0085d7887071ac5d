package configcache

/** The active rollouts state as Remote Config publishes it: [rollouts.RolloutsState]. */
typealias RolloutsState = rollouts.RolloutsState
