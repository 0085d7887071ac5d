/*
 * Reads the string tags of builder.b_3 as a read-only map inside v7.b. Writes call builder.j()
 * before putting into the mutable tag map.
 */
package app.sizing

import java.util.Collections

class TagsBuilderHolder(val builder: TagsBuilder) {


    fun getStringTags(): v7.b {
        val unmodifiable = Collections.unmodifiableMap((builder.b_3 as TagsMessage).getStringTagsMap())
        return v7.b(unmodifiable)
    }

    fun v7.b.putStringTag(key: String, value: String) {
        builder.j()
        TagsMessage.getMutableStringTagsMap(builder.b_3 as TagsMessage).put(key, value)
    }
}
