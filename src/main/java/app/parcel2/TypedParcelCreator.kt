/*
 * Rebuilds Parcelable objects of many unrelated classes from a Parcel, with the integer given at
 * construction choosing which class one creator instance builds. createFromParcel and newArray
 * both dispatch on that integer through read and arrayFor, so the two maps have to stay in step.
 * Branches 0 to 7 read the SafeParcel format, walking tagged fields until the object's end offset.
 * The other branches read plain values in a fixed order that must mirror the order the writer
 * used. Any type value with no branch of its own falls through to the RoleInfo reader in both
 * maps.
 */
package app.parcel2

import android.os.Bundle
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.internal.firebase_auth_api.zzags
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.EmailAuthCredential
import com.google.firebase.auth.FacebookAuthCredential
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.google.firebase.auth.TwitterAuthCredential
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.auth.zzf
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.metrics.Counter
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.util.Timer
import com.lanbelor.ads.avazusdk.data.SimpleAdData
import com.lanbelor.ads.data.FlowAdData
import com.lanbelor.ads.data.FlowMsg
import com.tencent.mmkv.ParcelableMMKV
import mivatia.ai.arch.art.ArtTask.FailType
import mivatia.ai.arch.art.ArtTask.Status
import mivatia.ai.arch.art.ArtTaskEntity
import mivatia.ai.arch.auth.impl.google.GoogleAuthHandler
import mivatia.ai.arch.billing.RoleAndType
import mivatia.ai.arch.db.entity.AnswerEntity
import mivatia.ai.arch.db.entity.ConvEntity
import mivatia.ai.arch.db.entity.ConvSessionEntity
import mivatia.ai.arch.db.entity.RoleConfigEntity
import mivatia.ai.arch.net.role.AutoRoleInfo
import mivatia.ai.arch.net.role.CharacterData
import mivatia.ai.arch.net.role.ExampleArt
import mivatia.ai.arch.net.role.MoreExampleQuestion
import mivatia.ai.arch.net.role.RoleCategory
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.arch.net.role.TagData

/**
 * 自定义 Parcelable Creator，通过内部标识区分实现，可复用同一个 Creator 对象。
 */
class TypedParcelCreator<T>(@JvmField val type: Int) : Parcelable.Creator<T> {

    /** Callers name the element type: the branch picked by [type] builds exactly that class. */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = read(parcel) as T

