/*
 * Callbacks that receive a FilterManager at initial setup and on status changes.
 */
package unnamed

interface FilterChangeListener2 {
    fun onInitialSetup(filterManager: FilterManager, extraData: Any? = null)

    fun onChangeStatus(filterManager: FilterManager): Boolean
}
