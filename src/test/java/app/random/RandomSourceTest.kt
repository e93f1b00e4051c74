/*
 * Checks that getRandom returns the calling thread's ThreadLocalRandom instance itself, by
 * identity.
 */
package app.random

import java.util.concurrent.ThreadLocalRandom
import org.junit.Assert.assertSame
import org.junit.Test

class RandomSourceTest {

    @Test
    fun givesThreadsOwnRandom() {
        assertSame(ThreadLocalRandom.current(), RandomSource().getRandom())
    }
}
