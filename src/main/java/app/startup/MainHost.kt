package app.startup

/**
 * The activity that holds the main screen (MainFragment) in its container, with the start-up
 * screens (splash, login) shown on top of it. Child fragments look it up to know which page is on
 * top before showing dialogs.
 */
interface MainHost
