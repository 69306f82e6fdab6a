package com.minolio.base.presentation.common.widget.filter.layer

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.data.DisplayMall
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.DensityUtils
import unnamed.GlobalFilterLayerData
import unnamed.ListItem
import unnamed.ReactingLogger
import unnamed.ScreenContext
import unnamed.TextViewUtils

/**
 * Rows of the layer filter screen, built from the list its view model posts: the title row (view
 * type 112, the layer title) and, for the content item (113), one row per entry of its layerList.
 * Tapping an entry that is not selected selects it in the shared GlobalFilterLayerData, logs the
 * tap and hands the data to [onSelectListener].
 */
class FilterLayerAdapter(
    val displayMall: DisplayMall,
    private val onSelectListener: GlobalLayerFilterFragment.FilterSelectListener
) : RecyclerView.Adapter<FilterLayerAdapter.RowHolder>() {

    /** Screen the list belongs to; its view model built the rows' log data for it. */
    var bridgeCallback: ScreenContext? = null

    private val rows = ArrayList<Row>()

    private sealed class Row {
        class Title(val text: String) : Row()
        class Entry(val data: GlobalFilterLayerData<*>, val index: Int, val logData: ReactingLogData?) : Row()
    }

    fun setItems(items: List<ListItem>) {
        rows.clear()
        items.forEach { item ->
            when (val data = item.item) {
                is String -> rows.add(Row.Title(data))
                is GlobalFilterLayerData<*> -> data.layerList?.indices?.forEach {
                    rows.add(Row.Entry(data, it, item.logData))
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int =
        if (rows[position] is Row.Title) VIEW_TYPE_TITLE else VIEW_TYPE_ENTRY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val context = parent.context
        val textView = TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val horizontal = DensityUtils.dpToPx(context, 20)
            val vertical = DensityUtils.dpToPx(context, if (viewType == VIEW_TYPE_TITLE) 20 else 14)
            setPadding(horizontal, vertical, horizontal, vertical)
            setTextColor(Color.BLACK)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (viewType == VIEW_TYPE_TITLE) 18f else 15f)
            if (viewType == VIEW_TYPE_TITLE) TextViewUtils.setBold(this, true)
        }
        return RowHolder(textView)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        when (val row = rows[position]) {
            is Row.Title -> {
                holder.textView.text = row.text
                holder.textView.setOnClickListener(null)
            }
            is Row.Entry -> {
                val selected = row.data.selectedPosition == row.index
                holder.textView.text = row.data.layerList?.getOrNull(row.index)?.dispTxt
                holder.textView.isSelected = selected
                TextViewUtils.setBold(holder.textView, selected)
                holder.textView.setOnClickListener { onEntryClick(row) }
            }
        }
    }

    private fun onEntryClick(row: Row.Entry) {
        // The entry already selected does nothing: no log, no listener call.
        if (row.data.selectedPosition == row.index) return
        val dispTxt = row.data.layerList?.getOrNull(row.index)?.dispTxt
        ReactingLogger.sendReacting(
            "t00027",
            row.logData,
            ReactingInfoHolder(
                ReactingInfoHolder.UnitInfoHolder(row.logData?.tarea_dtl_info?.unit_type, dispTxt ?: "", "")
            )
        )
        row.data.selectedPosition = row.index
        row.data.isSelected = true
        onSelectListener.onSelectFilter(row.data)
        // Every entry is redrawn so the one selected before loses its selected state.
        notifyDataSetChanged()
    }

    class RowHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    companion object {
        private const val VIEW_TYPE_TITLE = 112
        private const val VIEW_TYPE_ENTRY = 113
    }
}
