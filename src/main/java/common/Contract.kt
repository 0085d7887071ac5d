package common

/** Marker of the app's shared helper holders (the holder classes implement it). */
interface Contract
