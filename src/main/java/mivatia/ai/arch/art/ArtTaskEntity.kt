/*
 * Holds the mutable state of one generation task: parameters stored as a JSON string, status,
 * failure cause and a bitmask of ArtTask.Flag values. The flag helpers read and edit single bits
 * of flags. needQuery reports whether the task is still pending, and des turns failType into a
 * user-facing message. writeToParcel stores enums by name in a fixed field order, and CREATOR must
 * read the fields back in that same order.
 */
package mivatia.ai.arch.art

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import json.JsonUtils
import params.IParameter
import app.parcel2.TypedParcelCreator
import app.ui.UiUtils
import mivatia.ai.R

@Keep
data class ArtTaskEntity(
    var id: Long,
    var parameter: String?,
    var serverId: String? = null,
    var status: ArtTask.Status = ArtTask.Status.IN_THE_LINE,
    var createTime: Long = 0L,
    var flags: Int = 0,
    var failType: ArtTask.FailType = ArtTask.FailType.DEFAULT,
    var imageUrls: List<String>? = null,
    var selectedPos: Int = 0,
) : Parcelable {
    /**
     * Checks every bit of the flag: with flags 0x22, WHEN_VIP (0x2) and SAMPLE_PROMPT (0x20) are
     * true and DELETE (0x10) is false.
     */
    fun hasFlag(flag: ArtTask.Flag): Boolean = (flags and flag.value) == flag.value

    fun addFlag(flag: ArtTask.Flag) { flags = flags or flag.value }

    /**
     * Clears only this flag's bit, so 0x22 with SAMPLE_PROMPT removed leaves 0x02; clearing a flag
     * that is not set changes nothing.
     */
    fun removeFlag(flag: ArtTask.Flag) { flags = flags and flag.value.inv() }

    /**
     * SUCCESS, FAILURE and STOPPED all return false.
     */
    fun needQuery(): Boolean = status === ArtTask.Status.IN_THE_LINE || status === ArtTask.Status.GENERATING

    /**
     * The when covers every FailType, so adding a constant forces a new branch; the limit and
     * usage-up causes show VIP-specific text when WHEN_VIP is set.
     */
    fun des(): String = when (failType) {
        ArtTask.FailType.SERVER_FREQUENCY_LIMIT, ArtTask.FailType.SERVER_USAGE_UP -> if (hasFlag(ArtTask.Flag.WHEN_VIP)) {
            UiUtils.getString2(R.string.generate_task_create_failed_subtitle_vip)
        } else {
            UiUtils.getString2(R.string.generate_task_create_failed_subtitle)
        }
        ArtTask.FailType.SERVER_SENSITIVE_WORDS -> UiUtils.getString2(R.string.generate_task_create_failed_sensitive)
        ArtTask.FailType.CLIENT_NET_ERROR, ArtTask.FailType.CLIENT_REQUEST_ERROR -> UiUtils.getString2(R.string.generate_task_create_no_internet)
        ArtTask.FailType.DEFAULT, ArtTask.FailType.CLIENT_ERROR, ArtTask.FailType.CLIENT_TIMEOUT, ArtTask.FailType.CLIENT_PARAMS_ERROR,
        ArtTask.FailType.SERVER_PARAMS_ERROR, ArtTask.FailType.SERVER_ERROR, ArtTask.FailType.SERVER_VIP_NOT_MATCH ->
            UiUtils.getString2(R.string.generate_task_create_failed)
        ArtTask.FailType.CLIENT_UPLOAD_ERROR -> UiUtils.getString2(R.string.generate_task_create_failed)
    }

    /**
     * parameter, createTime, flags and selectedPos are kept; serverId and imageUrls become empty
     * values, not null.
     */
    fun reset() {
        id = -1
        status = ArtTask.Status.IN_THE_LINE
        failType = ArtTask.FailType.DEFAULT
        serverId = ""
        imageUrls = listOf()
    }

    /**
     * Returns null when parameter is null or the JSON is malformed, and prints the stack trace for
     * malformed JSON; reified T gives JsonUtils.createType the target type.
     */
    inline fun <reified T : IParameter> getTaskParameter(): T? {
        try {
            parameter?.let {
                return Gson().fromJson<T?>(it, JsonUtils.createType<T>())
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * On any exception, parameter keeps its previous value; returning this allows call chaining.
     */
    inline fun <reified T : IParameter> setTaskParameter(iParameter: T): ArtTaskEntity {
        try {
            val type = JsonUtils.createType<T>()
            parameter = Gson().toJson(iParameter, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Enums are written as their names, so renaming a constant breaks reading of parcels that were
     * already written.
     */
    override fun writeToParcel(parcel: Parcel, parcelableFlags: Int) {
        parcel.writeLong(id)
        parcel.writeString(parameter)
        parcel.writeString(serverId)
        parcel.writeString(status.name)
        parcel.writeLong(createTime)
        parcel.writeInt(flags)
        parcel.writeString(failType.name)
        parcel.writeStringList(imageUrls)
        parcel.writeInt(selectedPos)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable mechanism requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ArtTaskEntity> = TypedParcelCreator(17)
    }
}
