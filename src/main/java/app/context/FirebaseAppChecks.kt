package app.context

import com.google.firebase.FirebaseApp

/**
 * Fails with IllegalStateException("FirebaseApp was deleted") once the app is deleted, as every
 * FirebaseApp read does (the public getter runs the SDK's own check).
 */
internal fun FirebaseApp.ensureActive() {
    applicationContext
}
