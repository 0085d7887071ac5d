package app.background;

/**
 * A task that {@link FacebookNativeAd} posts after an impression (kind 0): once the refresh delay
 * has passed, the ad loads again, unless it has been released meanwhile.
 */
public final class DelayedAdTask implements Runnable {

    public final Object owner;

    public final int kind;

    public DelayedAdTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default: {
                FacebookNativeAd ad = (FacebookNativeAd) owner;
                if (!ad.released) {
                    ad.loadAd(null);
                }
                break;
            }
        }
    }
}
