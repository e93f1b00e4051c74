/*
 * Declares two callbacks: a menu change carrying a close-all flag, and a sub-menu opening answered
 * with a Boolean.
 */
package menu

interface MenuCallback {

    fun onFragmentChanged(menu: MenuModel, closeAll: Boolean)

    fun onSubMenuOpened(menu: MenuModel): Boolean
}
