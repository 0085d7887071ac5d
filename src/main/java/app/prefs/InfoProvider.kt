package app.prefs

/**
 * A source handed to AdViewBinderHolder's InfoProvider constructor (kind 28); the holder only keeps
 * it, no member is read.
 */
interface InfoProvider
