/*
 * An exception type that carries only a message string.
 */
package mivatia.ai.arch.net

class RequestException(msg: String) : java.lang.Exception(msg)
