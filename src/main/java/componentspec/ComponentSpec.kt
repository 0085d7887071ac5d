package componentspec

/** Description of a component that a [componentfactory.ComponentFactory] builds from. */
interface ComponentSpec
