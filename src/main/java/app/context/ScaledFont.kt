package app.context

/** A font at one [size]; [DensityInfo] measures lengths against it. */
class ScaledFont(@JvmField val size: Float)
