package dialog

/** Supplies the resource id of a dialog's icon, or null for none. */
interface DialogIconResProvider {
    fun getDialogIconResId(): Int?
}
