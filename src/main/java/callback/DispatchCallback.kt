package callback

/**
 * Marker type of app.dispatch.CallbackDispatcher: it declares no members of its own (every method
 * the dispatcher overrides belongs to one of its other supertypes).
 */
interface DispatchCallback
