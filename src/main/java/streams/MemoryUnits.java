/*
 * Holds DEFAULT_FLAGS, an int constant equal to zero.
 */
package streams;

public abstract class MemoryUnits
{
    public static final int DEFAULT_FLAGS = 0;
    
    static {
        Math.pow(10.0, 6.0);
    }
}
