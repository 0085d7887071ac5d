package app.registry

/**
 * Registry built by app.bootstrap.ResourceIds kind 9 (a fresh one per call); the tree holds only
 * its construction, so it has no members yet.
 */
class ServiceRegistry
