package app.upload

import mivatia.ai.MivaTiaApplication

/** The Firebase Storage bucket the app uploads to. */
object StorageConfig {

    /**
     * "gs://" plus the project's bucket, read from the string resource google_storage_bucket (the
     * resource google-services generates from the project config).
     */
    @JvmStatic
    val BUCKET_URL: String
        get() {
            val context = MivaTiaApplication.appContext
            val id = context.resources.getIdentifier("google_storage_bucket", "string", context.packageName)
            return "gs://" + context.getString(id)
        }
}
