/*
 * Holds a shared boxed Long constant whose value is zero.
 */
package constants;

public abstract class Defaults {
  public static final Long zero = 0L;
}
