package app.time;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/**
 * Fetches the config: a fetch within the minimum interval of the last successful one is answered
 * from the cache (a null result); otherwise the fetcher runs with the given headers.
 */
public class TtsDoneLambda {
    /** Read before each fetch (value not in the tree). */
    public static final int[] KEYS = new int[0];

    /** Runs one fetch from the server with extra headers. */
    public interface Fetcher {
        Task fetch(Map headers);
    }

    public final FetchStore fetchStore;
    private final Fetcher fetcher;

    public TtsDoneLambda(FetchStore fetchStore, Fetcher fetcher) {
        this.fetchStore = fetchStore;
        this.fetcher = fetcher;
    }

    public Task fetch(long minimumIntervalSeconds, Task previous, Map headers) {
        long sinceLast = System.currentTimeMillis() - fetchStore.getLastFetchTime();
        if (minimumIntervalSeconds > 0 && sinceLast < minimumIntervalSeconds * 1000L) {
            return Tasks.forResult(null);
        }
        return fetcher.fetch(headers);
    }
}
