/*
 * Binds one selectable child filter row in a RecyclerView and keeps its checked look in step with
 * a shared filter manager taken from the holder property. On construction the holder registers
 * itself as a filter observer and hooks the view lifecycle so that it unregisters on destroy. A
 * click flips the item's checked flag, adds or deletes a Category filter, then reports the item to
 * the child listener. setData shows a row with its selection read from the manager, and update
 * redraws the row when the manager reports a change.
 */
package com.minolio.feature.category.presentation.unit.simplefilterlist.child

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import unnamed.AccessibilityType
import unnamed.AccessibilityUtils
import unnamed.ChildItemListener as ChildTabListener
import unnamed.FilterCustomProperty
import unnamed.FilterItemModel
import unnamed.FilterObserver
import unnamed.FilterSource
import unnamed.FilterType
import unnamed.FilterUiModel as FilterUiData
import unnamed.BaseUnitViewHolder.ViewHolderProperty as ItemProperty
import unnamed.viewLifecycleOwner
import unnamed.SCSimpleFilterListChildItemBinding

class SCSimpleFilterListChildItemHolder
    (private val property: ItemProperty, itemView: View, simpleFilterListChildTabListener: ChildTabListener) :
    RecyclerView.ViewHolder(itemView), FilterObserver {

    val binding = SCSimpleFilterListChildItemBinding.bind(itemView)

    // Re-read on each access; when the property holds no FilterCustomProperty this is null and
    // every manager call below is skipped.
    private val customFilter: FilterCustomProperty?
        get() = property.customProperty as? FilterCustomProperty

    private var item: FilterItemModel? = null

    init {

        property.bridgeCallback.viewLifecycleOwner.lifecycle.addObserver(object :
            LifecycleEventObserverAdapter() {
            // Both the lifecycle hook and the manager registration are dropped here, so the
            // manager stops calling this holder once the view is destroyed.
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)

                customFilter?.filterManager?.removeObserver(this@SCSimpleFilterListChildItemHolder)
            }
        })

        customFilter?.filterManager?.addObserver(this)

        itemView.setOnClickListener {
            // Clicks before the first setData find no item and do nothing.
            item?.let { item ->
                val checked = !item.checked
                item.checked = checked

                customFilter?.filterManager?.let {
                    // Example: an unchecked item that is clicked becomes checked and is added; a
                    // second click unchecks it and deletes it. The listener is still called when
                    // there is no manager.
                    if (checked) {
                        it.addFilter(FilterType.Category, item)
                    } else {
                        it.deleteFilter(FilterType.Category, item)
                    }
                }
                simpleFilterListChildTabListener.onChildClicked(item)
            }
        }
        AccessibilityUtils.initAccessView(itemView)
    }

    fun setData(data: FilterItemModel, position: Int) {

        // Rebinding the same id returns early without refreshing name or selection; update keeps
        // the selection in step instead.
        if (item?.id == data.id) {
            return
        }
        item = data

        binding.textName.text = data.name

        // The manager decides the selection; with no manager this reads as false, so data.checked
        // is cleared.
        val selected = customFilter?.filterManager?.isSelectedFilter(data.type, data.id) == true

        if (data.checked != selected) {
            data.checked = selected
        }

        setSelectedView(data.checked)
    }

    private fun setSelectedView(selected: Boolean?) {
        // A null flag counts as unselected for accessibility, root selection, typeface and text
        // colour alike.
        AccessibilityUtils.setAccessibility(binding.textName, item?.name, AccessibilityType.Checkable, selected == true)
        binding.rlRoot.isSelected = selected == true
        binding.textName.apply {
            typeface = if (selected == true) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

            setTextColor(if (selected == true) Color.parseColor("#222222") else Color.parseColor("#777777"))
        }
    }

    // Re-syncs the checked state when this item's filter key or its parent filter changes
    override fun update(from: FilterSource, filterUiData: FilterUiData) {

        item?.let {
            if (filterUiData.key == it.key || filterUiData.id == it.parentValue) {
                val selected = customFilter?.filterManager?.isSelectedFilter(it.type, it.id) == true

                it.checked = selected
                setSelectedView(selected)
            }
        }
    }

    override fun refresh() {
    }
}
