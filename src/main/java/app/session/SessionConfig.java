/*
 * Holds the ConfigSource it is given; loading the class also builds and discards a
 * MultiRoleHolder(5).
 */
package app.session;

import app.core.MultiRoleHolder;
import app.firebase.ConfigSource;

public final class SessionConfig {

  /** Default state flag value. */
  public static final int DEFAULT_STATE = 0;

  static {
    new MultiRoleHolder(5);
  }

  public final ConfigSource config;

  public SessionConfig(ConfigSource config) {
    this.config = config;
  }

}
