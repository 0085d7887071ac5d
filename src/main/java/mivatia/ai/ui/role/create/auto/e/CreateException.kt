/*
 * An exception that carries a code string; msg is also its message.
 */
package mivatia.ai.ui.role.create.auto.e

class CreateException(val code: String, val msg: String) : Exception(msg)
