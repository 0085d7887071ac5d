package app.cache

/** Source of a synchronized cache map (the holder keeps the map next to it). */
interface CacheSource
