/*
 * Declares one run method that takes no arguments and returns nothing.
 */
package overlay

interface OverlayCallback {

    fun run()
}
