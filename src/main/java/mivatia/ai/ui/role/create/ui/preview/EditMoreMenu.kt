/*
 * Lists the two editable sections, each mapped to a fixed step number.
 */
package mivatia.ai.ui.role.create.ui.preview

class EditMoreMenu {

    enum class Type {

        Intro, Avatar;

        fun toConfirm(): Int {
            return when (this) {
                Intro -> 0
                Avatar -> 6
            }
        }

    }

}
