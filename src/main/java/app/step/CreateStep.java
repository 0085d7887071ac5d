package app.step;

/**
 * One step of the role-create wizard. A step keeps a state ({@link #STATE_NONE},
 * {@link #STATE_IN_PROGRESS}, {@link #STATE_FINISHED}) and a {@link StepData} draft, and builds
 * the page that shows it. A step with pages of its own is a {@link roledata.CreateStep}.
 * <p>
 * Implementations override {@link #getState()}, {@link #getData()}, {@link #clear()} and at least
 * one method of each group below; the other names of a group forward to it:
 * <ul>
 * <li>store the draft: {@link #setData}, {@link #saveData}, {@link #putData}, {@link #applyData}, {@link #updateData}</li>
 * <li>mark in progress: {@link #markInProgress}, {@link #markStarted}, {@link #start}</li>
 * <li>mark finished: {@link #markFinished}, {@link #complete}, {@link #save}, {@link #saveState}</li>
 * </ul>
 */
public interface CreateStep {
    int STATE_NONE = 0;
    int STATE_IN_PROGRESS = 1;
    int STATE_FINISHED = 2;

    int getState();

    StepData getData();

    /** Resets the draft and the state to {@link #STATE_NONE}. */
    void clear();

    default void setData(StepData data) {
        saveData(data);
    }

    default void saveData(StepData data) {
        setData(data);
    }

    default void putData(StepData data) {
        setData(data);
    }

    default void applyData(StepData data) {
        setData(data);
    }

    default void updateData(StepData data) {
        setData(data);
    }

    default void markInProgress() {
        markStarted();
    }

    default void markStarted() {
        start();
    }

    default void start() {
        markInProgress();
    }

    /** Marks the stored draft as finished: the page calls it when it moves on. */
    default void save() {
        markFinished();
    }

    /** Marks the stored draft as finished: the page calls it when it moves on. */
    default void saveState() {
        markFinished();
    }

    default void markFinished() {
        complete();
    }

    default void complete() {
        markFinished();
    }

    /** Stores {@code data} as the finished draft. */
    default void done(StepData data) {
        setData(data);
        markFinished();
    }

    default boolean isIncomplete() {
        return getState() != STATE_FINISHED;
    }

    /** Builds the page (a Fragment) that shows this step in its current position. */
    Object createFragment();

    /** The page to show for this step now. */
    default Object currentResult() {
        return createFragment();
    }

    /** Called when the wizard leaves this step. */
    default void onExit() {
    }
}
