/*
 * Declares callbacks for a runnable check and an ad's start, view change, end and cancel.
 */
package transition;

import android.view.View;

public interface AdEventListener {
  boolean isRunnable();

  void onStart();

  void onViewChanged(View view);

  void onEnd();

  void onCancel();
}
