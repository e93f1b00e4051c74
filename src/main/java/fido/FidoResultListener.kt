package fido

import com.google.android.gms.tasks.TaskCompletionSource

/** Hands the FIDO service's answer on to the task completion source. */
class FidoResultListener(val source: TaskCompletionSource<*>?) {

    @Suppress("UNCHECKED_CAST")
    fun onResult(result: Any?) {
        (source as TaskCompletionSource<Any?>?)?.setResult(result)
    }
}
