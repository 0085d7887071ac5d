/*
 * Classifies the device's ROM once, on first access to the object, from DeviceInfo's manufacturer
 * string and system properties. The init block sets romType first because the version fields and
 * the flag are all derived from it. Version fields keep a neutral value (-1 or an empty string) on
 * other ROM types.
 */
package app.bootstrap

import java.util.Locale

/**
 * ROM 检测器
 * 检测设备的 ROM 类型（MIUI、EMUI、Flyme 等）
 */
object RomDetector {

    const val TYPE_EMPTY = 0
    const val TYPE_FLYME = 1
    const val TYPE_EMUI = 2
    const val TYPE_OPPO = 3
    const val TYPE_360 = 4
    const val TYPE_MIUI = 5
    const val TYPE_VIVO = 6
    const val TYPE_LETV = 7
    const val TYPE_COOLPAD = 8
    const val TYPE_SAMSUNG = 9
    const val TYPE_SONY = 10
    const val TYPE_LG = 11
    const val TYPE_SMARTISAN = 12

    /** 当前 ROM 类型 */
    val romType: Int

    /** MIUI 版本号 */
    val miuiVersion: Int

    /** EMUI 版本号 */
    val emuiVersion: String

    /**
     * A manufacturer match is enough on its own; otherwise the display id is searched in
     * lowercase, and a missing or empty property counts as false.
     */
    private fun isFlymeRom(): Boolean {
        if (DeviceInfo.manufacturer.contains("MEIZU")) {
            return true
        }

        val displayId = DeviceInfo.getSystemProperty("ro.build.display.id")
        return !displayId.isNullOrEmpty() &&
            displayId.lowercase(Locale.getDefault()).contains("flyme")
    }

    /** 是否需要特殊处理 */
    val needsSpecialHandling: Boolean

    init {
        val manufacturer = DeviceInfo.manufacturer
        val isFlyme = isFlymeRom()

        // Branches are tried top to bottom and the first match wins, so isFlyme outranks every
        // manufacturer test. The TYPE_MIUI branch also matches on a non-empty version property
        // alone, and TYPE_LG needs the whole name to equal "LG".
        romType = when {
            isFlyme -> TYPE_FLYME
            manufacturer.contains("HUAWEI") || manufacturer.contains("HONOR") -> TYPE_EMUI
            manufacturer.contains("OPPO") -> TYPE_OPPO
            manufacturer.contains("QiKU") || manufacturer.contains("360") -> TYPE_360
            manufacturer.contains("XIAOMI") || !DeviceInfo.getSystemProperty("ro.miui.ui.version.name").isNullOrEmpty() -> TYPE_MIUI
            manufacturer.contains("SONY") -> TYPE_SONY
            manufacturer.contains("LETV") -> TYPE_LETV
            manufacturer.contains("COOLPAD") -> TYPE_COOLPAD
            manufacturer.contains("SAMSUNG") -> TYPE_SAMSUNG
            manufacturer.contains("VIVO") -> TYPE_VIVO
            manufacturer == "LG" -> TYPE_LG
            manufacturer.contains("SMARTISAN") -> TYPE_SMARTISAN
            else -> TYPE_EMPTY
        }

        // Drops the first character and parses the rest, e.g. "V12" gives 12; a missing property,
        // or an empty one where substring(1) throws, gives -1.
        miuiVersion = if (romType == TYPE_MIUI) {
            val versionString = DeviceInfo.getSystemProperty("ro.miui.ui.version.name")
            val major = versionString?.let {
                try {
                    it.substring(1)
                } catch (e: Throwable) {
                    "-1"
                }
            } ?: "-1"
            major.toInt()
        } else {
            -1
        }

        // Keeps the text after the first underscore, e.g. "X_8.0.0" gives "8.0.0". With no
        // underscore indexOf is -1, so the whole value is kept, and a missing property falls back
        // to "4.0".
        emuiVersion = if (romType == TYPE_EMUI) {
            try {
                val version = DeviceInfo.getSystemProperty("ro.build.version.emui")!!.let {
                    it.substring(it.indexOf("_") + 1)
                }
                version
            } catch (e: Exception) {
                e.printStackTrace()
                "4.0"
            }
        } else {
            ""
        }

        // OPPO、MIUI 与 Flyme 需要特殊处理
        needsSpecialHandling = romType == TYPE_OPPO ||
                romType == TYPE_MIUI ||
                DeviceInfo.isFlyme()
    }
}
