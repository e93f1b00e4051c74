/*
 * Declares one callback that is handed an outcome of any type, including null.
 */
package activityresult

interface ResultCallback {

    fun deliverActivityResult(outcome: Any?)
}
