/*
 * Reads device identity: the manufacturer name, uppercased once at load, and single system
 * properties fetched through a getprop child process. ROM classification is left to RomDetector.
 */
package app.bootstrap

import android.os.Build
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

/**
 * 设备信息工具类
 * 提供设备品牌、系统属性等信息
 */
object DeviceInfo {

    /** 设备品牌（大写） */
    val manufacturer: String = Build.MANUFACTURER.uppercase(Locale.ENGLISH)

    /**
     * 获取系统属性
     * @param propName 属性名
     * @return 属性值
     */
    fun getSystemProperty(propName: String): String? {
        var reader: BufferedReader? = null
        var line: String?
        try {
            // Returns only the first output line; readLine gives null when the command prints
            // nothing, and an IOException from exec or the read also yields null.
            val process = Runtime.getRuntime().exec("getprop $propName")
            reader = BufferedReader(InputStreamReader(process.inputStream), 1024)
            line = reader.readLine()
            return line
        } catch (ex: IOException) {
            return null
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * 是否 Flyme 系统
     */
    fun isFlyme(): Boolean = RomDetector.romType == RomDetector.TYPE_FLYME

    val knownDevices = listOf(
        "SONY#F8332",
        "..."
    )
}
