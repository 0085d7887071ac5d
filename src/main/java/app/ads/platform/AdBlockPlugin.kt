package app.ads.platform

/**
 * Hook an app may hand to the ad SDK (AmberAdSdk.setAdBlockPlugin) to veto ad requests. The SDK in
 * this app ignores it, so it declares no members.
 */
interface AdBlockPlugin
