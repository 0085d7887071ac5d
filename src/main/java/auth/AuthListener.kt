package auth

/** Registered with FirebaseAuth (its d list) to follow the signed-in state. */
interface AuthListener
