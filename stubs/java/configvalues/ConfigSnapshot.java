// Stand-in for Firebase Remote Config's internal class ConfigSnapshot (its fetched config container, obfuscated in the SDK, not served here): only the members the merged code in androidx/room/e_2.kt uses.
package configvalues;

/** The config values one fetch activated (the branch only passes it to its listener). */
public class ConfigSnapshot {
}
