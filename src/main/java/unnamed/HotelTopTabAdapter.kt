package unnamed

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.UnitTextInfo
import kr.co.minolio.R

/**
 * Text tabs of the hotel top search box (international / domestic). The checked tab is kept in
 * TopTabInfo.isSelected; a tap on another tab checks it and hands its tabId to onTabSelected.
 */
class HotelTopTabAdapter(private val onTabSelected: (String) -> Unit) : RecyclerView.Adapter<TabViewHolder>() {

    private val tabs = ArrayList<TopTabInfo>()

    /**
     * Shows the tabs as they come; the selection is not reported, the search condition sets the
     * matching state itself.
     */
    fun setData(tabList: List<TopTabInfo>?) {
        tabs.clear()
        tabList?.let { tabs.addAll(it) }
        notifyDataSetChanged()
    }

    private fun selectTab(position: Int) {
        tabs.forEachIndexed { index, tab -> tab.isSelected = index == position }
        notifyDataSetChanged()

        val tab = tabs[position]
        ReactingLogger.sendReacting("t00060", tab.logData, UnitTextInfo("tarea_addt_val", tab.tabName))
        onTabSelected(tab.tabId)
    }

    override fun getItemCount(): Int = tabs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val tabView = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        }
        val holder = TabViewHolder(tabView)
        tabView.setOnClickListener {
            // Taps on a stale holder or on the tab that is already checked are ignored.
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION || tabs[position].isSelected) return@setOnClickListener
            selectTab(position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val tabView = holder.itemView as TextView
        val tab = tabs[position]
        tabView.text = tab.tabName
        tabView.setTextColor(ContextCompat.getColor(tabView.context, if (tab.isSelected) R.color.gray900 else R.color.gray500))
        tabView.setTypeface(null, if (tab.isSelected) Typeface.BOLD else Typeface.NORMAL)
        tabView.isSelected = tab.isSelected
    }
}
