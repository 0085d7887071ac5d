package componentfactory

import componentspec.ComponentSpec

/** Builds the component a [ComponentSpec] describes. */
interface ComponentFactory {
    fun create(spec: ComponentSpec): Component
}