    /**
     * Returns an empty array of the class chosen by type. The unchecked cast only changes the
     * static type, so the runtime element class comes from arrayFor.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = arrayFor(size) as Array<T?>

    /**
     * Returns the decoded object; branch 16 is the only one that can return null. Each branch must
     * consume exactly the bytes its writer produced, so a parcel holding several objects stays
     * aligned for the next read. Reading one value too many or too few shifts every later field.
     */
    private fun read(parcel: Parcel): Any? {
        when (type) {
            0 -> {
                var str1: String? = null
                var str2: String? = null
                // validateObjectHeader reads the object header and returns the absolute data
                // position where this object ends, which bounds the loop below.
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    // Each field starts with one header int, and the whole header is passed on so
                    // the read call can find the field's length.
                    val prop = parcel.readInt()
                    when (prop.toChar()) {
                        '\u0001' -> str1 = SafeParcelReader.createString(parcel, prop)
                        '\u0002' -> str2 = SafeParcelReader.createString(parcel, prop)
                        else -> SafeParcelReader.skipUnknownField(parcel, prop)
                    }
                }
                // ensureAtEnd throws when the loop stopped anywhere but exactly at end, so a field
                // whose size ran past the object is reported rather than leaving the parcel
                // misaligned.
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Fields absent from the parcel stay null, so either string may be null here.
                return TwitterAuthCredential(str1, str2)
            }

            // Field ids in this layout start at 2. Each boolean defaults to false when its field
            // is missing.
            1 -> {
                var str1: String? = null
                var str2: String? = null
                var flag1 = false
                var flag2 = false
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val prop = parcel.readInt()
                    when (prop.toChar()) {
                        '\u0002' -> str1 = SafeParcelReader.createString(parcel, prop)
                        '\u0003' -> str2 = SafeParcelReader.createString(parcel, prop)
                        '\u0004' -> flag1 = SafeParcelReader.readBoolean(parcel, prop)
                        '\u0005' -> flag2 = SafeParcelReader.readBoolean(parcel, prop)
                        else -> SafeParcelReader.skipUnknownField(parcel, prop)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                return UserProfileChangeRequest(str1, str2, flag1, flag2)
            }

            2 -> {
                var str1: String? = null
                var str2: String? = null
                var str3: String? = null
                var str4: String? = null
                var flag1 = false
                var str5: String? = null
                var flag2 = false
                var str6: String? = null
                var int1 = 0
                var str7: String? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val prop = parcel.readInt()
                    // Ten fields with ids 1 to 10. '\b', '\t' and '\n' are the escapes for chars
                    // 8, 9 and 10, so they fill str6, int1 and str7.
                    when (prop.toChar()) {
                        '\u0001' -> str1 = SafeParcelReader.createString(parcel, prop)
                        '\u0002' -> str2 = SafeParcelReader.createString(parcel, prop)
                        '\u0003' -> str3 = SafeParcelReader.createString(parcel, prop)
                        '\u0004' -> str4 = SafeParcelReader.createString(parcel, prop)
                        '\u0005' -> flag1 = SafeParcelReader.readBoolean(parcel, prop)
                        '\u0006' -> str5 = SafeParcelReader.createString(parcel, prop)
                        '\u0007' -> flag2 = SafeParcelReader.readBoolean(parcel, prop)
                        '\b' -> str6 = SafeParcelReader.createString(parcel, prop)
                        '\t' -> int1 = SafeParcelReader.readInt(parcel, prop)
                        '\n' -> str7 = SafeParcelReader.createString(parcel, prop)
                        else -> SafeParcelReader.skipUnknownField(parcel, prop)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Arguments go in field-id order, and int1 stays 0 when field 9 is missing.
                return ActionCodeSettings(
                    str1,
                    str2,
                    str3,
                    str4,
                    flag1,
                    str5,
                    flag2,
                    str6,
                    int1,
                    str7
                )
            }

            // No field is kept here: every field, known or not, is skipped, and only the header
            // and the end check still bound the read. The result is built with no arguments.
            3 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val prop = parcel.readInt()
                    SafeParcelReader.skipUnknownField(parcel, prop)
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                return ForceResendingToken()
            }

            4 -> {
                var str1: String? = null
                var str2: String? = null
                var str3: String? = null
                // cat holds field 4, a nested object that zzags.CREATOR reads inside that field's
                // bounds. It stays null when the field is absent.
                var cat: zzags? = null
                var str4: String? = null
                var str5: String? = null
                var str6: String? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val prop = parcel.readInt()
                    when (prop.toChar()) {
                        '\u0001' -> str1 = SafeParcelReader.createString(parcel, prop)
                        '\u0002' -> str2 = SafeParcelReader.createString(parcel, prop)
                        '\u0003' -> str3 = SafeParcelReader.createString(parcel, prop)
                        '\u0004' ->
                            cat = SafeParcelReader.createParcelable(parcel, prop, zzags.CREATOR) as zzags?

                        '\u0005' -> str4 = SafeParcelReader.createString(parcel, prop)
                        '\u0006' -> str5 = SafeParcelReader.createString(parcel, prop)
                        '\u0007' -> str6 = SafeParcelReader.createString(parcel, prop)
                        else -> SafeParcelReader.skipUnknownField(parcel, prop)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // The seven values are passed in field-id order, 1 to 7.
                return zzf(
                    str1,
                    str2,
                    str3,
                    cat,
                    str4,
                    str5,
                    str6
                )
            }

            5 -> {
                // z holds field 5 but is passed first to the constructor below, so the argument
                // order here does not follow the field ids.
                var z = false
                var str1: String? = null
                var str2: String? = null
                var str3: String? = null
                var str4: String? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val read = parcel.readInt()
                    when (read.toChar()) {
                        '\u0001' ->
                            str1 = SafeParcelReader.createString(parcel, read)

                        '\u0002' ->
                            str2 = SafeParcelReader.createString(parcel, read)

                        '\u0003' ->
                            str3 = SafeParcelReader.createString(parcel, read)

                        '\u0004' ->
                            str4 = SafeParcelReader.createString(parcel, read)

                        '\u0005' ->
                            z = SafeParcelReader.readBoolean(parcel, read)

                        else ->
                            SafeParcelReader.skipUnknownField(parcel, read)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                return EmailAuthCredential(z, str1, str2, str3, str4)
            }

            6 -> {
                var str1: String? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val prop = parcel.readInt()
                    // Only field 1 is kept. If field 1 appears twice, the later value overwrites
                    // the earlier one, so the last one wins.
                    if (prop.toChar() != '\u0001') {
                        SafeParcelReader.skipUnknownField(parcel, prop)
                    } else {
                        str1 = SafeParcelReader.createString(parcel, prop)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                return FacebookAuthCredential(str1)
            }

            7 -> {
                var bundle: Bundle? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val prop = parcel.readInt()
                    // Only field 2, read as a Bundle, is kept; any other id is skipped.
                    if (prop.toChar() != '\u0002') {
                        SafeParcelReader.skipUnknownField(parcel, prop)
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, prop)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // bundle is null when the parcel had no field 2.
                return RemoteMessage(bundle)
            }

            // Here and in branches 9, 11, 13, 14 and 15, the class's own Parcel constructor does
            // the reading, so the wire order for these types is defined inside those classes.
            8 -> return Counter(parcel)
            9 -> return if (type == 9) {
                Trace(parcel, false)
            } else {
                Trace(parcel, true)
            }

            11 -> return PerfSession(parcel)
            12 -> {
                // Two longs are read in the order they are passed to Timer. Swapping the reads
                // would swap the two values.
                val realStart = parcel.readLong()
                val realEnd = parcel.readLong()
                return Timer(realStart, realEnd)
            }

            13 -> return SimpleAdData(parcel)
            14 -> return FlowAdData(parcel)
            15 -> return FlowMsg(parcel)
            16 -> {
                // All four values are read unconditionally and in wire order, so the parcel is
                // fully consumed even when this branch returns null.
                val id = parcel.readString()
                val ashmemFd = ParcelFileDescriptor.CREATOR.createFromParcel(parcel)
                val metaFd = ParcelFileDescriptor.CREATOR.createFromParcel(parcel)
                val cryptKey = parcel.readString()
                // detachFd hands over the raw descriptor number and leaves the
                // ParcelFileDescriptor without it, so closing or finalizing the wrapper does not
                // close the descriptor that ParcelableMMKV now holds. If either descriptor is
                // null, the branch returns null and createFromParcel passes that null back
                // unchanged.
                return if (ashmemFd != null && metaFd != null) {
                    ParcelableMMKV(
                        id,
                        ashmemFd.detachFd(),
                        metaFd.detachFd(),
                        cryptKey
                    )
                } else {
                    null
                }
            }

            // Kotlin evaluates arguments left to right, so the read order is the argument order:
            // long, two strings, Status name, long, int, FailType name, string list, int. The !!
            // throws NullPointerException on a null name, and valueOf throws
            // IllegalArgumentException for a name that is not a constant.
            17 -> {
                return ArtTaskEntity(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    Status.valueOf(parcel.readString()!!),
                    parcel.readLong(),
                    parcel.readInt(),
                    FailType.valueOf(parcel.readString()!!),
                    parcel.createStringArrayList(),
                    parcel.readInt()
                )
            }

            18 -> {
                // The int is read and discarded so the position moves past what the writer stored.
                // The handler is built without any state from the parcel.
                parcel.readInt()
                return GoogleAuthHandler()
            }

            19 -> {
                // The int comes first on the wire and is passed first; the string follows it.
                val chatType = parcel.readInt()
                return RoleAndType(
                    chatType,
                    parcel.readString()
                )
            }

            20 -> {
                // Values are read in wire order (kind, content, id, date) but passed in
                // constructor order (id, content, date, kind). The locals keep these two orders
                // apart, so changing either one means changing only its own sequence.
                val kind = parcel.readInt()
                val content = parcel.readString()
                val id = parcel.readLong()
                val insertDate = parcel.readLong()
                return AnswerEntity(id, content, insertDate, kind)
            }

            // Eight values are read straight into the arguments, so the constructor's parameter
            // order must equal the wire order.
            21 -> {
                return ConvEntity(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong()
                )
            }

            // The same rule applies: these eleven values are read in the order they appear in this
            // call.
            22 -> {
                return ConvSessionEntity(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readLong()
                )
            }

            // Nine values are read in argument order: int, two strings, int, string, two longs,
            // string, long.
            23 -> {
                return RoleConfigEntity(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readLong()
                )
            }

            // Branches 24, 26, 27 and 28 follow the same pattern, reading four, four, two and two
            // values straight into their constructors.
            24 -> {
                return AutoRoleInfo(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            25 -> {
                val id = parcel.readInt()
                val characterName = parcel.readString()
                val avatarUrl = parcel.readString()
                val intro = parcel.readString()
                val gender = parcel.readString()
                val birthday = parcel.readString()
                val tagline = parcel.readString()
                // tags can be null on the wire. A leading int of 0 gives null; any other value is
                // followed by a count and that many TagData, so 1, 2 and then two TagData give a
                // list of size 2. Each element is read directly by TagData.CREATOR, with no null
                // marker per element.
                val tags = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<TagData>(size).also { list ->
                        repeat(size) { list += TagData.CREATOR.createFromParcel(parcel) }
                    }
                } else {
                    null
                }
                // These four reads come after the tag list, so a list whose count does not match
                // its elements shifts all of them.
                val voiceTag = parcel.readInt()
                val voiceUrl = parcel.readString()
                val mode = parcel.readString()
                val voiceTemplateId = parcel.readInt()
                return CharacterData(
                    id,
                    characterName,
                    avatarUrl,
                    intro,
                    gender,
                    birthday,
                    tagline,
                    tags,
                    voiceTag,
                    voiceUrl,
                    mode,
                    voiceTemplateId
                )
            }

            26 -> {
                return ExampleArt(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt()
                )
            }

            27 -> {
                return MoreExampleQuestion(
                    parcel.readInt(),
                    parcel.readString(),
                )
            }

            28 -> {
                return RoleCategory(
                    parcel.readInt(),
                    parcel.readString(),
                )
            }

            else -> {
                // Every type value without its own branch, including 10, lands here and reads a
                // RoleInfo.
                val id = parcel.readInt()
                val str1 = parcel.readString()
                val int1 = parcel.readInt()
                // Any non-zero int reads as true.
                val flag = parcel.readInt() != 0
                val str2 = parcel.readString()
                val str3 = parcel.readString()
                val str4 = parcel.readString()
                val int2 = parcel.readInt()
                val int3 = parcel.readInt()
                val int4 = parcel.readInt()
                val int5 = parcel.readInt()
                val int6 = parcel.readInt()
                val str5 = parcel.readString()
                val str6 = parcel.readString()
                val str7 = parcel.readString()
                // Unlike branch 25, the list counts here have no presence flag, so each list is
                // non-null and is empty for a count of 0. A negative count makes the ArrayList
                // constructor throw IllegalArgumentException.
                val tagCount = parcel.readInt()
                val tags = ArrayList<TagData>(tagCount)
                for (index in 0 until tagCount) {
                    tags.add(TagData.CREATOR.createFromParcel(parcel))
                }
                val int7 = parcel.readInt()
                val int8 = parcel.readInt()
                val str8 = parcel.readString()
                // The three lists are read back to back: tags, questions, then arts. Each element
                // uses its own creator's layout, so the next count is read only after the whole
                // previous list has been consumed.
                val questionCount = parcel.readInt()
                val exampleQuestions = ArrayList<MoreExampleQuestion>(questionCount)
                for (index in 0 until questionCount) {
                    exampleQuestions.add(MoreExampleQuestion.CREATOR.createFromParcel(parcel))
                }
                val artCount = parcel.readInt()
                val exampleArts = ArrayList<ExampleArt>(artCount)
                for (index in 0 until artCount) {
                    exampleArts.add(ExampleArt.CREATOR.createFromParcel(parcel))
                }
                // Twenty-one arguments are passed in the same order they were read.
                return RoleInfo(
                    id,
                    str1,
                    int1,
                    flag,
                    str2,
                    str3,
                    str4,
                    int2,
                    int3,
                    int4,
                    int5,
                    int6,
                    str5,
                    str6,
                    str7,
                    tags,
                    int7,
                    int8,
                    str8,
                    exampleQuestions,
                    exampleArts
                )
            }
        }
    }


    /**
     * Mirrors the mapping in read branch by branch, including sending unlisted values to RoleInfo.
     * arrayOfNulls returns a null-filled array of length size whose runtime element class is the
     * named type, and a negative size throws NegativeArraySizeException.
     */
    private fun arrayFor(size: Int): Array<out Any?> {
        return when (type) {
            0 -> arrayOfNulls<TwitterAuthCredential>(size)
            1 -> arrayOfNulls<UserProfileChangeRequest>(size)
            2 -> arrayOfNulls<ActionCodeSettings>(size)
            3 -> arrayOfNulls<ForceResendingToken>(size)
            4 -> arrayOfNulls<zzf>(size)
            5 -> arrayOfNulls<EmailAuthCredential>(size)
            6 -> arrayOfNulls<FacebookAuthCredential>(size)
            7 -> arrayOfNulls<RemoteMessage>(size)
            8 -> arrayOfNulls<Counter>(size)
            9 -> if (type == 9) {
                arrayOfNulls<Trace>(size)
            } else {
                arrayOfNulls<Trace>(size)
            }

            11 -> arrayOfNulls<PerfSession>(size)
            12 -> arrayOfNulls<Timer>(size)
            13 -> arrayOfNulls<SimpleAdData>(size)
            14 -> arrayOfNulls<FlowAdData>(size)
            15 -> arrayOfNulls<FlowMsg>(size)
            16 -> arrayOfNulls<ParcelableMMKV>(size)
            17 -> arrayOfNulls<ArtTaskEntity>(size)
            18 -> arrayOfNulls<GoogleAuthHandler>(size)
            19 -> arrayOfNulls<RoleAndType>(size)
            20 -> arrayOfNulls<AnswerEntity>(size)
            21 -> arrayOfNulls<ConvEntity>(size)
            22 -> arrayOfNulls<ConvSessionEntity>(size)
            23 -> arrayOfNulls<RoleConfigEntity>(size)
            24 -> arrayOfNulls<AutoRoleInfo>(size)
            25 -> arrayOfNulls<CharacterData>(size)
            26 -> arrayOfNulls<ExampleArt>(size)
            27 -> arrayOfNulls<MoreExampleQuestion>(size)
            28 -> arrayOfNulls<RoleCategory>(size)
            else -> arrayOfNulls<RoleInfo>(size)
        }
    }

}
