package lookup

import elements.ContextElement

/**
 * Finds the entry kept for an element, or null when it has none.
 */
class ElementLookup(private val entries: Map<ContextElement, Any>) {

    fun find(element: ContextElement): Any? {
        return entries[element]
    }
}
