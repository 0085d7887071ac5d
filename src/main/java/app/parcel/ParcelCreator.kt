/*
 * Rebuilds objects from an Android Parcel for a fixed set of types. One creator class is built
 * with a kind number, and both createFromParcel and newArray branch on that same number, so the
 * kind picks both the type that is read and the array element type. Kinds 0 to 15 hand the parcel
 * to each type's own constructor or CREATOR, or read a few primitives directly. Kinds 16 to 28,
 * and every other value, decode the SafeParcelReader field format: read the object header to get
 * its end offset, loop over field headers until that offset, route each field by the id in the
 * header's low 16 bits, skip ids not listed, check the end, then pass the collected values to the
 * constructor. Reading moves strictly forward from the parcel's current position, so every branch
 * must consume exactly what the writer produced, in the same order.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.facebook.share.model.ShareOpenGraphContent
import com.facebook.share.model.ShareOpenGraphObject
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareStoryContent
import com.facebook.share.model.ShareVideo
import com.facebook.share.model.ShareVideoContent
import com.google.android.flexbox.FlexboxLayout.LayoutParams
import com.google.android.gms.cloudmessaging.zzd
import com.google.android.gms.common.internal.BinderWrapper
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.fido.fido2.api.common.zzax
import com.google.android.gms.fido.fido2.api.common.zzay
import com.google.android.gms.fido.u2f.api.common.ErrorCode
import com.google.android.gms.internal.firebase_auth_api.zzafm
import com.google.android.gms.internal.firebase_auth_api.zzaft
import com.google.android.gms.internal.firebase_auth_api.zzagq
import com.google.android.material.badge.BadgeState.State
import com.google.android.material.internal.ParcelableSparseBooleanArray
import com.google.android.material.internal.ParcelableSparseIntArray
import com.google.firebase.Timestamp
import com.google.firebase.auth.GithubAuthCredential
import com.google.firebase.auth.GoogleAuthCredential
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.google.firebase.auth.PlayGamesAuthCredential
import com.google.firebase.auth.TotpMultiFactorInfo
import com.google.firebase.auth.internal.zzac
import com.google.firebase.auth.internal.zzae
import com.google.firebase.auth.internal.zzai
import com.google.firebase.auth.internal.zzaj
import com.google.firebase.auth.internal.zzbg
import com.google.firebase.auth.internal.zzu
import com.google.firebase.auth.internal.zzw
import com.google.firebase.auth.internal.zzy
import com.google.firebase.auth.zzf

/**
 * Shared creator for several parcelable types; [kind] selects which type is read.
 * For the safe-parcel types, the low 16 bits of each field header hold the field id.
 */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any?> {
    /**
     * Called with the read position at the start of one object; the branch chosen by kind decides
     * how many bytes are consumed and what is returned. Any kind outside 0 to 28, including
     * negative values, falls to the final else branch and is decoded as a TotpMultiFactorInfo, the
     * same type that the else branch of newArray uses.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        when (kind) {
            0 -> {
                // Kinds 0 to 6 leave all reading to each share model's Parcel-taking constructor,
                // so the byte layout is whatever that constructor expects.
                return ShareOpenGraphContent(parcel)
            }

            1 -> {
                return ShareOpenGraphObject(parcel)
            }

            2 -> {
                return SharePhoto(parcel)
            }

            3 -> {
                return SharePhotoContent(parcel)
            }

            4 -> {
                return ShareStoryContent(parcel)
            }

            5 -> {
                return ShareVideo(parcel)
            }

            6 -> {
                return ShareVideoContent(parcel)
            }

            7 -> {
                // Reads through the type's own CREATOR instead of a constructor; kinds 9 and 12
                // use the same kind of delegation.
                return LayoutParams.CREATOR.createFromParcel(parcel)
            }

            8 -> {
                // Only one strong binder is read. readStrongBinder returns null when a null binder
                // was written, and that value goes to zzd unchanged.
                val binder = parcel.readStrongBinder()
                return zzd(binder)
            }

            9 -> return BinderWrapper.CREATOR.createFromParcel(parcel)
            10 -> {
                // readString returns null when a null string was written, and zzay.zza receives
                // whatever was read.
                val value = parcel.readString()
                try {
                    // If zzay.zza throws zzax, it is rethrown wrapped in a RuntimeException, so
                    // callers of createFromParcel see an unchecked exception whose cause is the
                    // original zzax.
                    val parsed = zzay.zza(value)
                    return parsed
                } catch (e: zzax) {
                    throw RuntimeException(e)
                }
            }

            11 -> {
                val code = parcel.readInt()
                // A single int is read and mapped through ErrorCode.toErrorCode, so the writer
                // must have stored the code as one int.
                return ErrorCode.toErrorCode(code)
            }

            12 -> {
                return State.CREATOR.createFromParcel(parcel)
            }

            13 -> {
                // Expected layout: a count, then an int array of keys, then a boolean array of
                // values. The Parcel fill methods readIntArray(IntArray) and
                // readBooleanArray(BooleanArray) throw if the stored length differs from the array
                // passed in, so the count must match both stored arrays. A negative count throws
                // at the latest when IntArray(size) is created.
                val size = parcel.readInt()
                val parcelableSparseBooleanArray =
                    ParcelableSparseBooleanArray(size)
                val keys = IntArray(size)
                val values = BooleanArray(size)
                parcel.readIntArray(keys)
                parcel.readBooleanArray(values)
                // Pairs are put by index. For size 2 with keys [3, 7] and values [true, false],
                // the result maps 3 to true and 7 to false. A size of 0 reads two empty arrays and
                // returns an empty map.
                for (i in 0 until size) {
                    parcelableSparseBooleanArray.put(keys[i], values[i])
                }
                return parcelableSparseBooleanArray
            }

            14 -> {
                // Same layout as kind 13, with int values instead of booleans. Both arrays are
                // read in full before any put, so the key array must come completely before the
                // value array.
                val size = parcel.readInt()
                val parcelableSparseIntArray =
                    ParcelableSparseIntArray(size)
                val keys = IntArray(size)
                val values = IntArray(size)
                parcel.readIntArray(keys)
                parcel.readIntArray(values)
                // Example: keys [1, 4] and values [10, 20] give 1 mapped to 10 and 4 mapped to 20.
                for (i in 0 until size) {
                    parcelableSparseIntArray.put(keys[i], values[i])
                }
                return parcelableSparseIntArray
            }

            // Kotlin evaluates arguments from left to right, so the long (seconds) is read before
            // the int (nanoseconds). This must match the order in which the writer stored them, or
            // both values are misread.
            15 -> return Timestamp(parcel.readLong(), parcel.readInt())
            16 -> {
                // validateObjectHeader reads the object header and returns the absolute offset where this object's
                // fields end; the loop below reads fields until the position reaches it.
                val end = SafeParcelReader.validateObjectHeader(parcel)
                // Fields missing from the parcel keep these defaults: false for the primitive flag
                // and null for everything else. booleanField8 is a nullable Boolean, so a missing
                // field 8 stays null, while a missing field 10 reads as false.
                var flagField10 = false
                var parcelableField1: zzafm? = null
                var parcelableField2: zzy? = null
                var stringField3: String? = null
                var stringField4: String? = null
                var listField5: ArrayList<zzy>? = null
                var stringListField6: ArrayList<String>? = null
                var stringField7: String? = null
                var booleanField8: Boolean? = null
                var parcelableField9: zzae? = null
                var parcelableField11: zzf? = null
                var parcelableField12: zzbg? = null
                var listField13: ArrayList<zzaft>? = null
                // Each pass reads one field header and lets the matching reader consume that
                // field's payload, which moves dataPosition forward. The loop stops once the
                // position reaches end. If an id appears twice, the later value overwrites the
                // earlier one.
                while (parcel.dataPosition() < end) {
                    // header.toChar() keeps only the low 16 bits as the field id. For example, a
                    // header of 0x00100003 goes to field 3 whatever its high bits hold. The full
                    // header is still passed to each reader, which needs it to read the payload.
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            // Nested objects are read by their own CREATOR through
                            // createParcelable inside this field's bytes. The cast to a nullable
                            // type lets a null result through; a result of another type would
                            // throw ClassCastException.
                            parcelableField1 =
                                SafeParcelReader.createParcelable(
                                    parcel,
                                    header,
                                    zzafm.CREATOR
                                ) as zzafm?
                        }

                        '\u0002' -> {
                            parcelableField2 =
                                SafeParcelReader.createParcelable(
                                    parcel,
                                    header,
                                    zzy.CREATOR
                                ) as zzy?
                        }

                        '\u0003' -> {
                            stringField3 = SafeParcelReader.createString(parcel, header)
                        }

                        '\u0004' -> {
                            stringField4 = SafeParcelReader.createString(parcel, header)
                        }

                        '\u0005' -> {
                            // Field 5 is a list of the same zzy type as field 2, with each element
                            // built by zzy.CREATOR; kind 23 below also constructs zzy.
                            listField5 =
                                SafeParcelReader.createTypedList(
                                    parcel,
                                    header,
                                    zzy.CREATOR
                                )
                        }

                        '\u0006' -> {
                            stringListField6 = SafeParcelReader.createStringList(parcel, header)
                        }

                        '\u0007' -> {
                            stringField7 = SafeParcelReader.createString(parcel, header)
                        }

                        '\u0008' -> {
                            booleanField8 = SafeParcelReader.readBooleanObject(parcel, header)
                        }

                        '\u0009' -> {
                            parcelableField9 =
                                SafeParcelReader.createParcelable(
                                    parcel,
                                    header,
                                    zzae.CREATOR
                                ) as zzae?
                        }

                        '\u000a' -> {
                            flagField10 = SafeParcelReader.readBoolean(parcel, header)
                        }

                        '\u000b' -> {
                            parcelableField11 = SafeParcelReader.createParcelable(
                                parcel,
                                header,
                                zzf.CREATOR
                            ) as zzf?
                        }

                        '\u000c' -> {
                            parcelableField12 = SafeParcelReader.createParcelable(
                                parcel,
                                header,
                                zzbg.CREATOR
                            ) as zzbg?
                        }

                        '\u000d' -> {
                            // Field 13 is a typed list whose elements are each built by
                            // zzaft.CREATOR.
                            listField13 = SafeParcelReader.createTypedList(
                                parcel,
                                header,
                                zzaft.CREATOR
                            )
                        }

                        else -> {
                            // Unknown ids are skipped rather than rejected, so a parcel with extra
                            // fields still decodes and those fields are dropped. skipUnknownField
                            // uses the header to move past the payload.
                            SafeParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Arguments follow field id order 1 to 13. flagField10 sits in tenth position,
                // between fields 9 and 11, not next to the other boolean.
                return zzac(
                    parcelableField1,
                    parcelableField2,
                    stringField3,
                    stringField4,
                    listField5,
                    stringListField6,
                    stringField7,
                    booleanField8,
                    parcelableField9,
                    flagField10,
                    parcelableField11,
                    parcelableField12,
                    listField13
                )
            }

            17 -> {
                // Both longs default to 0, so a missing field and a stored 0 decode the same.
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var longField1 = 0L
                var longField2 = 0L
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> longField1 = SafeParcelReader.readLong(parcel, header)
                        '\u0002' -> longField2 = SafeParcelReader.readLong(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Constructor order matches id order: field 1, then field 2.
                return zzae(longField1, longField2)
            }

            18 -> {
                // The locals are declared out of id order, but only the id in each header decides
                // which one is filled.
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var parcelableField4: zzf? = null
                var phoneInfoList: ArrayList<PhoneMultiFactorInfo>? = null
                var parcelableField2: zzaj? = null
                var parcelableField5: zzac? = null
                var stringField3: String? = null
                var totpInfoList: ArrayList<TotpMultiFactorInfo>? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            phoneInfoList = SafeParcelReader.createTypedList(
                                parcel,
                                header,
                                PhoneMultiFactorInfo.CREATOR
                            )
                        }

                        '\u0002' -> {
                            parcelableField2 = SafeParcelReader.createParcelable(
                                parcel,
                                header,
                                zzaj.CREATOR
                            ) as zzaj?
                        }

                        '\u0003' -> {
                            stringField3 = SafeParcelReader.createString(parcel, header)
                        }

                        '\u0004' -> {
                            parcelableField4 = SafeParcelReader.createParcelable(
                                parcel,
                                header,
                                zzf.CREATOR
                            ) as zzf?
                        }

                        '\u0005' -> {
                            parcelableField5 = SafeParcelReader.createParcelable(
                                parcel,
                                header,
                                zzac.CREATOR
                            ) as zzac?
                        }

                        '\u0006' -> {
                            totpInfoList = SafeParcelReader.createTypedList(
                                parcel,
                                header,
                                TotpMultiFactorInfo.CREATOR
                            )
                        }

                        else -> {
                            SafeParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Arguments are passed in id order, 1 through 6, whatever the declaration order
                // above.
                return zzai(
                    phoneInfoList,
                    parcelableField2,
                    stringField3,
                    parcelableField4,
                    parcelableField5,
                    totpInfoList
                )
            }

            19 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var stringField1: String? = null
                var parcelableField5: zzac? = null
                var stringField2: String? = null
                // Fields 3 and 4 hold the same two list types that kind 18 reads under ids 1 and 6
                // and kind 20 reads under ids 1 and 2. Because the ids differ from type to type,
                // each branch keeps its own id table.
                var phoneInfoList: ArrayList<PhoneMultiFactorInfo>? = null
                var totpInfoList: ArrayList<TotpMultiFactorInfo>? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            stringField1 = SafeParcelReader.createString(parcel, header)
                        }

                        '\u0002' -> {
                            stringField2 = SafeParcelReader.createString(parcel, header)
                        }

                        '\u0003' -> {
                            phoneInfoList = SafeParcelReader.createTypedList(
                                parcel,
                                header,
                                PhoneMultiFactorInfo.CREATOR
                            )
                        }

                        '\u0004' -> {
                            totpInfoList = SafeParcelReader.createTypedList(
                                parcel,
                                header,
                                TotpMultiFactorInfo.CREATOR
                            )
                        }

                        '\u0005' -> {
                            parcelableField5 = SafeParcelReader.createParcelable(
                                parcel,
                                header,
                                zzac.CREATOR
                            ) as zzac?
                        }

                        else -> {
                            SafeParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Arguments run in id order, 1 through 5. parcelableField5 is the same zzac type
                // that kind 16 constructs.
                return zzaj(stringField1, stringField2, phoneInfoList, totpInfoList, parcelableField5)
            }

            20 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var phoneInfoList: ArrayList<PhoneMultiFactorInfo>? = null
                var totpInfoList: ArrayList<TotpMultiFactorInfo>? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> phoneInfoList = SafeParcelReader.createTypedList(
                            parcel,
                            header,
                            PhoneMultiFactorInfo.CREATOR
                        )

                        '\u0002' -> totpInfoList = SafeParcelReader.createTypedList(
                            parcel,
                            header,
                            TotpMultiFactorInfo.CREATOR
                        )

                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Both lists stay null if their fields are missing; no empty list is put in their
                // place.
                return zzbg(phoneInfoList, totpInfoList)
            }

            21 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var stringField1: String? = null
                var stringField2: String? = null
                // The flag defaults to false, so a missing field 3 and a stored false produce the
                // same zzu.
                var flagField3 = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> stringField1 = SafeParcelReader.createString(parcel, header)
                        '\u0002' -> stringField2 = SafeParcelReader.createString(parcel, header)
                        '\u0003' -> flagField3 = SafeParcelReader.readBoolean(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Fields are passed in id order 1, 2, 3.
                return zzu(stringField1, stringField2, flagField3)
            }

            22 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                // The three nested objects are zzac, zzu and zzf. Kinds 16 and 21 of this class
                // also construct zzac and zzu.
                var parcelableField3: zzf? = null
                var parcelableField2: zzu? = null
                var parcelableField1: zzac? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            parcelableField1 = SafeParcelReader.createParcelable(
                                parcel,
                                header,
                                zzac.CREATOR
                            ) as zzac?
                        }

                        '\u0002' -> {
                            parcelableField2 =
                                SafeParcelReader.createParcelable(
                                    parcel,
                                    header,
                                    zzu.CREATOR
                                ) as zzu?
                        }

                        '\u0003' -> {
                            parcelableField3 = SafeParcelReader.createParcelable(
                                parcel,
                                header,
                                zzf.CREATOR
                            ) as zzf?
                        }

                        else -> {
                            SafeParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Arguments are in id order 1, 2, 3, although the locals were declared in reverse.
                return zzw(parcelableField1, parcelableField2, parcelableField3)
            }

            23 -> {
                // Eight fields: ids 1 to 6 and 8 are strings, and id 7 is the only boolean,
                // defaulting to false. Every string field uses the same reader call, so a wrong
                // id-to-local mapping would not fail at runtime. It would only put text into the
                // wrong property, so the table below and the constructor call need to be checked
                // together.
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var stringField1: String? = null
                var stringField2: String? = null
                var stringField5: String? = null
                var stringField4: String? = null
                var stringField3: String? = null
                var stringField6: String? = null
                var flagField7 = false
                var stringField8: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> stringField1 = SafeParcelReader.createString(parcel, header)
                        '\u0002' -> stringField2 = SafeParcelReader.createString(parcel, header)
                        '\u0003' -> stringField3 = SafeParcelReader.createString(parcel, header)
                        '\u0004' -> stringField4 = SafeParcelReader.createString(parcel, header)
                        '\u0005' -> stringField5 = SafeParcelReader.createString(parcel, header)
                        '\u0006' -> stringField6 = SafeParcelReader.createString(parcel, header)
                        '\u0007' -> flagField7 = SafeParcelReader.readBoolean(parcel, header)
                        '\u0008' -> stringField8 = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                // ensureAtEnd(parcel, end) checks that reading stopped exactly at the end offset returned by
                // validateObjectHeader; if a field reader overran the declared size, this is where the mismatch
                // surfaces rather than in the constructor.
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Fields 3 and 5 are passed in swapped constructor positions.
                return zzy(
                    stringField1,
                    stringField2,
                    stringField5,
                    stringField4,
                    stringField3,
                    stringField6,
                    flagField7,
                    stringField8
                )
            }

            24 -> {
                // Only id 1 is read. Every other id is skipped, and stringField1 stays null if id
                // 1 is missing.
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var stringField1: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    if (header.toChar() != '\u0001') {
                        SafeParcelReader.skipUnknownField(parcel, header)
                    } else {
                        stringField1 = SafeParcelReader.createString(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // The single string, which may be null, is the only constructor argument.
                return GithubAuthCredential(stringField1)
            }

            25 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var stringField1: String? = null
                var stringField2: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> stringField1 = SafeParcelReader.createString(parcel, header)
                        '\u0002' -> stringField2 = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Id 1 becomes the first argument and id 2 the second; either may be null if its
                // field is missing.
                return GoogleAuthCredential(stringField1, stringField2)
            }

            26 -> {
                // Ids 1, 2, 4, 5 and 6 are read. Id 3 is not listed, so it goes to
                // skipUnknownField like any other unknown id.
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var stringField6: String? = null
                var stringField2: String? = null
                var stringField1: String? = null
                var stringField4: String? = null
                var flagField5 = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    val fieldId = header.toChar()
                    // The nested when works like one flat when: ids 1 and 2 match first, then 4, 5
                    // and 6, and any other id is skipped.
                    when (fieldId) {
                        '\u0001' -> {
                            stringField1 = SafeParcelReader.createString(parcel, header)
                        }

                        '\u0002' -> {
                            stringField2 = SafeParcelReader.createString(parcel, header)
                        }

                        else -> when (fieldId) {
                            '\u0004' -> stringField4 = SafeParcelReader.createString(parcel, header)
                            '\u0005' -> flagField5 = SafeParcelReader.readBoolean(parcel, header)
                            '\u0006' -> stringField6 = SafeParcelReader.createString(parcel, header)
                            else -> SafeParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // The boolean from id 5 is the first constructor argument, followed by the strings
                // for ids 1, 2, 4 and 6 in id order.
                return PhoneAuthCredential(flagField5, stringField1, stringField2, stringField4, stringField6)
            }

            27 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                // The long from id 3 defaults to 0 when its field is missing.
                var longField3 = 0L
                var stringField1: String? = null
                var stringField4: String? = null
                var stringField2: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> stringField1 = SafeParcelReader.createString(parcel, header)
                        '\u0002' -> stringField2 = SafeParcelReader.createString(parcel, header)
                        '\u0003' -> longField3 = SafeParcelReader.readLong(parcel, header)
                        '\u0004' -> stringField4 = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // The long from id 3 goes last, after the strings for ids 1, 2 and 4. Example:
                // fields 1 = "a", 2 = "b", 3 = 5, 4 = "c" give PhoneMultiFactorInfo("a", "b", "c",
                // 5).
                return PhoneMultiFactorInfo(stringField1, stringField2, stringField4, longField3)
            }

            28 -> {
                // Same single-string layout as kind 24, but it produces a PlayGamesAuthCredential.
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var stringField1: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    if (header.toChar() != '\u0001') {
                        SafeParcelReader.skipUnknownField(parcel, header)
                    } else {
                        stringField1 = SafeParcelReader.createString(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                return PlayGamesAuthCredential(stringField1)
            }

            else -> {
                // Reached for kind 29 and for any value not matched above, so an unexpected kind
                // reads the parcel in this layout instead of failing up front.
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var stringField1: String? = null
                var stringField2: String? = null
                var longField3: Long = 0
                var parcelableField4: zzagq? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            stringField1 = SafeParcelReader.createString(parcel, header)
                        }

                        '\u0002' -> {
                            stringField2 = SafeParcelReader.createString(parcel, header)
                        }

                        '\u0003' -> {
                            // Unlike kind 27, the long from id 3 keeps its third position in the
                            // constructor call.
                            longField3 = SafeParcelReader.readLong(parcel, header)
                        }

                        '\u0004' -> {
                            parcelableField4 =
                                SafeParcelReader.createParcelable(
                                    parcel,
                                    header,
                                    zzagq.CREATOR
                                ) as zzagq?
                        }

                        else -> {
                            SafeParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Arguments are in id order 1 through 4; field 4 is the nested zzagq, or null if
                // missing.
                return TotpMultiFactorInfo(stringField1, stringField2, longField3, parcelableField4)
            }
        }
    }

    /**
     * Builds a typed array for the same kind numbering as createFromParcel; every entry starts as
     * null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // arrayOfNulls creates an array whose runtime element type is the specific class. The
        // unchecked cast to Array<Any?> succeeds because JVM arrays are covariant, but storing an
        // object of any other type in it throws ArrayStoreException. A negative size throws
        // NegativeArraySizeException.
        return when (kind) {
            // Kinds 0 to 28 map one to one onto the branches of createFromParcel. Renumbering one
            // table without the other would pair a kind with two different types.
            0 -> arrayOfNulls<ShareOpenGraphContent>(size) as Array<Any?>
            1 -> arrayOfNulls<ShareOpenGraphObject>(size) as Array<Any?>
            2 -> arrayOfNulls<SharePhoto>(size) as Array<Any?>
            3 -> arrayOfNulls<SharePhotoContent>(size) as Array<Any?>
            4 -> arrayOfNulls<ShareStoryContent>(size) as Array<Any?>
            5 -> arrayOfNulls<ShareVideo>(size) as Array<Any?>
            6 -> arrayOfNulls<ShareVideoContent>(size) as Array<Any?>
            7 -> arrayOfNulls<LayoutParams>(size) as Array<Any?>
            8 -> arrayOfNulls<zzd>(size) as Array<Any?>
            9 -> arrayOfNulls<BinderWrapper>(size) as Array<Any?>
            10 -> arrayOfNulls<zzay>(size) as Array<Any?>
            11 -> arrayOfNulls<ErrorCode>(size) as Array<Any?>
            12 -> arrayOfNulls<State>(size) as Array<Any?>
            13 -> arrayOfNulls<ParcelableSparseBooleanArray>(size) as Array<Any?>
            14 -> arrayOfNulls<ParcelableSparseIntArray>(size) as Array<Any?>
            15 -> arrayOfNulls<Timestamp>(size) as Array<Any?>
            16 -> arrayOfNulls<zzac>(size) as Array<Any?>
            17 -> arrayOfNulls<zzae>(size) as Array<Any?>
            18 -> arrayOfNulls<zzai>(size) as Array<Any?>
            19 -> arrayOfNulls<zzaj>(size) as Array<Any?>
            20 -> arrayOfNulls<zzbg>(size) as Array<Any?>
            21 -> arrayOfNulls<zzu>(size) as Array<Any?>
            22 -> arrayOfNulls<zzw>(size) as Array<Any?>
            23 -> arrayOfNulls<zzy>(size) as Array<Any?>
            24 -> arrayOfNulls<GithubAuthCredential>(size) as Array<Any?>
            25 -> arrayOfNulls<GoogleAuthCredential>(size) as Array<Any?>
            26 -> arrayOfNulls<PhoneAuthCredential>(size) as Array<Any?>
            27 -> arrayOfNulls<PhoneMultiFactorInfo>(size) as Array<Any?>
            // The else covers kind 29 and every unlisted value, matching the else branch of
            // createFromParcel.
            28 -> arrayOfNulls<PlayGamesAuthCredential>(size) as Array<Any?>
            else -> arrayOfNulls<TotpMultiFactorInfo>(size) as Array<Any?>
        }
    }

}
