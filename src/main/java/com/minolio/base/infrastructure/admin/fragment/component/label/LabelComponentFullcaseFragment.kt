/*
 * Builds a scrolling gallery that shows one label configuration in every combination of size and
 * corner style. `newInstance` calls `fillData` right away, so the list of rows exists before any
 * view is created. `fillData` walks the nested classes of `LabelSize` and `LabelCorner` and adds a
 * text header for each size. After each header it adds one configured copy of the given dao per
 * corner. `onCreateView` then wraps that same list in a `RecyclerView` whose adapter tells headers
 * from cases by item type.
 */
package com.minolio.base.infrastructure.admin.fragment.component.label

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
import com.minolio.base.presentation.common.widget.component.LabelComponent
import kotlin.math.roundToInt
import unnamed.LabelComponentDao
import unnamed.LabelCorner
import unnamed.LabelSize
import unnamed.LayoutIds
import unnamed.SpaceItemDecoration
import unnamed.TextViewHolder
import unnamed.ViewIds

class LabelComponentFullcaseFragment : BaseFragment() {

    companion object {
        /**
         * `fillData` runs here, before any view exists, so `dataList` is filled once per instance
         * and is ready when `onCreateView` hands it to the adapter.
         */
        fun newInstance(dao: LabelComponentDao): LabelComponentFullcaseFragment {
            val bundle = Bundle()
            val fragment = LabelComponentFullcaseFragment()
            fragment.arguments = bundle
            fragment.fillData(dao)
            return fragment
        }
    }

    /**
     * Holds two kinds of rows, `String` headers and `LabelComponentDao` cases; the adapter picks a
     * row type and a cast from the item's class, so nothing else may be added.
     */
    private val dataList = ArrayList<Any>()

    /**
     * Returns `Class.getClasses` of the given class, meaning its public member classes; here that
     * lists the variants nested in `LabelSize` and `LabelCorner`.
     */
    private fun getClasses(clazz: Class<*>): List<Class<*>> {
        val classes = mutableListOf<Class<*>>()

        clazz.classes.forEach {
            try {
                classes.add(it)
            } catch (ignore: Exception) {
            }
        }

        return classes
    }

    private fun fillData(dao: LabelComponentDao) {
        dataList.clear()

        val sizeClasses = getClasses(LabelSize::class.java)
        val cornerClasses = getClasses(LabelCorner::class.java)

        // For example, if sizes are Small, Medium, Large and corners are Rect, RoundRect, Oval,
        // rows run "Small", 3 cases, "Medium", 3 cases, "Large", 3 cases: 12 rows. Any other
        // nested class maps to Large or Oval.
        sizeClasses.forEach { sizeClass ->
            val size = when (sizeClass) {
                LabelSize.Small::class.java -> LabelSize.Small
                LabelSize.Medium::class.java -> LabelSize.Medium
                else -> LabelSize.Large
            }
            dataList.add(sizeClass.simpleName)

            cornerClasses.forEach { cornerClass ->
                val corner = when (cornerClass) {
                    LabelCorner.Rect::class.java -> LabelCorner.Rect
                    LabelCorner.RoundRect::class.java -> LabelCorner.RoundRect
                    else -> LabelCorner.Oval
                }
                // Each case row holds the object returned by `dao.clone()`, with this row's size
                // and corner set on it.
                dao.clone().apply {
                    this.setSize(size)
                    this.setCorner(corner)
                    dataList.add(this)
                }
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerView(requireContext()).apply {
            this.setBackgroundColor(Color.WHITE)

            // Converts 15dp to pixels for side padding only, e.g. 30 px at density 2.0.
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                15f,
                this.resources.displayMetrics
            ).roundToInt()
            this.setPadding(padding, 0, padding, 0)
            this.addItemDecoration(SpaceItemDecoration(15, 15))
            this.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            this.adapter = LabelAdapter(dataList)
        }
    }

    private class LabelAdapter(private val dataList: ArrayList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun getItemViewType(position: Int): Int {
            // Type 0 marks a dao row and 1 marks anything else; `onCreateViewHolder` builds a
            // `TextViewHolder` for 1, and `onBindViewHolder` then casts that item to `String`.
            return if(dataList[position] is LabelComponentDao) 0 else 1
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val data = dataList[position]
            when (holder) {
                is CaseViewHolder -> holder.setData(data as LabelComponentDao)
                is TextViewHolder -> (holder.itemView as TextView).text = data as String
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if(viewType == 0) {
                CaseViewHolder(parent)
            } else {
                TextViewHolder(TextView(parent.context))
            }
        }

        /**
         * Each case row inflates one layout holding three `LabelComponent` views, all driven by
         * the same dao.
         */
        private class CaseViewHolder constructor(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.admin_test_label_component_fullcase, parent, false)) {
            private val lcCase01 = itemView.findViewById<LabelComponent>(ViewIds.lcCase01)
            private val lcCase02 = itemView.findViewById<LabelComponent>(ViewIds.lcCase02)
            private val lcCase03 = itemView.findViewById<LabelComponent>(ViewIds.lcCase03)

            fun setData(dao: LabelComponentDao) {
                lcCase01.also {
                    dao.setData(it)
                }
                lcCase02.also {
                    dao.setData(it)
                }
                lcCase03.also {
                    dao.setData(it)
                    // Called after `dao.setData`, so the third label ends with empty text whatever
                    // text the dao applied.
                    it.setText("")
                }
            }
        }
    }
}
