/*
 * Backs the character-info step of role creation, storing its Data and a progress code in the
 * store that CreateCharInfoStepSp.getInstance returns for spPrefix. clear, markInProgress and
 * markFinished write state codes 0, 1 and 2, and getState reads that code back. The step parcels
 * only spPrefix, so the CreateCharInfoFragment it builds reaches the same stored data.
 */
package mivatia.ai.ui.role.create.step

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.step.BackHandler
import app.step.StepData
import mivatia.ai.arch.net.role.TagData
import mivatia.ai.arch.pipeline.steps.BaseStep
import mivatia.ai.ui.role.create.ui.CreateCharInfoFragment

class CreateCharInfoStep(private val spPrefix: String) : BaseStep() {

    interface BaseData : StepData {
        var name: String?
        var gender: Int
        var intro: String?
        var prologue: String?
        var permission: Int
        var tags: List<TagData>?
        var description: String?
        override fun parseEmpty(bundle: Bundle): StepData
    }

    data class Data(
        override var name: String? = null,
        override var gender: Int = -1,
        override var intro: String? = null,
        override var prologue: String? = null,
        override var permission: Int = 1,
        override var tags: List<TagData>? = null,
        override var description: String? = null,
    ) : BaseData {
        /**
         * Unlike the constructor defaults, this fills the text fields with empty strings instead
         * of null, while gender stays -1, permission 1 and tags null.
         */
        override fun parseEmpty(bundle: Bundle): StepData {
            return Data("", -1, "", "", 1, null, "")
        }
    }

    override fun clear() {
        // Stores a Data() with null text fields, not the empty strings that parseEmpty produces,
        // then resets the state code to 0.
        CreateCharInfoStepSp.Companion.getInstance(spPrefix).setData(Data())
        CreateCharInfoStepSp.Companion.getInstance(spPrefix).saveStateCode(0)
    }

    override fun createFragment(): BackHandler {
        return CreateCharInfoFragment<CreateCharInfoStep>().apply {
            Bundle().apply {
                putParcelable("arg_step", this@CreateCharInfoStep)
                arguments = this
            }
        }
    }

    override fun markInProgress() {
        CreateCharInfoStepSp.Companion.getInstance(spPrefix).saveStateCode(1)
    }

    override fun markFinished() {
        CreateCharInfoStepSp.Companion.getInstance(spPrefix).saveStateCode(2)
    }

    override fun setData(data: StepData) {
        // Throws ClassCastException for any StepData other than this class's Data.
        CreateCharInfoStepSp.Companion.getInstance(spPrefix).setData(data as Data)
    }

    override fun getData(): StepData {
        // Falls back to a default Data when the store returns nothing.
        return CreateCharInfoStepSp.Companion.getInstance(spPrefix).run { getData<Data>() } ?: Data()
    }

    override fun getState(): Int {
        return CreateCharInfoStepSp.Companion.getInstance(spPrefix).run { getStateInt() }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(spPrefix)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateCharInfoStep> =
            object : Parcelable.Creator<CreateCharInfoStep> {
                override fun createFromParcel(parcel: Parcel): CreateCharInfoStep =
                    CreateCharInfoStep(parcel.readString()!!)

                override fun newArray(size: Int): Array<CreateCharInfoStep?> = arrayOfNulls(size)
            }
    }
}
