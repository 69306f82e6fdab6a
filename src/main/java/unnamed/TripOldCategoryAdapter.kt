/*
 * Drives a strip of text tabs from a CmmTabUiData whose selectedPos is the one piece of shared
 * state. Binding reads it to style each tab, and a tap rewrites it and redraws only the old and
 * new tabs. Nothing shows before setData, since the count is zero without data.
 */
package unnamed

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.data.entity.varialbletemplate.CategoryTabItem
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo

/**
 * The category tabs of the trip plan shop (TripOldCategoryView), one text tab per category, the
 * selected one bold. A tap selects the tab, sends the strip's log with the category's name and
 * hands the tabs, the tapped position and true (chosen by a tap) to [onTabClick].
 */
class TripOldCategoryAdapter(
    private val bridgeCallback: BridgeCallback?,
    private val onTabClick: (CmmTabUiData<CategoryTabItem>, ArrayList<CategoryTabItem>, Boolean, Int) -> Unit
) : RecyclerView.Adapter<TripOldCategoryAdapter.TabHolder>() {

    /**
     * Held by reference, so a tap's change to selectedPos is seen by whoever passed the model in
     * and by onTabClick.
     */
    private var data: CmmTabUiData<CategoryTabItem>? = null
    private var logData: ReactingLogData? = null

    fun setData(data: CmmTabUiData<CategoryTabItem>, logData: ReactingLogData?) {
        this.data = data
        this.logData = logData
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data?.dataList?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabHolder {
        val padding = DensityUtils.dpToPx(parent.context, 12)
        val tab = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
            setPadding(padding, 0, padding, 0)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }
        return TabHolder(tab)
    }

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        val tabs = data ?: return
        val item = tabs.dataList[position]
        val selected = position == tabs.selectedPos
        holder.tab.text = item.dispCtgNm
        holder.tab.isSelected = selected
        holder.tab.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        holder.tab.setOnClickListener {
            // Reads the position at tap time rather than the bound position, since rows may have
            // moved after binding. NO_POSITION means the row is leaving the list, and the tap is
            // dropped.
            val clicked = holder.bindingAdapterPosition
            if (clicked == RecyclerView.NO_POSITION) return@setOnClickListener
            // Taken before selectedPos changes so that both the old and the new tab get rebound.
            // Tapping the selected tab notifies the same row twice and still sends the log and the
            // callback.
            val previous = tabs.selectedPos
            tabs.selectedPos = clicked
            notifyItemChanged(previous)
            notifyItemChanged(clicked)
            ReactingLogger.sendReacting("t00060", logData, UnitTextInfo("tarea_addt_val", tabs.dataList[clicked].dispCtgNm.orEmpty()))
            onTabClick(tabs, tabs.dataList, true, clicked)
        }
    }

    class TabHolder(val tab: TextView) : RecyclerView.ViewHolder(tab)
}
