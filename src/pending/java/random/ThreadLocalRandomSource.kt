/*
 * Random source that hands every call to the calling thread's ThreadLocalRandom, so one instance
 * can serve many threads without sharing generator state; the ranged methods throw
 * IllegalArgumentException on invalid bounds, as ThreadLocalRandom does.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import util.random.AbstractRandomSource

public class ThreadLocalRandomSource : AbstractRandomSource() {
    override fun getRandom(): Random = ThreadLocalRandom.current()
    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)
    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
}
