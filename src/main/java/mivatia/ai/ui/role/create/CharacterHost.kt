package mivatia.ai.ui.role.create

import mivatia.ai.arch.net.role.CharacterData

/**
 * A screen (activity or parent fragment) that holds the stored role being edited; the save step
 * compares its draft against [characterData] to send only the changed fields.
 */
interface CharacterHost {
    /** The role as stored on the server, or null when a new role is being created. */
    val characterData: CharacterData?
}
