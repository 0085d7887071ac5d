/*
 * Backs the avatar-confirmation step of role creation. It keeps its Data and a progress code in
 * the store that CreateStepSetup.getInstance returns for spPrefix, and hands itself to
 * CreateAvatarConfirmFragment. Only spPrefix travels in the parcel, so the fragment and the step
 * both read the same stored Data rather than a copy passed along with the step.
 */
package mivatia.ai.ui.role.create.step

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.step.BackHandler
import app.step.StepData
import mivatia.ai.arch.pipeline.steps.BaseStep
import mivatia.ai.ui.role.create.ui.CreateAvatarConfirmFragment

class CreateAvatarConfirmStep(
    private val spPrefix: String
) : BaseStep() {

    interface BaseData : StepData {
        var avatarRes: ImageRes?
        var confirmed: Boolean
        var profileData: Data.ProfileData?
        override fun parseEmpty(bundle: Bundle): StepData
    }

    @Keep
    data class Data(
        override var confirmed: Boolean = true,
        override var avatarRes: ImageRes? = null,
        override var profileData: ProfileData? = null,
    ) : BaseData {
        override fun parseEmpty(bundle: Bundle): StepData = Data()

        @Keep
        data class ProfileData(
            var originProfileRes: ImageRes,
            var clipProfileRes: ImageRes?,
        ) {
            // Prefers the clipped image: when clipProfileRes is null, the result falls back to
            // originProfileRes.
            fun compat(): ImageRes = clipProfileRes ?: originProfileRes
        }
    }

    /**
     * Resets both stored values, writing a Data() with confirmed true and no images, and state
     * code 0. markInProgress and markFinished later replace that code with 1 and 2.
     */
    override fun clear() {
        CreateStepSetup.Companion.getInstance(spPrefix).setData(Data())
        CreateStepSetup.Companion.getInstance(spPrefix).saveStateCode(0)
    }

    override fun createFragment(): BackHandler {
        return CreateAvatarConfirmFragment<CreateAvatarConfirmStep>().apply {
            Bundle().apply {
                // The fragment receives the step itself under "arg_step", and it is rebuilt
                // through CREATOR.
                putParcelable("arg_step", this@CreateAvatarConfirmStep)
                arguments = this
            }
        }
    }

    override fun markInProgress() {
        CreateStepSetup.Companion.getInstance(spPrefix).saveStateCode(1)
    }

    override fun markFinished() {
        CreateStepSetup.Companion.getInstance(spPrefix).saveStateCode(2)
    }

    override fun setData(data: StepData) {
        // Callers must pass this class's Data, since any other StepData fails the cast.
        CreateStepSetup.Companion.getInstance(spPrefix).setData(data as Data)
    }

    override fun getData(): StepData {
        // When nothing is stored, this returns a fresh default Data.
        return CreateStepSetup.Companion.getInstance(spPrefix).run { getData<Data>() } ?: Data()
    }

    override fun getState(): Int {
        return CreateStepSetup.Companion.getInstance(spPrefix).run { getStateInt() }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(spPrefix)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateAvatarConfirmStep> =
            object : Parcelable.Creator<CreateAvatarConfirmStep> {
                override fun createFromParcel(parcel: Parcel): CreateAvatarConfirmStep =
                    CreateAvatarConfirmStep(parcel.readString()!!)

                override fun newArray(size: Int): Array<CreateAvatarConfirmStep?> = arrayOfNulls(size)
            }
    }
}
