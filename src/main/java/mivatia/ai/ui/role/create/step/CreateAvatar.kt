/*
 * Persists one avatar-creation step under a prefs prefix and chooses which screen it shows. Step
 * data is stored as Gson JSON that getData reads back, and setData, onStepChanged and
 * onDataSelected rewrite it. A separate int holds the state code. All of these go through the
 * StepSpStore cache entry for spPrefix.
 */
package mivatia.ai.ui.role.create.step

import app.roles.ParcelCreator
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.core.os.BundleCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import prefs.readString
import roledata.CreateStep
import app.step.BackHandler
import app.step.StepData
import mivatia.ai.arch.art.ArtTaskEntity
import mivatia.ai.arch.pipeline.steps.BaseStep
import mivatia.ai.ui.role.create.ui.CreateAvatarGenerateFragment
import mivatia.ai.ui.role.create.ui.CreateAvatarSucceededFragment
import mivatia.ai.ui.role.create.ui.CreateAvatarViaFragment

class CreateAvatar(
    private val spPrefix: String,
) : BaseStep(), CreateStep {

    interface BaseData : IStepTo.Data {
        var refImageRes: ImageRes?
        var artTaskEntity: ArtTaskEntity?
        var selectedImageRes: ImageRes?
        var selectedStyleId: Int?
        var prompt: String?

        override fun parseEmpty(bundle: Bundle): StepData
    }

    /**
     * Kept from shrinking because Gson rebuilds it by reflection from its field names; the default
     * to = 1 leads to the via screen.
     */
    @Keep
    data class Data(
        override var to: Int = 1,
        override var refImageRes: ImageRes? = null,
        override var artTaskEntity: ArtTaskEntity? = null,
        override var selectedImageRes: ImageRes? = null,
        override var selectedStyleId: Int? = null,
        override var prompt: String? = null,
    ) : BaseData {
        @Suppress("DEPRECATION")
        override fun parseEmpty(bundle: Bundle): StepData {
            // API 33 and later use the typed lookup; older releases use the deprecated call with a
            // safe cast, so a value of another type yields null.
            val artTaskEntity = if (Build.VERSION.SDK_INT >= 33) {
                BundleCompat.getParcelable(bundle, "arg_art_task_entity", ArtTaskEntity::class.java)
            } else {
                bundle.getParcelable<Parcelable>("arg_art_task_entity") as? ArtTaskEntity
            }
            return Data(
                artTaskEntity = artTaskEntity,
                selectedStyleId = bundle.getInt("arg_selected_style_id"),
                prompt = "",
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateAvatar> = ParcelCreator(5)
    }

    override fun getState(): Int {
        // Defaults to 0 when nothing is stored; markStarted, markFinished and clear pass 1, 2 and
        // 0.
        val sp = StepSpStore.cache.get(spPrefix)
        return sp.prefs.getInt(sp.stateKey, 0)
    }

    override fun markStarted() {
        StepSpStore.cache.get(spPrefix).saveStateCode(1)
    }

    override fun markFinished() {
        StepSpStore.cache.get(spPrefix).saveStateCode(2)
    }

    override fun clear() {
        StepSpStore.cache.run {
            get(spPrefix).saveData(Data())
            get(spPrefix).saveStateCode(0)
        }
    }

    override fun createFragment(): BackHandler {
        val step = (getData() as Data).to
        Bundle().apply {
            putParcelable("arg_step", this@CreateAvatar)
        }.let {
            // For example, to = 2 opens the generate screen, 3 opens the succeeded screen, and 1
            // or any other value opens the via screen.
            return when (step) {
                2 -> CreateAvatarGenerateFragment().apply {
                    arguments = it
                }

                3 -> CreateAvatarSucceededFragment().apply {
                    arguments = it
                }

                else -> CreateAvatarViaFragment().apply {
                    arguments = it
                }
            }
        }
    }

    override fun setData(data: StepData) {
        StepSpStore.cache.get(spPrefix).saveData(data as Data)
    }

    override fun getData(): StepData {
        val sp = StepSpStore.cache.get(spPrefix)
        val json = readString(sp.prefs, sp.dataKey)
        val type = object : TypeToken<Data>() {}.type
        val data: Data? = Gson().fromJson<Data>(json, type)
        // A null parse result falls back to a fresh Data with to = 1, so callers never get null.
        return data ?: Data()
    }

    override fun onStepChanged(step: Int) {
        val sp = StepSpStore.cache.get(spPrefix)
        // Reloads the stored data and copies it with only to changed, so every other field
        // survives.
        sp.saveData((getData() as Data).copy(to = step))
    }

    override fun onDataSelected(step: Int, data: BaseData) {
        // Mutates the caller's object before saving it; data must be a Data, because the cast
        // fails for any other BaseData.
        data.to = step
        StepSpStore.cache.get(spPrefix).saveData(data as Data)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only spPrefix is written, so a step rebuilt from the fragment's arguments can reach its
        // data and state only through that prefix.
        out.writeString(spPrefix)
    }
}
