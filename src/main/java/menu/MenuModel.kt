package menu

open class MenuModel {

    var closed = false

    /** A plain menu is its own root. */
    open fun rootMenu(): MenuModel {
        return this
    }

    fun close(closeAll: Boolean) {
        closed = true
    }
}
