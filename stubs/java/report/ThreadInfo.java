// Stand-in for Firebase Crashlytics's internal class ThreadInfo (report model, obfuscated in the SDK, not served here): only the members the merged code in app/dispatch/CallbackDispatcher.kt uses.
package report;

import java.util.List;

/** One thread of a crash report: its name, importance and stack frames. */
public final class ThreadInfo {

    public final String name;
    public final int importance;
    public final List<?> frames;

    public ThreadInfo(String name, int importance, List<?> frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
