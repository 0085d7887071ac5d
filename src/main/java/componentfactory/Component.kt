package componentfactory

/** A component built by a [ComponentFactory]. */
interface Component
