/*
 * Builds a screen that previews a label in every combination of division and corner style.
 * newInstance expands one LabelDao into a flat list, and onCreateView shows that list in a
 * vertical RecyclerView built in code. The list holds division-name headers, each followed by
 * per-corner variants of the dao. LabelAdapter picks a row type from each entry's class: strings
 * become plain TextView headers, and daos become rows that apply the dao to three LabelComponent
 * cases.
 */
package com.admin.component.label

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
import com.tool.component.LabelComponent
import com.tool.component.constants.Corner
import com.tool.component.constants.LabelDivision
import kotlin.math.roundToInt
import unnamed.LabelDao
import unnamed.LayoutIds
import unnamed.SpaceItemDecoration
import unnamed.ItemViewHolder4 as TextViewHolder
import unnamed.ViewIds

class LabelComponentFullcaseFragment() : BaseFragment() {

    companion object {
        /**
         * The list is filled straight into the new instance while the Bundle stays empty, so a
         * fragment created any other way starts with no items.
         */
        fun newInstance(dao: LabelDao): LabelComponentFullcaseFragment = LabelComponentFullcaseFragment().also {
            it.arguments = Bundle()
            it.fillItems(dao)
        }
    }

    /**
     * Collects, through reflection, the public member classes of the given class; fillItems treats
     * them as the set of corner kinds.
     */
    private fun listClasses(clazz: Class<*>) = mutableListOf<Class<out Any?>>().also {
        clazz.classes.forEach { clz ->
            try {
                it.add(clz)
            } catch (_: Exception) {
            }
        }
    }

    private val items = arrayListOf<Any>()

    // For each division: a header name, then one copy of the dao per corner type
    private fun fillItems(dao: LabelDao) {
        items.clear()
        val divisions = LabelDivision.values()
        // With D divisions and C member classes the list gets D × (1 + C) entries; for example, 3
        // divisions and 3 classes give 12.
        val corners = listClasses(Corner::class.java)

        divisions.forEach { division ->
            items += division.name
            corners.forEach {
                items += dao.clone().also { clone ->
                    clone.labelDivision = division
                    // Any member class other than Rounded or Sharp falls back to Corner.Default,
                    // so two such classes would give two identical Default rows.
                    clone.corner = when (it) {
                        Corner.Rounded::class.java -> Corner.Rounded
                        Corner.Sharp::class.java -> Corner.Sharp
                        else -> Corner.Default
                    }
                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = RecyclerView(requireContext()).also { recyclerView ->
        recyclerView.setBackgroundColor(Color.WHITE)
        // Converts 15 dp to pixels for the current density and rounds the result; at density 2.625
        // this is 39.375, which rounds to 39 px.
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, recyclerView.resources.displayMetrics).roundToInt()
        recyclerView.setPadding(margin, 0, margin, 0)

        val lmg = LinearLayoutManager(recyclerView.context)
        lmg.orientation = LinearLayoutManager.VERTICAL

        recyclerView.addItemDecoration(SpaceItemDecoration(15, 15))
        recyclerView.layoutManager = lmg
        // The adapter holds the same ArrayList instance that newInstance filled.
        recyclerView.adapter = LabelAdapter(items)
    }

    class LabelAdapter(private val items: ArrayList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        class CaseViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.admin_test_label_component_fullcase, parent, false)) {
            private val case01Label = itemView.findViewById<LabelComponent>(ViewIds.lcCase01)
            private val case02Label = itemView.findViewById<LabelComponent>(ViewIds.lcCase02)
            private val case03Label = itemView.findViewById<LabelComponent>(ViewIds.lcCase03)

            fun setData(dao: LabelDao) {
                dao.setData(case01Label)
                dao.setData(case02Label)
                dao.setData(case03Label)
                // This runs after the dao is applied, so any text the dao set on the third case is
                // replaced.
                case03Label.text = ""
            }
        }

        override fun getItemCount() = items.size

        /**
         * Type 0 marks a dao row and type 1 everything else; onCreateViewHolder relies on these
         * exact values.
         */
        override fun getItemViewType(position: Int) = if (items[position] is LabelDao) 0 else 1

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]

            if (holder is CaseViewHolder) {
                // Only LabelDao entries get type 0, which creates a CaseViewHolder, so the cast
                // matches the holder. The String cast below holds because fillItems adds only
                // names and daos.
                holder.setData(item as LabelDao)
            } else if (holder is TextViewHolder) {
                (holder.itemView as TextView).text = item as String
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 0) {
                CaseViewHolder(parent)
            } else {
                // Header rows use a bare TextView with default styling inside the shared holder
                // type.
                TextViewHolder(TextView(parent.context))
            }
        }
    }
}
