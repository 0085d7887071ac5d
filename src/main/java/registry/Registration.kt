package registry

/**
 * The value kept per class in the map that util.singletonMap builds; no member of it is read there.
 */
class Registration
