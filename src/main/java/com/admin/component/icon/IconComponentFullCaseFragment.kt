/*
 * Shows one preview row for every icon type, each headed by the type's name, in a vertical
 * RecyclerView. newInstance fills the items field through populate, so the list already exists
 * when onCreateView hands it to the adapter. The list alternates String headers and IconDao
 * entries. The adapter turns each entry's class into a view type, and that type into a holder. A
 * header becomes a bare TextView, and a style becomes an inflated icon layout whose IconComponent
 * receives the style through setData. The rows live only in this field; the arguments Bundle is
 * created empty.
 */
package com.admin.component.icon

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
import com.tool.component.constants.icon.IconType as IconComponentType

import kotlin.math.roundToInt

import unnamed.IconStyle as IconDao
import unnamed.LayoutIds
import unnamed.SpaceItemDecoration
import unnamed.ItemViewHolder4 as TextViewHolder
import unnamed.ViewIds

class IconComponentFullCaseFragment : BaseFragment() {
    companion object {
        fun newInstance(dao: IconDao) = IconComponentFullCaseFragment().apply {
            arguments = Bundle()
            populate(dao)
        }

    }

    /**
     * Holds 2N entries for N types: the header for type k sits at index 2k and its style at index
     * 2k+1.
     */
    private val items: ArrayList<Any> = arrayListOf()

    // For every component type: its name as a header, then a copy of the dao set to that type
    private fun populate(dao: IconDao) {
        // Clearing first means a repeated call rebuilds the rows instead of appending a second
        // set.
        items.clear()
        IconComponentType.entries.forEach { type ->
            items.add(type.name)
            items.add(dao.clone().also { it.iconType = type })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return RecyclerView(context).apply {
            // 0xffffffff is a Long literal in Kotlin, so toInt() is needed to get the opaque-white
            // ARGB int.
            setBackgroundColor(0xffffffff.toInt())
            // Converts 15dp to pixels for the left and right padding only; at density 2.0 this
            // gives 30px.
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15F, resources.displayMetrics)
                .roundToInt().also { setPadding(it, 0, it, 0) }
            addItemDecoration(SpaceItemDecoration(15, 15))
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The adapter keeps this same ArrayList reference, so rows reflect whatever populate
            // put into items.
            adapter = FullCaseAdapter(items)
        }
    }

    internal class FullCaseAdapter(val dataList: ArrayList<Any>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = dataList.size

        // 0 for icon items, 1 for type name headers
        override fun getItemViewType(position: Int) =
            if (dataList[position] !is IconDao) 1 else 0

        /**
         * The casts rely on getItemViewType: an IconViewHolder only ever sits at an IconDao entry,
         * and a TextViewHolder sits at any other entry, which must then be a String.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val obj = dataList[position]
            if (holder is IconViewHolder) {
                holder.setData(obj as IconDao)
            } else if (holder is TextViewHolder) {
                (holder.itemView as TextView).text = obj as String
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // View type 0 inflates the icon layout; any other value gets a plain TextView with no
            // layout resource.
            return if (viewType == 0) IconViewHolder(parent) else TextViewHolder(
                TextView(
                    parent.context
                )
            )
        }

        /**
         * Inflates with attachToRoot false because RecyclerView attaches item views itself.
         */
        internal class IconViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                LayoutIds.admin_test_icon_component_fullcase, parent, false
            )
        ) {
            /**
             * The lookup is done once per holder and reused on every rebind.
             */
            private val icCase = itemView.findViewById<IconComponent>(ViewIds.icCase)
            fun setData(dao: IconDao) {
                dao.setData(icCase)
            }
        }
    }
}
