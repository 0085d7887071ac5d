/*
 * Declares a class with no properties, constructor parameters or methods.
 */
package mivatia.ai.arch.net.bean

class ConsumeResponseData
