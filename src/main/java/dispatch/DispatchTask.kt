/*
 * When kind is 22, run casts the handler's target to OverlayRenderer and builds its overlays; any
 * other kind does nothing.
 */
package dispatch

import app.handlers.MultiHandler
import overlay.OverlayRenderer

class DispatchTask(val handler: MultiHandler, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            22 -> (handler.target as OverlayRenderer).buildOverlays()
        }
    }
}
