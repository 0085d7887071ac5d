/*
 * Holds a shared boxed Boolean default whose value is false.
 */
package veldevel;

public abstract class PerfFlags {
  public static final Boolean defaultEnabled = Boolean.FALSE;
}
