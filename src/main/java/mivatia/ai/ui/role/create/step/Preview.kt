/*
 * Stores the preview step of role creation under a key prefix (spPrefix) through a cached
 * PreviewSp object: an integer state code and a Data value saved as JSON. Each call looks up that
 * object again, so the step instance holds nothing but the prefix. getData decodes the saved Data,
 * and createFragment uses its "to" value to pick a page. onStepChanged and onDataSelected rewrite
 * "to" and save it back. Data gathers the fields of the char-info, avatar-confirm and avatar
 * steps, with update overloads that merge data in and to* methods that split it out.
 */
package mivatia.ai.ui.role.create.step

import android.os.Bundle
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.parcelize.Parcelize
import app.step.StepData
import app.step.BackHandler as StepPage
import prefs.readString
import roledata.CreateStep
import mivatia.ai.arch.art.ArtTaskEntity
import mivatia.ai.arch.art.net.DrawParameter
import mivatia.ai.arch.net.role.CharacterData
import mivatia.ai.arch.net.role.TagData
import mivatia.ai.arch.pipeline.steps.BaseStep
import mivatia.ai.ui.role.create.auto.AutoCreateOperation
import mivatia.ai.ui.role.create.ui.CreateAvatarPreviewFragment
import mivatia.ai.ui.role.create.ui.preview.PreviewEditAvatarFragment
import mivatia.ai.ui.role.create.ui.preview.PreviewEditAvatarGenerateFragment
import mivatia.ai.ui.role.create.ui.preview.PreviewEditAvatarSucceededFragment
import mivatia.ai.ui.role.create.ui.preview.PreviewEditAvatarViaFragment
import mivatia.ai.ui.role.create.ui.preview.PreviewEditCharInfoFragment

/**
 * Parcelable so the step can go into a Bundle, as the fallback page does; only spPrefix travels,
 * and every other value is read from prefs when needed.
 */
@Parcelize
class Preview(val spPrefix: String) : BaseStep(), CreateStep {

    /**
     * State codes used here are 0 from clear, 1 from start and 2 from complete; getState reads 0
     * when no code is stored.
     */
    override fun complete() {
        PreviewSp.cache.obtain(spPrefix).saveStateCode(2)
    }

    override fun onStepChanged(to: Int) {
        val sp = PreviewSp.cache.obtain(spPrefix)
        // copy keeps every other saved field and changes only "to"; for example, to = 6 makes the
        // next createFragment return PreviewEditAvatarFragment.
        sp.saveData((getData() as Data).copy(to = to))
    }

    override fun clear() {
        // Data(7) sends createFragment to its else branch, the preview page; data and state are
        // written in two separate saves.
        PreviewSp.cache.obtain(spPrefix).saveData(Data(7))
        PreviewSp.cache.obtain(spPrefix).saveStateCode(0)
    }

    // Picks the page for the current "to" value; every page gets its step under "arg_step".
    override fun createFragment(): StepPage {
        val data = getData() as Data
        // Values 1, 4 and 5 share one page, and 7 or any value not listed falls through to the
        // preview page.
        return when (data.to) {
            0 -> PreviewEditCharInfoFragment().apply {
                arguments = Bundle().apply { putParcelable("arg_step", CreateCharInfoStep(this@Preview.spPrefix)) }
            }
            1, 4, 5 -> PreviewEditAvatarViaFragment().apply {
                arguments = Bundle().apply { putParcelable("arg_step", CreateAvatar(this@Preview.spPrefix)) }
            }
            2 -> PreviewEditAvatarGenerateFragment().apply {
                arguments = Bundle().apply { putParcelable("arg_step", CreateAvatar(this@Preview.spPrefix)) }
            }
            3 -> PreviewEditAvatarSucceededFragment().apply {
                arguments = Bundle().apply { putParcelable("arg_step", CreateAvatar(this@Preview.spPrefix)) }
            }
            6 -> PreviewEditAvatarFragment().apply {
                arguments = Bundle().apply { putParcelable("arg_step", CreateAvatarConfirmStep(spPrefix)) }
            }
            else -> CreateAvatarPreviewFragment().apply {
                // This page gets this step itself, while the other pages get a new step built from
                // the same spPrefix, so they read and write the same stored values.
                arguments = Bundle().apply { putParcelable("arg_step", this@Preview) }
            }
        }
    }

    override fun saveData(data: StepData) {
        // The cast throws ClassCastException for any StepData that is not Preview.Data.
        PreviewSp.cache.obtain(spPrefix).saveData(data as Data)
    }

    override fun getData(): StepData {
        val sp = PreviewSp.cache.obtain(spPrefix)
        val json = sp.prefs.readString(sp.dataKey)
        val data: Data? = Gson().fromJson(json, object : TypeToken<Data>() {}.type)
        // Gson gives null for null or empty JSON, and then the default Data(7) is returned without
        // being saved.
        return data ?: Data(7)
    }

    override fun getState(): Int {
        val sp = PreviewSp.cache.obtain(spPrefix)
        return sp.prefs.getInt(sp.stateKey, 0)
    }

    override fun start() {
        PreviewSp.cache.obtain(spPrefix).saveStateCode(1)
    }

    override fun onDataSelected(to: Int, data: CreateAvatar.BaseData) {
        // The passed object is changed before the cast, so a non-Preview.Data value is changed and
        // then throws instead of being saved.
        data.to = to
        PreviewSp.cache.obtain(spPrefix).saveData(data as Data)
    }

