/*
 * Holds one intro string, fixed at construction.
 */
package mivatia.ai.ui.home

class RoleIntro(intro: String) {

    val intro: String = intro
}
