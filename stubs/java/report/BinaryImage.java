// Stand-in for Firebase Crashlytics's internal class BinaryImage (report model, obfuscated in the SDK, not served here): only the members the merged code in app/dispatch/CallbackDispatcher.kt uses.
package report;

/** One loaded binary of a crash report; uuid is optional (null when absent). */
public final class BinaryImage {

    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public BinaryImage(long baseAddress, long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }
}
