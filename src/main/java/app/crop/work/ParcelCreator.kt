/*
 * Rebuilds parcelled objects for a single creator class whose integer kind picks the target type.
 * Kinds 0 to 28 each map to one class. Any other value falls through to ShareOpenGraphAction.
 * read() and arrayFor() switch on the same numbers, so createFromParcel and newArray of one
 * instance always agree on the type. Adding a type means adding a branch with the same number to
 * both.
 */
package app.crop.work

import android.os.Parcel
import android.os.Parcelable

import com.renrafen.crop.CropParams
import com.renrafen.crop.view.CropImage
import com.renrafen.crop.view.CropImageOptions
import com.renrafen.glie.HttpUrl
import com.renrafen.glie.PathUrl
import com.renrafen.glie.StorageUrl
import com.facebook.AccessToken
import com.facebook.AuthenticationToken
import com.facebook.AuthenticationTokenClaims
import com.facebook.AuthenticationTokenHeader
import com.facebook.FacebookRequestError
import com.facebook.GraphRequest.ParcelableResourceWithMimeType
import com.facebook.Profile
import com.facebook.share.internal.LikeContent
import com.facebook.share.internal.ShareFeedContent
import com.facebook.share.model.AppGroupCreationContent
import com.facebook.share.model.AppInviteContent
import com.facebook.share.model.CameraEffectArguments
import com.facebook.share.model.CameraEffectTextures
import com.facebook.share.model.GameRequestContent
import com.facebook.share.model.ShareCameraEffectContent
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.ShareMediaContent
import com.facebook.share.model.ShareMessengerGenericTemplateContent
import com.facebook.share.model.ShareMessengerGenericTemplateElement
import com.facebook.share.model.ShareMessengerMediaTemplateContent
import com.facebook.share.model.ShareMessengerOpenGraphMusicTemplateContent
import com.facebook.share.model.ShareMessengerURLActionButton
import com.facebook.share.model.ShareOpenGraphAction

/**
 * kind is fixed at construction, and every call on this instance uses the same branch. For
 * example, ParcelCreator<HttpUrl>(3) reads one string and allocates HttpUrl arrays.
 */
class ParcelCreator<T>(val kind: Int) : Parcelable.Creator<T> {

    /** Callers name the element type: the branch picked by [kind] builds exactly that class. */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(src: Parcel): T = read(src) as T

    /**
     * The cast is unchecked. If T does not match the class chosen by kind, the mismatch surfaces
     * only when the array's elements are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = arrayFor(size) as Array<T?>

    /**
     * Each branch must read fields in exactly the order they were written into the parcel. A
     * different order or count shifts every later read.
     */
    private fun read(src: Parcel): Any {

        return when (kind) {
            0 -> {
                // The flag is stored as an int, with any nonzero value meaning true. It is read
                // first but passed third to the constructor, so read order and argument order
                // differ on purpose.
                val isHideBottomControls = src.readInt() != 0
                val cropResId = src.readInt()
                val imageSourceIndex = src.readInt()
                val requestCode = src.readInt()
                val rotateDegrees = src.readInt()
                val rotateVertical = src.readInt()
                val rotateHorizontal = src.readInt()
                // Arguments follow the constructor's order: cropResId, imageSourceIndex, the flag,
                // requestCode, then the three rotation values.
                CropParams(
                    cropResId,
                    imageSourceIndex,
                    isHideBottomControls,
                    requestCode,
                    rotateDegrees,
                    rotateVertical,
                    rotateHorizontal
                )
            }

            1 -> CropImage.ActivityResult(src)

            2 -> CropImageOptions(src)

            3 -> {
                // A null string here throws NullPointerException instead of building an HttpUrl
                // with no path.
                val path = src.readString()!!
                HttpUrl(path)
            }

            // Same layout as kind 3, a single non-null string, but it builds a PathUrl.
            4 -> PathUrl(src.readString()!!)

            // Layout is one int flag (nonzero means cloud) followed by a non-null path string,
            // read in that order.
            5 -> {
                val isCloud = src.readInt() != 0
                val path = src.readString()!!
                StorageUrl(isCloud, path)
            }

            6 -> AccessToken(src)

            7 -> AuthenticationToken(src)

            8 -> AuthenticationTokenClaims(src)

            9 -> AuthenticationTokenHeader(src)

            // The parcel holds three ints followed by four strings, read in that order. The last
            // three constructor arguments are never in the parcel and are always null, null and
            // false.
            10 -> FacebookRequestError(
                src.readInt(),
                src.readInt(),
                src.readInt(),
                src.readString(),
                src.readString(),
                src.readString(),
                src.readString(),
                null,
                null,
                false
            )

            // The type argument is fixed to Parcelable, so the wrapped resource is rebuilt only as
            // a Parcelable.
            11 -> {
                ParcelableResourceWithMimeType<Parcelable>(src)
            }

            12 -> {
                Profile(src)
            }

            13 -> {
                LikeContent(src)
            }

            14 -> {
                ShareFeedContent(src)
            }

            15 -> {
                AppGroupCreationContent(src)
            }

            16 -> {
                AppInviteContent(src)
            }

            17 -> {
                CameraEffectArguments(src)
            }

            18 -> {
                CameraEffectTextures(src)
            }

            19 -> {
                GameRequestContent(src)
            }

            20 -> {
                ShareCameraEffectContent(src)
            }

            21 -> {
                ShareHashtag(src)
            }

            22 -> {
                ShareLinkContent(src)
            }

            23 -> {
                ShareMediaContent(src)
            }

            24 -> {
                ShareMessengerGenericTemplateContent(src)
            }

            25 -> {
                ShareMessengerGenericTemplateElement(src)
            }

            26 -> {
                ShareMessengerMediaTemplateContent(src)
            }

            27 -> {
                ShareMessengerOpenGraphMusicTemplateContent(src)
            }

            28 -> {
                ShareMessengerURLActionButton(src)
            }

            else -> {
                // Catches kind 29 and every out-of-range value, including negatives, so a wrong
                // kind never throws here. It parses the data as this type instead.
                ShareOpenGraphAction(src)
            }
        }
    }

