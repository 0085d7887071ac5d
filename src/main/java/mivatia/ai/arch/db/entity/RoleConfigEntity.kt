package mivatia.ai.arch.db.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.login.AuthManager
import kotlinx.parcelize.Parcelize

/**
 * Each user has at most one config row per role, enforced by the unique index on role_id and
 * user_id.
 */
@Parcelize
@Entity(tableName = "role_config", indices = [Index(value = ["role_id", "user_id"], unique = true, name = "index_role_id")])
data class RoleConfigEntity(
    @ColumnInfo(name = "role_id") val roleId: Int,
    @ColumnInfo(name = "memory") var memory: String = "",
    @ColumnInfo(name = "userPersonaName") var personaName: String = "",
    @ColumnInfo(name = "userPersonaGender") var personaGender: Int = -1,
    @ColumnInfo(name = "userPersonaDesc") var personaDes: String = "",
    @ColumnInfo(name = "insert_date") val insertDate: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "update_date") var updateDate: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "user_id") val userId: String = AuthManager.getUid(),
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0
) : Parcelable {

    fun buildUserPrompt(): String {
        val promptList = mutableListOf<String>()
        if (personaName.isNotEmpty()) {
            promptList.add("User's name: $personaName")
        }
        // Gender -1 means unset. Values other than 0 to 2 still add a line, with an empty gender.
        if (personaGender != -1) {
            val genderStr = when (personaGender) {
                0 -> "Male"
                1 -> "Female"
                2 -> "Non-binary"
                else -> ""
            }
            promptList.add("User's gender: $genderStr")
        }
        if (personaDes.isNotEmpty()) {
            promptList.add("Other information about User: $personaDes")
        }
        return if (promptList.isEmpty()) {
            ""
        } else {
            // For example, a name and a gender give the header, a newline, then "User's name: A;
            // User's gender: Male".
            promptList.joinToString("; ", prefix = "Please remember the information of the user who is chatting with you：\n")
        }
    }

    /**
     * This uses the same unset checks as buildUserPrompt, so it returns true exactly when that
     * prompt would be non-empty.
     */
    fun hasPersonaInfo(): Boolean =
        personaName.isNotEmpty() || personaGender != -1 || personaDes.isNotEmpty()

    /**
     * Whether this config offers the memory page (ManageViews shows its item once the role's
     * config is loaded). Every role's config can hold a memory, set or not: the chat's memory click
     * logs "notset" for an empty one, and the item's marker shows whether [memory] is set.
     */
    val hasMemory: Boolean
        get() = true

    /** Whether this config offers the persona page; like [hasMemory], whether or not one is set. */
    val hasPersona: Boolean
        get() = true

    /** An independent copy with the same values (all fields are immutable values). */
    fun deepCopy(): RoleConfigEntity = copy()
}
