package app.base2;

/**
 * Base of the process-details value of a crash/session report ({@link ProcessDetails}: a running
 * process of the app with its name, pid, importance and whether it is the default process). The
 * value class carries all of it; this base only gives it its type.
 */
public abstract class DrawTaskRepository {
}
