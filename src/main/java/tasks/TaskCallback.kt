/*
 * Declares one hook that takes no arguments and returns nothing.
 */
package tasks

interface TaskCallback {

    fun incrementCount()
}
