/*
 * Adds a GridUnitInfoDecoration to the given RecyclerView only while the "ClientModuleUnit" toggle
 * in ToggleStore is on.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import unnamed.AdminMenuPrefs as ToggleStore

object DebugDecorationHelper {
    fun setDebugDecoration(recyclerView: RecyclerView) {
        if (ToggleStore.getToggleState("ClientModuleUnit")) {
            recyclerView.addItemDecoration(GridUnitInfoDecoration())
        }
    }
}