    /**
     * Returns an array typed to the same class as the matching read() branch, with all size slots
     * null. A size of 0 gives an empty typed array.
     */
    private fun arrayFor(size: Int): Array<out Any?> {
        return when (kind) {

            // The numbering must stay in step with read(). If one kind pointed to different
            // classes in the two methods, newArray would hold a type that createFromParcel never
            // produces.
            0 -> arrayOfNulls<CropParams>(size)

            1 -> arrayOfNulls<CropImage.ActivityResult>(size)

            2 -> arrayOfNulls<CropImageOptions>(size)

            3 -> arrayOfNulls<HttpUrl>(size)

            4 -> arrayOfNulls<PathUrl>(size)

            5 -> arrayOfNulls<StorageUrl>(size)

            6 -> arrayOfNulls<AccessToken>(size)

            7 -> arrayOfNulls<AuthenticationToken>(size)

            8 -> arrayOfNulls<AuthenticationTokenClaims>(size)

            9 -> arrayOfNulls<AuthenticationTokenHeader>(size)

            10 -> arrayOfNulls<FacebookRequestError>(size)

            11 -> arrayOfNulls<ParcelableResourceWithMimeType<*>>(size)

            12 -> arrayOfNulls<Profile>(size)

            13 -> arrayOfNulls<LikeContent>(size)

            14 -> arrayOfNulls<ShareFeedContent>(size)

            15 -> arrayOfNulls<AppGroupCreationContent>(size)

            16 -> arrayOfNulls<AppInviteContent>(size)

            17 -> arrayOfNulls<CameraEffectArguments>(size)

            18 -> arrayOfNulls<CameraEffectTextures>(size)

            19 -> arrayOfNulls<GameRequestContent>(size)

            20 -> arrayOfNulls<ShareCameraEffectContent>(size)

            21 -> arrayOfNulls<ShareHashtag>(size)

            22 -> arrayOfNulls<ShareLinkContent>(size)

            23 -> arrayOfNulls<ShareMediaContent>(size)

            24 -> arrayOfNulls<ShareMessengerGenericTemplateContent>(size)

            25 -> arrayOfNulls<ShareMessengerGenericTemplateElement>(size)

            26 -> arrayOfNulls<ShareMessengerMediaTemplateContent>(size)

            27 -> arrayOfNulls<ShareMessengerOpenGraphMusicTemplateContent>(size)

            28 -> arrayOfNulls<ShareMessengerURLActionButton>(size)

            else -> arrayOfNulls<ShareOpenGraphAction>(size)
        }
    }
}
