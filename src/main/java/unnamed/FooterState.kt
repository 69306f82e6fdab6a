/*
 * Footer state is either a plain show-footer flag or a list of menu tabs to display.
 */
package unnamed

sealed class FooterState {
    data object ShowFooter : FooterState()

    class MenuListState(val menuList: ArrayList<MlnbMenuTabData>) : FooterState()
}
