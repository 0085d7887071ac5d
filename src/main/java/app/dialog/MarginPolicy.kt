package app.dialog

/** A policy object that reports which variant ([type]) it is. */
interface MarginPolicy {
    val type: Int
}
