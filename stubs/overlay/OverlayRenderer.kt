// Stand-in for the renderer: runs a task at once and shows what was built on it.
package overlay

class OverlayRenderer {

    var taskName: String? = null

    var overlaysBuilt = 0

    fun runTask(name: String, task: Runnable) {
        taskName = name
        task.run()
    }

    fun buildOverlays() {
        overlaysBuilt++
    }
}
