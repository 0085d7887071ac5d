package util.random

import java.util.Random

/**
 * A random source that takes its Random instance from a [RandomHolder].
 */
class RandomProvider : RandomSource() {

  /**
   * The holder that supplies the Random instance.
   */
  private val random = RandomHolder()

  /**
   * Returns the Random instance from the holder.
   */
  override fun getRandom(): Random {
    // Each call asks the holder, so the instance returned depends on the holder rather than being
    // fixed here.
    return random.get()
  }
}
