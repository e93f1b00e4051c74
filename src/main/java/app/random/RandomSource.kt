/*
 * Gives BaseRandom the calling thread's ThreadLocalRandom, so threads never share one generator.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.BaseRandom

class RandomSource : BaseRandom() {

    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }

}
