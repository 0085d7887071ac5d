/*
 * Holds the auto-create types: a cancellation whose message is "Stopped", and a Parcelable pair of
 * role info and art task.
 */
package mivatia.ai.ui.role.create.auto

import android.os.Parcelable
import java.util.concurrent.CancellationException
import kotlinx.parcelize.Parcelize
import mivatia.ai.arch.art.ArtTaskEntity
import mivatia.ai.arch.net.role.AutoRoleInfo

class AutoCreateOperation {
    class StopCancellationException : CancellationException("Stopped")

    @Parcelize
    data class Data(val autoRoleInfo: AutoRoleInfo, val artTaskEntity: ArtTaskEntity) : Parcelable {
    }
}