    /**
     * Keep stops shrinking tools from renaming these fields, because Gson maps the stored JSON to
     * them by field name.
     */
    @Keep
    data class Data(
        override var to: Int,
        var roleId: Int? = null,
        override var name: String? = null,
        override var intro: String? = null,
        override var prologue: String? = null,
        override var tags: List<TagData>? = null,
        override var description: String? = null,
        override var gender: Int = -1,
        override var permission: Int = 1,
        override var confirmed: Boolean = true,
        override var avatarRes: ImageRes? = null,
        override var profileData: CreateAvatarConfirmStep.Data.ProfileData? = null,
        override var artTaskEntity: ArtTaskEntity? = null,
        override var refImageRes: ImageRes? = null,
        override var selectedImageRes: ImageRes? = null,
        override var selectedStyleId: Int? = null,
        override var prompt: String? = null,
    ) : IStepTo.Data,
        CreateCharInfoStep.BaseData,
        CreateAvatarConfirmStep.BaseData,
        CreateAvatar.BaseData {

        /**
         * Changes this instance and returns it, so it can be chained after update.
         */
        fun edit(roleId: Int): Data {
            this.roleId = roleId
            return this
        }

        /**
         * The bundle is ignored, and the result is the same default that getData and clear use.
         */
        override fun parseEmpty(bundle: Bundle): StepData = Data(7)

        /**
         * Replaces all content with server data: card_image fills both URL slots of the profile
         * image, bg_image becomes both the avatar and the selected image, and the art fields are
         * cleared; "to" and roleId stay as they are.
         */
        fun update(data: CharacterData): Data = apply {
            name = data.name
            gender = data.gender
            intro = data.brief_intro
            prologue = data.first
            permission = data.permission
            tags = data.tags
            description = data.describe
            confirmed = true
            profileData = CreateAvatarConfirmStep.Data.ProfileData(
                ImageRes(ImageRes.Type.URL, data.card_image, data.card_image),
                null
            )
            avatarRes = ImageRes(ImageRes.Type.URL, data.bg_image, data.bg_image)
            artTaskEntity = null
            refImageRes = null
            selectedImageRes = avatarRes
            selectedStyleId = null
            prompt = null
        }

        /**
         * Each partial update copies only the fields of one step and leaves the rest, including
         * "to" and roleId, as they were.
         */
        fun update(data: CreateCharInfoStep.BaseData): Data = apply {
            name = data.name
            intro = data.intro
            prologue = data.prologue
            tags = data.tags
            gender = data.gender
            permission = data.permission
            description = data.description
        }

        fun update(data: CreateAvatarConfirmStep.BaseData): Data = apply {
            confirmed = data.confirmed
            profileData = data.profileData
            avatarRes = data.avatarRes
        }

        fun update(data: CreateAvatar.BaseData): Data = apply {
            artTaskEntity = data.artTaskEntity
            refImageRes = data.refImageRes
            selectedImageRes = data.selectedImageRes
            selectedStyleId = data.selectedStyleId
            prompt = data.prompt
        }

        fun toCreateCharInfoStep(): CreateCharInfoStep.Data {
            return CreateCharInfoStep.Data(name, gender, intro, prologue, permission, tags, description)
        }

        fun toAvatarConfirmStepData(): CreateAvatarConfirmStep.Data {
            return CreateAvatarConfirmStep.Data(confirmed, avatarRes, profileData)
        }

        fun toAvatarStepData(): CreateAvatar.Data {
            // The avatar step data always starts with its own "to" set to 1, whatever this Data
            // holds.
            return CreateAvatar.Data(
                1,
                refImageRes,
                artTaskEntity,
                selectedImageRes,
                selectedStyleId,
                prompt
            )
        }

        /**
         * Fills the fields from an auto-created role and forces permission to 1; unlike the other
         * overloads it returns nothing.
         */
        fun update(autoData: AutoCreateOperation.Data) {
            val roleInfo = autoData.autoRoleInfo
            name = roleInfo.name
            intro = roleInfo.brief_intro
            prologue = roleInfo.first
            gender = roleInfo.gender
            permission = 1
            val artTask = autoData.artTaskEntity

            artTaskEntity = artTask

            run {
                confirmed = true
                val parameter = artTask.parameter
                val drawParameter: DrawParameter? = if (parameter != null) {
                    try {
                        val gson = Gson()
                        gson.fromJson<DrawParameter>(
                            parameter,
                            object : TypeToken<DrawParameter>() {}.type
                        )
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                if (drawParameter != null) {
                    selectedStyleId = drawParameter.style_id
                    prompt = drawParameter.prompt
                }
                val imageUrls = artTask.imageUrls
                // getOrNull guards the index: with three URLs and selectedPos 3, url is null, so
                // avatarRes, profileData and selectedImageRes all become null.
                val url = imageUrls?.getOrNull(artTask.selectedPos)
                avatarRes = url?.let { ImageRes(ImageRes.Type.STORAGE_URL, it, null) }
                profileData = avatarRes?.let {
                    CreateAvatarConfirmStep.Data.ProfileData(
                        it.copy(),
                        null
                    )
                }
                selectedImageRes = avatarRes
            }

        }

    }

}
