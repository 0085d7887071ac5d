/*
 * A list model that carries only a title string, with no behaviour.
 */
package mivatia.ai.ui.role.create.helper

class TitleModel(val title: String)
