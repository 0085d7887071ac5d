/*
 * Holds one photo's url; equality and hashing depend on the url alone.
 */
package mivatia.ai.ui.role.create.helper

data class PhotoModel(val url: String)
