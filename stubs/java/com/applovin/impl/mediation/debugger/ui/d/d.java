// Stand-in for the AppLovin SDK's internal class d (the mediation debugger's list view, obfuscated in the SDK, not served here): only the members the merged code in androidx/privacysandbox/ads/adservices/java/internal/a.java uses.
package com.applovin.impl.mediation.debugger.ui.d;

/** The mediation debugger's list; a is told which row of which list was clicked. */
public class d {
    public interface a {
        void onClick(com.applovin.impl.mediation.debugger.ui.d.a source, c_2 item);
    }
}
