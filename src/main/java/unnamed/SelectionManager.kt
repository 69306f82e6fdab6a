/*
 * Keeps a list of distinct item instances, capped by the current mode's maxCount, and publishes
 * its size through LiveData after each change.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

class SelectionManager(_mode: CompareChartType) {
  var mode: CompareChartType = _mode
    set(value) {
      field = value
      // Clearing on every mode change keeps the list from exceeding a smaller new limit.
      clear()
    }

  private val selectedItems = ArrayList<ItemUnit>()
  private val size = MutableLiveData(selectedItems.size)

  private fun notifySizeChanged() { size.value = selectedItems.size }

  fun addItem(itemUnit: ItemUnit): Boolean {
    if (selectedItems.size == mode.maxCount) return false
    // Short-circuits: an instance that is already selected is not added again, and false is
    // returned without notifying.
    val added = !isSelectedItem(itemUnit) && selectedItems.add(itemUnit)
    if (added) notifySizeChanged()
    return added
  }

  fun clear() {
    selectedItems.clear()
    notifySizeChanged()
  }

  fun getSelectedItems() = ArrayList<ItemUnit>(selectedItems)

  fun getSize(): LiveData<Int> = size

  /**
   * Matches by reference, so an equal but different instance counts as unselected.
   */
  fun isSelectedItem(itemUnit: ItemUnit) = selectedItems.any { it === itemUnit }

  fun removeItem(itemUnit: ItemUnit): Boolean {
    val removed = selectedItems.removeAll { it === itemUnit }
    if (removed) notifySizeChanged()
    return removed
  }
}
