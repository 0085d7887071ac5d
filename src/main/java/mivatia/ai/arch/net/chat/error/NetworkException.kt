/*
 * A ServerException for a missing network, always with server code "1" and dbFlag 0.
 */
package mivatia.ai.arch.net.chat.error

class NetworkException : ServerException("1", "no network", 0)
