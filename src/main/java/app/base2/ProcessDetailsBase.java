/*
 * An abstract class with no fields, methods or constructor of its own.
 */
package app.base2;

public abstract class ProcessDetailsBase {}
