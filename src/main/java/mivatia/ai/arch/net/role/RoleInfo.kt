package mivatia.ai.arch.net.role

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel2.TypedParcelCreator
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import mivatia.ai.arch.net.role.bean.ServerRoleInfo

/**
 * A role (character) as the app shows and chats with it. [id] is the local/chat id, [roleId] the
 * server's role id. Built from server beans ([ServerRoleInfo.toRoleInfo], CharacterData,
 * AutoRoleInfo) or read with Gson from the bundled role config (field names as the server's).
 */
@Keep
data class RoleInfo(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("gender")
    val gender: Int = -1,
    @SerializedName("paid")
    @JsonAdapter(FlagAdapter::class)
    val paid: Boolean = false,
    @SerializedName("card_image")
    val cardImage: String = "",
    @SerializedName("bg_image")
    val backgroundImage: String = "",
    @SerializedName("avatar_image")
    val avatarImage: String = "",
    @SerializedName("model_id")
    val modelId: Int = 0,
    @SerializedName("messages")
    val messages: Int = 0,
    @SerializedName("connectors")
    val connectors: Int = 0,
    @SerializedName("role_id")
    val roleId: Int = 0,
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("brief_intro")
    val briefIntro: String = "",
    @SerializedName("first")
    val firstMessage: String = "",
    @SerializedName("nick_name")
    val createBy: String = "",
    @SerializedName("tags")
    val tags: List<TagData> = emptyList(),
    @SerializedName("permission")
    val permissionType: Int = 0,
    @SerializedName("min_version")
    val minVersion: Int = 0,
    @SerializedName("system_prompt")
    val systemPrompt: String = "",
    @SerializedName("more_example_questions")
    val exampleQuestions: List<MoreExampleQuestion> = emptyList(),
    @SerializedName("more_example_art")
    val exampleArts: List<ExampleArt> = emptyList(),
) : Parcelable {

    /** A fresh config row for this role (keyed by [roleId]; memory and persona empty). */
    fun toEntity(): mivatia.ai.arch.db.entity.RoleConfigEntity =
        mivatia.ai.arch.db.entity.RoleConfigEntity(roleId)

    /** The permission as the analytics events report it. */
    val permissionEventValue: String
        get() = permissionType.toString()

    override fun describeContents(): Int = 0

    /**
     * Field order is the one the shared creator reads back (its default branch); the lists are
     * written as a count followed by the items.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeInt(gender)
        out.writeInt(if (paid) 1 else 0)
        out.writeString(cardImage)
        out.writeString(backgroundImage)
        out.writeString(avatarImage)
        out.writeInt(modelId)
        out.writeInt(messages)
        out.writeInt(connectors)
        out.writeInt(roleId)
        out.writeInt(type)
        out.writeString(briefIntro)
        out.writeString(firstMessage)
        out.writeString(createBy)
        out.writeInt(tags.size)
        for (tag in tags) tag.writeToParcel(out, flags)
        out.writeInt(permissionType)
        out.writeInt(minVersion)
        out.writeString(systemPrompt)
        out.writeInt(exampleQuestions.size)
        for (question in exampleQuestions) question.writeToParcel(out, flags)
        out.writeInt(exampleArts.size)
        for (art in exampleArts) art.writeToParcel(out, flags)
    }

    companion object {
        /** A role with every field at its default, used before or instead of a loaded role. */
        @JvmField
        val empty: RoleInfo = RoleInfo()

        @JvmStatic
        fun empty(): RoleInfo = empty

        /** The placeholder role a chat screen holds until its role is loaded. */
        @JvmStatic
        fun defaultRole(): RoleInfo = empty

        // Type 10 has no branch of its own in the shared creator, so it reads a RoleInfo.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RoleInfo> =
            TypedParcelCreator<RoleInfo>(10) as Parcelable.Creator<RoleInfo>
    }
}

/**
 * The app's role from the server bean: `id` stays the id, `role_id` becomes [RoleInfo.roleId],
 * `paid == 1` means paid, the creator is `nick_name`.
 */
fun ServerRoleInfo.toRoleInfo(): RoleInfo = RoleInfo(
    id = id,
    name = name,
    gender = gender,
    paid = paid == 1,
    cardImage = card_image,
    backgroundImage = bg_image,
    avatarImage = avatar_image,
    messages = messages,
    connectors = connectors,
    roleId = role_id,
    type = type,
    briefIntro = brief_intro,
    firstMessage = first,
    createBy = nick_name,
    tags = tags ?: emptyList(),
    permissionType = permission,
    minVersion = min_version,
    exampleQuestions = more_example_questions ?: emptyList(),
    exampleArts = more_example_art ?: emptyList(),
)

/** Reads a flag sent as 0/1, "0"/"1" or true/false (the server sends `paid` as a number); writes 0/1. */
internal class FlagAdapter : TypeAdapter<Boolean>() {
    override fun write(out: JsonWriter, value: Boolean?) {
        if (value == null) out.nullValue() else out.value(if (value) 1 else 0)
    }

    override fun read(reader: JsonReader): Boolean {
        return when (reader.peek()) {
            JsonToken.BOOLEAN -> reader.nextBoolean()
            JsonToken.NUMBER -> reader.nextDouble() != 0.0
            JsonToken.STRING -> reader.nextString().let { it == "1" || it.equals("true", ignoreCase = true) }
            JsonToken.NULL -> {
                reader.nextNull()
                false
            }
            else -> {
                reader.skipValue()
                false
            }
        }
    }
}
