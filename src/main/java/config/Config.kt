package config

/** Client settings shared by the holders of one [app.sdk.SdkManager]; [appKey] is set when the manager is created. */
class Config {
    @JvmField
    var appKey: String? = null
}
