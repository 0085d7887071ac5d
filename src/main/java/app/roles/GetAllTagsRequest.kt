/*
 * Loads the tag categories offered for character creation and returns only the response data,
 * dropping code and success.
 */
package app.roles

import app.api.ApiClient
import mivatia.ai.arch.net.role.CharacterApiGetAllTagsType
import mivatia.ai.arch.net.role.TagCategoryData

/**
 * 获取创建用的所有标签列表
 */
class GetAllTagsRequest {

     suspend fun execute() : List<TagCategoryData>? {
        return ApiClient.requestData<List<TagCategoryData>>(ApiUrls.getAllTags, null, CharacterApiGetAllTagsType().type).data
    }

}
