package unnamed

import com.minolio.feature.nontemplate.history.data.entity.HistoryItem

/**
 * Rows of the recently viewed list (base HistoryFragment): product and trip rows built by
 * [procHistoryList], or the empty row. In edit mode every row shows its check box;
 * [onCheckedCountChanged] gets the number of checked rows whenever it changes.
 */
class HistoryAdapter(
    bridgeCallback: BridgeCallback,
    private val onCheckedCountChanged: (Int) -> Unit
) : SimpleGlobalAdapter(bridgeCallback, bridgeCallback.screen.videoViewModel), EditModeListener {

    private var isEditMode = false

    init {
        // The row holders report check changes through this property.
        customProperty = HistoryCustomProperty(this)
    }

    private val selectableRows: List<SelectableItemBase>
        get() = currentList.mapNotNull { it.data as? SelectableItemBase }

    /** Takes the HistoryItem rows the view model posts; a new list starts unchecked. */
    fun setData(list: ArrayList<ListItem>) {
        val historyItems = ArrayList(list.mapNotNull { it.item as? HistoryItem })
        showRows(historyItems.procHistoryList(bridgeCallback))
    }

    fun onChangeEditMode(isEditMode: Boolean) {
        this.isEditMode = isEditMode
        selectableRows.forEach {
            it.isEditMode = isEditMode
            // Leaving edit mode drops the selection.
            if (!isEditMode) it.isChecked = false
        }
        notifyItemRangeChangedAll()
        onCheckedCountChanged(checkedCount())
    }

    fun getSelectedRemovalList(): List<HistoryItem> =
        selectableRows.filter { it.isChecked }.mapNotNull { it.origin as? HistoryItem }

    /**
     * Called once the server has deleted what the header asked for: the checked rows, or every row
     * when none is checked (delete all). Edit mode ends.
     */
    fun onDelete() {
        val anyChecked = selectableRows.any { it.isChecked }
        val rows = currentList.filter { row ->
            val data = row.data as? SelectableItemBase ?: return@filter false
            anyChecked && !data.isChecked
        }
        isEditMode = false
        showRows(rows.ifEmpty { listOf(ItemViewFactory.create(HistoryEmptyViewHolder::class.java)) })
    }

    private fun showRows(rows: List<HolderInfo>) {
        rows.mapNotNull { it.data as? SelectableItemBase }.forEach {
            it.isEditMode = isEditMode
            it.isChecked = false
        }
        submitList(rows, Runnable { onCheckedCountChanged(0) })
    }

    private fun checkedCount(): Int = selectableRows.count { it.isChecked }

    override fun onClickEditMode(isEditMode: Boolean) = onChangeEditMode(isEditMode)

    override fun onRemoveItems() = onDelete()

    override fun onRemoveAll() {
        selectableRows.forEach { it.isChecked = false }
        onDelete()
    }

    override fun onRemoveItemCheckChanged(item: SelectableItemBase, isChecked: Boolean) {
        onCheckedCountChanged(checkedCount())
    }
}
