package app.main

/** A host (fragment or activity) that can switch the main screen to the Home tab. */
interface HomeNavigator {
    fun goHome(smooth: Boolean)
}
