package adevent;

/**
 * A loaded ad that a placeholder controller delegates its content to (splash and rewarded
 * placeholders of the parallel loader).
 */
public interface AdDelegate extends AdInstance {
}
