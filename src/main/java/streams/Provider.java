/*
 * Supplies an Object on request through a no-argument get.
 */
package streams;

public interface Provider
{
    Object get();
}
