package app.tracking

/**
 * Tracker built by app.bootstrap.ResourceIds kind 14 (a fresh one per call, after the account
 * session is loaded); the tree holds only its construction, so it has no members yet.
 */
class Tracker
