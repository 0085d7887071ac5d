package app.flow.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcelable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renrafen.lib.config.GlobalConfig;
import com.bumptech.glide.manager.s;
import com.lanbelor.ads.data.FlowAdData;
import com.lanbelor.ads.interstitial.flow.FlowInterstitialActivity;
import com.lanbelor.ads.utils.AdLinkUtils;
import com.lanbelor.ads.utils.AdLog;

import java.util.concurrent.atomic.AtomicLong;

import controller.AdController;
import enums.EnumUtils;
import app.ads.wrapper.AbstractActivityAd;

/**
 * Represents a FlowInterstitial ad that can be shown to users.
 * It allows loading the ad, monitoring its state, and triggering display actions.
 */
public final class FlowInterstitialController extends AbstractActivityAd {

    public final FlowAdData adData;
    public final long broadcastId;
    public volatile int state;

    public final s receiver =
            new s(this, 6);

    /**
     * FlowInterstitialController constructor
     * @param controller {@link AdController} object associated with this ad.
     */
    public FlowInterstitialController(AdController controller, FlowAdData adData) {
        super(controller);

        this.adData = adData;

        // Takes the next id from the shared counter, wrapping back to 1 before Long.MAX_VALUE
        AtomicLong counter;
        long current;
        long next;
        do {
            counter = AdLinkUtils.idCounter;
            current = counter.get();
            next = 1L;
            long incremented = current + 1L;
            if (incremented <= 9223372036854775806L) {
                next = incremented;
            }
        } while (!counter.compareAndSet(current, next));
        this.broadcastId = current;
        // idle
        state = 1;
    }

    @Override
    public final void onLoad() {
        transitionTo(5);
        release();
    }

    /**
     * Checks if the ad is ready to be displayed.
     * @return {@code true} if the ad is ready, otherwise {@code false}.
     */
    @Override
    public final boolean isReady() {
        return state == 3;
    }

    /**
     * Initiates the display of the ad to the user.
     * @param activity The activity from which the ad should be shown.
     */
    @Override
    public final void show(Activity activity) {
        transitionTo(4);
    }

    // States: 1 idle, 2 loading, 3 ready, 4 showing, 5 destroyed.
    // Events: 1 reset, 2 load, 3 loaded, 4 show, 5 destroy.
    public final synchronized void transitionTo(int event) {
        switch (EnumUtils.ordinal(state)) {
            default:
                // Ignored
                break;

            case 0:switch (event) {
                default:
                    // Ignored
                    break;
                case 2: {
                    state = 2;

                    // Registers the BroadcastReceiver
                    LocalBroadcastManager.getInstance(getContext())
                            .registerReceiver(receiver, new IntentFilter() {{
                                addAction("com.renrafen.action.interstitial.show");
                                addAction("com.renrafen.action.interstitial.dismiss");
                                addAction("com.renrafen.action.interstitial.click");
                            }});

                    // Notifies loading event
                    adListener.onAdStart(this);
                    break;
                }
                case 5: destroy(); break;
                case 4:AdLog.logConfig("No interstitial loading or loaded.", null); break;
            }
                break;
            case 4: AdLog.logConfig("FlowInterstitial destroyed. Ignoring all requests.", null); break;
            case 1:switch (event) {
                default:
                    // Ignored
                    break;
                case 3:
                    state = 3;
                    adListener.onAdComplete(this);
                    break;
                case 4:
                    AdLog.logConfig("Interstitial is not ready to be shown yet.", null);
                    break;
                case 5:destroy();break;
                case 1:state = 1;break;
            }
                break;
            case 2:switch (event) {
                default:
                    // Ignored
                    break;
                case 2:
                    AdLog.logConfig("Interstitial already loaded. Not loading another.", null);
                    break;
                case 4: {
                    Context context = getContext();
                    FlowAdData adData = this.adData;
                    long broadcastId = this.broadcastId;

                    // The activity class may be overridden through the global config
                    Class<? extends Activity> activityClass = (Class<? extends Activity>) GlobalConfig.getInstance().getGlobalConfig("key_flow_interstitial_activity");
                    if (activityClass == null) {
                        activityClass = FlowInterstitialActivity.class;
                    }
                    Intent intent = new Intent(context, activityClass);
                    intent.putExtra("key_flow_data", (Parcelable) adData);
                    intent.putExtra("flow_broadcast_identifier", broadcastId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    context.startActivity(intent);
                    state = 4;

                    break;
                }
                case 5:
                    destroy();
                    break;
            }
                break;
            case 3:switch (event) {
                default:
                    // Ignored
                    break;
                case 1:
                    state = 1;
                    break;
                case 2:
                    AdLog.logConfig("Interstitial already showing. Not loading another.", null);
                    break;
                case 4:
                    AdLog.logConfig("Already showing an interstitial. Cannot show it again.", null);
                    break;
                case 5:
                    destroy();
                    break;
            }
                break;
        }
    }

    public final void destroy() {
        state = 5;
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    }
}
