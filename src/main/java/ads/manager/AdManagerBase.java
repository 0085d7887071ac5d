/*
 * Holds the identity and lifetime state of an ad manager: the activity (held weakly so it can
 * still be collected), ad type, placement and unit ids, the listener, and a requestId made once
 * per instance by hashing type name, time, a random UUID, the device id and a process-wide counter
 * value. destroy flips the destroyed flag once and posts it to destroyedLiveData for observers.
 */
package ads.manager;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.renrafen.lib.config.GlobalConfig;
import com.renrafen.lib.device.DeviceId;
import com.renrafen.lib.tools.MD5Util;
import com.lanbelor.ads.utils.IdGenerator;

import ad.delegate.AdEventDispatcher;

import ads.common.Destroyable;
import ad.interaction.AdInteractionListener;
import ads.model.AdTypeNames;
import ads.request.AdRequestEvent;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * <p>基础广告管理类</p>
 */
public abstract class AdManagerBase implements Destroyable {

    public final WeakReference<Activity> activityRef;
    public final int adType;
    public final String placementId;
    public final String adUnitId;
    public final String requestId;               //负责每一次的请求归属
    public final AdInteractionListener listener;
    public final MutableLiveData<Boolean> destroyedLiveData = new MutableLiveData<>();
    public boolean destroyed;
    /** A keep-alive manager's ads keep their platform ad objects when released (for reuse); false: released ads are destroyed. */
    public boolean isKeepAlive;

    public AdRequestEvent adRequest;

    public AdManagerBase(final Activity activity, final int adType, final String placementId, final String adUnitId, final AdEventDispatcher listener){
        this.activityRef = new WeakReference<>(activity);
        this.adType = adType;
        this.placementId = placementId;
        this.adUnitId = adUnitId;
        this.listener = listener;

        //adid4每次唯一
        StringBuilder idBuilder = new StringBuilder().append(AdTypeNames.typeName(adType)).append("_")
                .append(System.currentTimeMillis()).append("_")
                .append(UUID.randomUUID().toString()).append("_")
                .append(DeviceId.getDeviceId(getContext())).append("_");
        // Takes and advances the shared IdGenerator counter without a lock: if another thread
        // changes it between get and compareAndSet the loop retries, so two managers built at the
        // same moment do not append the same value.
        AtomicLong counter;
        long current;
        long next;
        do {
            counter = IdGenerator.counter;
            current = counter.get();
            next = 1L;
            long incremented = current + 1L;
            // 计数接近上限时回到 1
            if (incremented <= 9223372036854775806L) {
                next = incremented;
            }
        } while (!counter.compareAndSet(current, next));
        this.requestId = MD5Util.MD5(idBuilder.append(current).toString());
    }

    /**
     * Uses the global application context rather than the activity, so it keeps working after the
     * weakly held activity is gone; the constructor already relies on it for the device id.
     */
    public final Context getContext(){
        return GlobalConfig.getInstance().getGlobalContext();
    }

    @Override
    public final void destroy(){
        if(!destroyed) {
            destroyed = true;
            destroyedLiveData.setValue(true);
        }
    }

}
