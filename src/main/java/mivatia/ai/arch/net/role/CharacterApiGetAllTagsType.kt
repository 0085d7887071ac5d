/*
 * A Gson TypeToken that captures List<TagCategoryData>, keeping the element type despite erasure.
 */
package mivatia.ai.arch.net.role

import com.google.gson.reflect.TypeToken

class CharacterApiGetAllTagsType: TypeToken<List<TagCategoryData>>()
