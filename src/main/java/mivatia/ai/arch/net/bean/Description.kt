/*
 * Describes a role's Gson-mapped text. Each property is bound to a snake_case JSON key through the
 * aliased SerializedName annotation, which is placed on the backing field. Only more_example_art
 * is declared nullable.
 */
package mivatia.ai.arch.net.bean

import com.google.gson.annotations.SerializedName as b_2

data class Description(
    @field:b_2("nickname") val nickname: String,
    @field:b_2("name_color") val nameColor: String,
    @field:b_2("system_prompt") val systemPrompt: String,
    @field:b_2("brief_intro") val briefIntro: String,
    @field:b_2("in_conversation_intro") val inConversationIntro: String,
    @field:b_2("type") val type: Int,
    @field:b_2("more_example_questions") val moreExampleQuestions: List<MoreExampleQuestion>,
    @field:b_2("more_example_art") val more_example_art: List<ExampleArt>?,
)
