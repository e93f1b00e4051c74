/*
 * Declares one method that applies a PointerIcon to its implementer.
 */
package cursor

import android.view.PointerIcon

interface CursorView {

    fun setPointerIcon(pointerIcon: PointerIcon)
}
