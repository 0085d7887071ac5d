package signals;

/**
 * The signals side of SCAR requests: the settings the Google requests of the SCAR loaders are built
 * with (the request agent they name).
 */
public final class SignalsFactory {

    /** The settings of the signal requests. */
    public static final class Settings {
        public final String requestAgent;

        public Settings(String requestAgent) {
            this.requestAgent = requestAgent;
        }
    }

    public final Settings settings;

    public SignalsFactory(Settings settings) {
        this.settings = settings;
    }
}
