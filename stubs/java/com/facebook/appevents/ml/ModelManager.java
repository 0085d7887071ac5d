// Stand-in for the Facebook SDK's internal class ModelManager (facebook-core, not served here): only the members the merged code in app/imageload/ImageLoader.kt uses.
package com.facebook.appevents.ml;

/** On-device models of the Facebook SDK. No model is downloaded here, so nothing predicts. */
public final class ModelManager {

    private ModelManager() {
    }

    /** The model tasks callers name. */
    public enum Task {
        MTML_INTEGRITY_DETECT
    }

    /**
     * Runs the task's model on one row of dense features and texts per input; null when the model
     * is not loaded, which is always the case here.
     */
    public static String[] predict(Task task, float[][] denses, String[] texts) {
        return null;
    }
}
