/*
 * Gets id, session id, progress, error code and count; gets and sets state and start time; sets
 * priority.
 */
package session2;

public interface ConvDrawItem {
    long getId();

    long getSessionId();

    int getState();

    void setState(int state);

    int getProgress();

    void setPriority(int priority);

    long getStartTime();

    void setStartTime(long startTime);

    int getErrorCode();

    int getCount();
}
