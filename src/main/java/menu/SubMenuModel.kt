package menu

class SubMenuModel(val parentMenu: MenuModel, var item: Any?) : MenuModel() {

    /** A sub-menu's root menu is its parent's root menu. */
    override fun rootMenu(): MenuModel {
        return parentMenu.rootMenu()
    }
}
