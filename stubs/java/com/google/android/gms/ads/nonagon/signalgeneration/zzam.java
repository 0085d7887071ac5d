// Stand-in for Play services ads' internal class zzam (obfuscated in the SDK, not served here): only the members the merged code in app/shared/TaggedWrapper.java uses.
package com.google.android.gms.ads.nonagon.signalgeneration;

/** The result of initializing the signal-collection webview. */
public class zzam {
}
