/*
 * Groups three endpoint addresses, a mutable retryCount starting at 0, the SIGN_V2 and REQUEST_V2
 * flags combined into one bit mask, and a list of sample image paths.
 */
package imageurls

import com.renrafen.lib.net.SecurityController

class RoleImageConfig {
    val roleImageUrl = "https://api.roleimage.example/image/role_img"
    val roleImageResultUrl = "https://api.roleimage.example/image/role_img_result"
    val stopImageUrl = "https://api.roleimage.example/image/sd/stop"

    var retryCount = 0

    val securityFlags = SecurityController.SIGN_V2 or SecurityController.REQUEST_V2

    val samplePaths = listOf(
        "Z4DA1EA7544AF084E568B605A6E64565C11/txt2img/art_20240126080803.765.webp",
    )
}
