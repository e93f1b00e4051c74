/*
 * Runs MultiHandler in three roles under Robolectric and prints what each gives back. The roles
 * are pointer icons set by name on a HostView, states replaced through a handler built from kind
 * 27 alone, and a fold over ContextElements. Nothing is asserted, so the printed lines are the
 * only output.
 */
package app

import app.handlers.MultiHandler
import elements.ContextElement
import lookup.ElementLookup
import mouse.MouseCursorController
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import state.FinalState
import state.RankedState
import surface.HostView

/** The library's example: the caller's part for three roles, printing what came back. */
@RunWith(RobolectricTestRunner::class)
class Example {

    @Test
    fun run() {
        val view = HostView(RuntimeEnvironment.getApplication())
        val cursor = MultiHandler(MouseCursorController(view), 0)
        for (name in listOf("text", "wait")) {
            cursor.setPointerIconByName(name)
            println("pointer icon $name: ${view.pointerIcon.type}")
        }

        val state = MultiHandler(27)
        for (next in listOf(RankedState(1), FinalState(2))) {
            state.setState(next)
            println("state: ${state.state()!!.javaClass.simpleName} rank ${state.state()!!.rank}")
        }

        val known = ContextElement()
        val other = ContextElement()
        val folder = MultiHandler(ElementLookup(mapOf(known to "known", other to "other")), 0)
        // The fold starts at 0; known and other are keys of the lookup, but the fresh
        // ContextElement equals neither, so this prints 1, as MultiHandlerTest asserts.
        val unknown = listOf(known, ContextElement(), other).fold<ContextElement, Any>(0) { count, element ->
            folder.accumulate(element, null, count)
        }
        println("unknown elements among 3: $unknown")
    }
}
