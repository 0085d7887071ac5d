package mivatia.ai.ui.role.create.ui

/**
 * The gender list of [host]: keeps the chosen gender value ([selectedGender], also read and
 * written as [gender] when the step data is restored or saved). -1 means not chosen.
 */
class GenderPart(val host: CreateCharInfoFragment<*>) : CharInfoHost {
    override var selectedGender: Int = -1

    var gender: Int
        get() = selectedGender
        set(value) {
            selectedGender = value
        }
}
