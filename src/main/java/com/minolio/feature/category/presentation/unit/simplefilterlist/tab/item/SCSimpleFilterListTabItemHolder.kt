/*
 * Binds a selectable tab row that mirrors the shared filter manager and shows an arrow when the
 * tab has child items. Like the child row, it registers as a filter observer on construction and
 * unregisters when the view lifecycle is destroyed. Clicks arrive through onItemClicked, which the
 * layout reaches via binding.holder; it toggles the item, adds or deletes a Category filter and
 * calls onTabItemClicked. Manager updates redraw the row and call onTabItemSelected only when the
 * shown selection flips. refresh clears a checked tab and reports it the same way.
 */
package com.minolio.feature.category.presentation.unit.simplefilterlist.tab.item

import android.graphics.Color
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import unnamed.AccessibilityType
import unnamed.AccessibilityUtils
import unnamed.FilterCustomProperty
import unnamed.FilterItemModel
import unnamed.FilterObserver
import unnamed.FilterSource
import unnamed.FilterType
import unnamed.FilterUiModel as FilterUiData
import unnamed.BaseUnitViewHolder.ViewHolderProperty as ItemProperty
import unnamed.viewLifecycleOwner
import unnamed.SCSimpleFilterListTabItemBinding
import unnamed.TabItemListener as TabListener

class SCSimpleFilterListTabItemHolder
    (private val property: ItemProperty, itemView: View, private val listener: TabListener) :
    RecyclerView.ViewHolder(itemView), FilterObserver {

    val binding = SCSimpleFilterListTabItemBinding.bind(itemView)

    private val customFilter: FilterCustomProperty?
        get() = property.customProperty as? FilterCustomProperty

    // Null until the first setData, so update, refresh and clicks do nothing before then.
    private var item: FilterItemModel? = null

    init {

        property.bridgeCallback.viewLifecycleOwner.lifecycle.addObserver(object :
            LifecycleEventObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)

                customFilter?.filterManager?.removeObserver(this@SCSimpleFilterListTabItemHolder)
            }
        })

        customFilter?.filterManager?.addObserver(this)

        AccessibilityUtils.initAccessView(itemView)
    }

    fun setData(data: FilterItemModel, position: Int) {

        // Same id as the bound item skips the whole rebind, including the arrow and the selection.
        if (data.id == item?.id) {
            return
        }

        item = data

        // Lets the layout call back into this holder, for example onItemClicked.
        binding.holder = this
        binding.textName.text = data.name
        // The arrow shows only when the child list has at least one entry; a null state or list
        // counts as zero.
        binding.textArrow.visibility = if (data.childRecyclerViewState?.currentList?.size ?: 0 > 0) View.VISIBLE else View.GONE

        val selected = customFilter?.filterManager?.isSelectedFilter(data.type, data.id) == true

        if (data.checked != selected) {
            data.checked = selected
        }

        setSelectedView(data.checked)
    }

    fun setSelectedView(selected: Boolean?) {
        AccessibilityUtils.setAccessibility(binding.textName, item?.name, AccessibilityType.Checkable, selected == true)
        binding.clRoot.isSelected = selected ?: false
        binding.textName.setTextColor(if (selected == true) Color.parseColor("#222222") else Color.parseColor("#777777"))
        // Tints the arrow with the colour just set on the text, so this line must stay after
        // setTextColor.
        binding.textArrow.setColorFilter(binding.textName.currentTextColor)
    }

    override fun update(from: FilterSource, filterUiData: FilterUiData) {

        item?.let {
            if (filterUiData.key == it.key || filterUiData.id == it.parentValue) {
                val selected = customFilter?.filterManager?.isSelectedFilter(it.type, it.id) == true

                // Only notify the listener when the shown selection actually changes
                val changed = selected != binding.clRoot.isSelected

                it.checked = selected

                setSelectedView(selected)

                // Example: the row is shown unselected and the manager now reports it selected, so
                // the listener fires; a repeated identical update finds clRoot already selected
                // and stays silent.
                if (changed) {
                    listener.onTabItemSelected(it)
                }
            }
        }
    }

    override fun refresh() {
        item?.let {
            // Only a checked tab is cleared and reported. The manager's filters are not touched
            // here.
            if (it.checked) {

                // The row is redrawn as unselected before the flag is cleared and the listener is
                // told.
                setSelectedView(false)

                it.checked = false

                listener.onTabItemSelected(it)
            }
        }
    }

    fun onItemClicked() {
        item?.let { item ->
            val checked = !item.checked
            item.checked = checked

            // Checking adds the item as a Category filter and unchecking deletes it.
            // onTabItemClicked is called even when there is no manager.
            customFilter?.filterManager?.let {
                if (checked) {
                    it.addFilter(FilterType.Category, item)
                } else {
                    it.deleteFilter(FilterType.Category, item)
                }
            }

            listener.onTabItemClicked(item)
        }
    }
}
