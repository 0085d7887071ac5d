/*
 * Declares a single callback that receives a CrashlyticsSession result.
 */
package logging;

import app.util.CrashlyticsSession;

public interface Callback {
  void onEvent2(CrashlyticsSession result);
}
