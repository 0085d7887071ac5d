/*
 * Provider whose get returns one of three objects, chosen by a kind fixed at construction: 1 gives
 * the component's app handle, 2 its config handle, and any other value the SessionManager
 * singleton.
 */
package app.perf;

import com.google.firebase.perf.session.SessionManager;

import firebase.AppHandle;
import firebaseconfig.ConfigHandle;
import inject.InstanceProvider;
import perfmodule.ServiceComponent;
import util.Checks;

public final class ServiceProvider implements InstanceProvider {
  public final int kind;
  public ServiceComponent source;

  public ServiceProvider(ServiceComponent serviceComponent, int i) {
    this.kind = i;
    this.source = serviceComponent;
  }

  @Override
  public final Object get() {
    // Each result goes through Checks.checkNotNull before it is returned; kinds such as 0 or 3
    // both fall to the default branch.
    switch (this.kind) {
      case 1:
        AppHandle firebaseApp = this.source.appHandle;
        Checks.checkNotNull(firebaseApp);
        return firebaseApp;
      case 2:
        ConfigHandle configHandle = this.source.configHandle;
        Checks.checkNotNull(configHandle);
        return configHandle;
      default:
        this.source.getClass();
        SessionManager sessionManager = SessionManager.getInstance();
        Checks.checkNotNull(sessionManager);
        return sessionManager;
    }
  }
}
