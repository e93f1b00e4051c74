/*
 * An abstract source that subclasses complete by supplying a java.util.Random.
 */
package random

import java.util.Random

abstract class BaseRandom {

    abstract fun getRandom(): Random
}
