/*
 * Takes the path of a cropped upload and replaces the profile data with a new entry holding it as
 * an UPLOAD_CLIP resource. It then shows the image in fifthImage.
 */
package mivatia.ai.ui.role.create.ui

import com.bumptech.glide.Glide
import mivatia.ai.ui.role.create.step.CreateAvatarConfirmStep
import mivatia.ai.ui.role.create.step.ImageRes

// 上传裁剪后的头像：保存为 UPLOAD_CLIP 资源并显示

class AvatarConfirmImageLoader(
    private val fragment: CreateAvatarConfirmFragment<*>,
) : Function1<String?, Unit> {

    override fun invoke(it: String?) {
        it?.also { originPath ->
            fragment.data.profileData =
                CreateAvatarConfirmStep.Data.ProfileData(
                    ImageRes(ImageRes.Type.UPLOAD_CLIP, originPath, null),
                    null,
                )
            // When _binding is null, the image is not displayed, but the path is still stored.
            fragment._binding?.apply {
                Glide.with(fifthImage).load(originPath).into(fifthImage)
            }
        }
    }
}
