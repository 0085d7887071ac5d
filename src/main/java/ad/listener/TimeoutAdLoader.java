/*
 * CachingAdLoader that, at construction, schedules a task on the main thread after the controller
 * data's maximum load time, and reports type 0.
 */
package ad.listener;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.w_2;
import com.lanbelor.ads.data.ControllerData;

import adlistener.AdEventTarget;
import app.flow.callback.AdInteractionListener;
import ads.manager.AdRequestManager;

import java.util.List;

public final class TimeoutAdLoader extends CachingAdLoader {
  public TimeoutAdLoader(
      AdRequestManager adRequestManager,
      AdEventTarget adEventTarget,
      AdInteractionListener adInteractionListener,
      ControllerData controllerData,
      List list) {
    super(adRequestManager, adEventTarget, adInteractionListener, list);
    // The delay is in milliseconds, and the timer starts when the loader is built, not when
    // startLoad runs.
    new Handler(Looper.getMainLooper())
        .postDelayed(new w_2(this, 3), controllerData.getLoadMaxTime());
  }

  @Override
  public final int getType() {
    return 0;
  }
}
