package component

import componentfactory.Component
import componentspec.ComponentSpec

/** The plain component: it only holds the [spec] it was built from. */
class DefaultComponent(@JvmField val spec: ComponentSpec) : Component
