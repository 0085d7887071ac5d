/*
 * Converts the raw role response into an AssistantConfig. Each theme's description string is
 * parsed as JSON into a Description and merged with the theme's own fields into a Role. The roles
 * are then grouped into Categories that keep the order of rawCategories and their themes.
 */
@file:JvmName("RawRoleDataKt")

package mivatia.ai.arch.net.bean

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.conversation.db.LogUtils as Logger

/**
 * The two limit arguments only pass through into the result; an empty rawCategories gives a config
 * with no categories.
 */
fun RawRoleData.toAssistantConfig(continueLimit: Int, subscribeAdLimit: Int): AssistantConfig {
    val categories = mutableListOf<Category>()
    val gson = Gson()
    Logger.log(this, "toAssistantConfig: ${rawCategories.size}", 4)
    rawCategories.forEach { rawCategory ->
        val rawRoles = mutableListOf<Role>()
        rawCategory.themes.forEach { theme ->
            val desc = theme.description
            val type = object : TypeToken<Description>() {}.type
            // The description field is itself a JSON string, so malformed JSON makes Gson throw
            // and aborts the whole conversion, not only this theme.
            val description: Description = gson.fromJson(desc, type)
            // Role fields come from two sources: the ids, names, images, paid flag and version
            // come from the theme, and the prompt, intros, colour and examples come from the
            // parsed description.
            val role = Role(
                type = description.type,
                role_id = theme.packageName,
                role_name = theme.name,
                nickname = description.nickname,
                name_color = description.nameColor,
                avatar = theme.promotionImageUrl,
                background_image = theme.promotionImage,
                paid = theme.paid,
                model_id = theme.featured,
                android_min_version = theme.minAppVersion,
                system_prompt = description.systemPrompt,
                brief_intro = description.briefIntro,
                in_conversation_intro = description.inConversationIntro,
                more_example_questions = description.moreExampleQuestions,
                more_example_art = description.more_example_art
            )
            rawRoles.add(role)
        }
        categories.add(
            Category(
                category_id = rawCategory.id,
                category_name = rawCategory.name,
                roles = rawRoles
            )
        )
    }
    // continueLimit is stored as version and subscribeAdLimit as changeVersion; neither is used
    // anywhere else in this conversion.
    return AssistantConfig(
        categories = categories,
        version = continueLimit,
        changeVersion = subscribeAdLimit
    )
}
