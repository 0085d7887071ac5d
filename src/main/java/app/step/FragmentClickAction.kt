package app.step

/**
 * The page a [CreateStep] hands out for its current position (usually a Fragment); callers check
 * its type before showing it, so it stays untyped like [CreateStep.currentResult].
 */
typealias FragmentClickAction = Any
