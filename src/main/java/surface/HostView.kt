/*
 * A plain View that also implements CursorView; View's own setPointerIcon satisfies that
 * interface.
 */
package surface

import android.content.Context
import android.view.View
import cursor.CursorView

class HostView(context: Context) : View(context), CursorView
