/*
 * Holds a named boolean flag; equality and copy cover both fields.
 */
package app.gatekeeper

data class GateKeeper(val name: String, val value: Boolean)
