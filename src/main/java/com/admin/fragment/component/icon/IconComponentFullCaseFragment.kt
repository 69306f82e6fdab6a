/*
 * Shows one icon style under every icon type at once, as a vertical list of header rows and
 * preview rows. newInstance fills itemList through populate before any view exists, and
 * onCreateView hands that same list to CaseAdapter, so the adapter is built over a complete list.
 * The adapter picks a row kind from the class of each item: style objects become IconComponent
 * previews, and any other item is shown as header text.
 */
package com.admin.fragment.component.icon

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.BaseFragment
import com.tool.component.IconComponent
import com.tool.component.constants.icon.IconType as IconTypeEnum
import kotlin.math.roundToInt
import unnamed.IconStyle as IconComponentDao
import kr.co.minolio.R
import unnamed.SpacingItemDecoration
import unnamed.ItemViewHolder4 as TextViewHolder

class IconComponentFullCaseFragment : BaseFragment() {

    companion object {
        fun newInstance(dao: IconComponentDao): IconComponentFullCaseFragment {
            val args = Bundle()

            val fragment = IconComponentFullCaseFragment()
            fragment.arguments = args
            // Runs at creation, before onCreateView, so itemList is complete when the adapter is
            // built; the empty arguments bundle lets a host merge its own arguments in later.
            fragment.populate(dao)
            return fragment
        }
    }

    /**
     * Holds String headers and style objects in alternation; the view type choice and both casts
     * in onBindViewHolder rely on only these two kinds appearing.
     */
    private val itemList = arrayListOf<Any>()

    class CaseAdapter(private val dataList: ArrayList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        class CaseViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.admin_test_icon_component_fullcase, parent, false)
        ) {
            private val iconCaseView: IconComponent = itemView.findViewById(R.id.icCase)

            fun setData(
                dao: IconComponentDao
            ) {
                dao.setData(iconCaseView)
            }
        }

        // 0: icon case row, 1: type name header
        override fun getItemViewType(position: Int): Int {
            return if (dataList[position] is IconComponentDao) {
                0
            } else {
                1
            }
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 0) {
                CaseViewHolder(parent)
            } else {
                TextViewHolder(TextView(parent.context))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val data = dataList[position]
            // Non-style rows are cast to String, so any other item kind in dataList would fail
            // here.
            if (holder is CaseViewHolder) {
                holder.setData(data as IconComponentDao)
            } else if (holder is TextViewHolder) {
                (holder.itemView as TextView).text = data as String
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val recyclerView = RecyclerView(requireContext()).apply {
            setBackgroundColor(Color.WHITE)
            // 15dp converted to pixels for the screen density, for example 30px at density 2.0,
            // applied to the left and right sides only.
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, resources.displayMetrics).roundToInt()
            setPadding(padding, 0, padding, 0)
            addItemDecoration(SpacingItemDecoration(15, 15))
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = CaseAdapter(itemList)
        }

        return recyclerView
    }

    // Each type contributes its name as a header followed by a copy of the dao using that type
    private fun populate(dao: IconComponentDao) {
        // Clearing first makes a repeated call rebuild the list instead of appending; with N types
        // the result has 2N items, a header at each even index followed by its style object.
        itemList.clear()
        for (e in IconTypeEnum.entries) {
            val typeName = e.name
            itemList.add(typeName)

            val vo = dao.clone()
            vo.iconType = e
            itemList.add(vo)
        }
    }
}
