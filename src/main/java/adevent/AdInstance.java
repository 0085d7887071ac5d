package adevent;

/**
 * The content of a loaded ad as the placeholder controllers of the parallel loader show it: title,
 * description, eCPM and priority of the ad.
 */
public interface AdInstance {

    String getTitle();

    String getDescription();

    int getEcpm();

    int getPriority();
}
