package chat.content

import contentapi.ContentEditable

/**
 * Data class holding a piece of content.
 *
 * @property content The content of the entity as a string.
 */
data class ContentEntity(private val content: String) : ContentEditable {

  /**
   * Returns the content of the entity.
   */
  override fun getContent(): String = content
}
