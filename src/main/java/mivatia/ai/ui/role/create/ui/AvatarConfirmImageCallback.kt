/*
 * Takes the path of a cropped image and stores it on the existing profile data, typed as the clip
 * variant of the original resource's type. It then shows the image in fifthImage.
 */
package mivatia.ai.ui.role.create.ui

import com.bumptech.glide.Glide
import mivatia.ai.ui.role.create.step.ImageRes

// 裁剪完成：按原资源类型记录裁剪后的头像并显示

class AvatarConfirmImageCallback(
    private val fragment: CreateAvatarConfirmFragment<*>,
    private val res: ImageRes,
) : Function1<String?, Unit> {

    override fun invoke(it: String?) {
        // A null path does nothing. If profileData is null, nothing is stored but the image still
        // shows.
        it?.also { originPath ->
            fragment.data.profileData?.also { profile ->
                profile.clipProfileRes = ImageRes(res.type.clip(), originPath, null)
            }
            fragment._binding?.apply {
                Glide.with(fifthImage).load(originPath).into(fifthImage)
            }
        }
    }
}
