package settings

/**
 * The source of the crash reporter's app settings that an uncaught-exception report is handled
 * with (see crash.UncaughtExceptionTask); its callers read nothing from it directly.
 */
interface SettingsProvider
