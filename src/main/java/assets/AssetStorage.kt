package assets

import appcontext.AppContextProvider
import java.io.File

/** Where downloaded model and rule files are kept. */
object AssetStorage {
    private const val DIRECTORY_NAME = "facebook_ml"

    /** The asset directory under the app's files dir, created on first use; null if it can't be. */
    @JvmStatic
    fun directory(): File? {
        val dir = File(AppContextProvider.getAppContext().filesDir, DIRECTORY_NAME)
        return if (dir.exists() || dir.mkdirs()) dir else null
    }
}
