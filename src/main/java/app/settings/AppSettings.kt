package app.settings

/** The app settings crash reporting loads at startup (cached reports are sent only once they are there). */
class AppSettings
