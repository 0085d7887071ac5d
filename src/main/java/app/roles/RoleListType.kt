package app.roles

/**
 * Slots of the role lists whose page offsets ModelPrefs keeps ("offset_<slot>", "temp_offset_<slot>",
 * "model_of_<slot>", written by RoleOffsetEditor). HOME is category 1: the home list loads
 * HomeRolesLoader(categoryId = HOME), whose base offset is ModelPrefs.pageOffsetBase(1), the
 * value the test screens show and set for slot 1.
 */
object RoleListType {
    const val HOME = 1
}
