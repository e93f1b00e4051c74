/*
 * Keeps one state in a volatile field that a shared field updater swaps atomically; a null initial
 * state is stored as Symbols.NULL.
 */
package stateflow

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import state.State
import symbols.Symbols

/** Holds one state; no state is stored as Symbols.NULL. */
class StateHolder(initial: State?) {

    /**
     * newUpdater rejects fields that are not volatile; compareAndSet matches by identity, so an
     * empty holder matches Symbols.NULL, never null.
     */
    @Volatile
    private var value: Any? = initial ?: Symbols.NULL

    fun compareAndSet(expect: Any?, update: Any?): Boolean {
        return valueUpdater.compareAndSet(this, expect, update)
    }

    companion object {
        val valueUpdater: AtomicReferenceFieldUpdater<StateHolder, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(StateHolder::class.java, Any::class.java, "value")
    }
}
