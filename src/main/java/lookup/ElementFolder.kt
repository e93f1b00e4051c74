/*
 * Declares one folding step that combines an element and a running value into a new value.
 */
package lookup

import elements.ContextElement

interface ElementFolder {

    fun accumulate(element: ContextElement, ignored: Any?, count: Any?): Any
}
