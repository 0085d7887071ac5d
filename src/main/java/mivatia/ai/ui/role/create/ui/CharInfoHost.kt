package mivatia.ai.ui.role.create.ui

/** Holds the gender chosen in the character-info gender list; -1 while none is chosen. */
interface CharInfoHost {
    var selectedGender: Int
}
