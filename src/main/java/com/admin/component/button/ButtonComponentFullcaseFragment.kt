/*
 * Builds a catalogue screen that shows one ButtonDao in many variants. For each ButtonDivision,
 * populateItems adds a header string followed by one cloned dao per nested class of ButtonCorner
 * and then one per nested class of ButtonType. Only newInstance fills the list, and it does so
 * before the view exists. onCreateView then hands that same list to a vertical RecyclerView.
 * FullcaseAdapter picks a button-case row or a plain TextView row from each item's class.
 */
package com.admin.component.button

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
import com.tool.component.constants.ButtonCorner
import com.tool.component.constants.ButtonDivision
import com.tool.component.constants.ButtonType
import kotlin.math.roundToInt
import unnamed.AdminTestButtonComponentFullcaseBinding
import unnamed.ButtonDao
import unnamed.LayoutIds
import unnamed.SpaceItemDecoration
import unnamed.ItemViewHolder4 as TextViewHolder
import unnamed.safeGet

class ButtonComponentFullcaseFragment : BaseFragment() {
    companion object {
        fun newInstance(dao: ButtonDao): ButtonComponentFullcaseFragment {
            val args = Bundle()
            val fragment = ButtonComponentFullcaseFragment()
            fragment.arguments = args
            fragment.populateItems(dao)
            return fragment
        }
    }

    class FullcaseAdapter(private val dataList: ArrayList<Any>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        class CaseViewHolder(parent: ViewGroup): RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.admin_test_button_component_fullcase, parent,false)) {
            private val binding: AdminTestButtonComponentFullcaseBinding

            init {
                binding = AdminTestButtonComponentFullcaseBinding.bind(itemView)
            }

            val vBinding: AdminTestButtonComponentFullcaseBinding
                get() = binding

            // Builds a label from the part of the type's string after "ButtonAttribute", cut at "@"
            fun buildTitle(dao: ButtonDao) =
                dao.type.toString().let {
                    it.split("ButtonAttribute").safeGet(1)
                }?.split("$")?.run {
                    var j = ""
                    forEachIndexed { i, s ->
                        j += s
                        // Every part except the first is followed by " : ". For example,
                        // "x.ButtonAttribute$Type$Primary@1f" gives "$Type$Primary@1f", which
                        // splits into "", "Type" and "Primary@1f". That builds "Type : Primary@1f
                        // : ", and the cut at "@" leaves "Type : Primary". When safeGet yields
                        // null, the title is "".
                        if (i != 0) {
                            j += " : "
                        }
                    }
                    j
                }?.run {
                    this.let {
                        val at = it.lastIndexOf("@")
                        if (at >= 0) {
                            it.take(at)
                        } else {
                            it
                        }
                    }
                } ?: ""

            fun setData(dao: ButtonDao) {
                dao.setData(binding.bcCase01)
                binding.bcCase01Title.text = buildTitle(dao)

                dao.setData(binding.bcCase02)
                dao.setData(binding.bcCase03)
                // The third case is left with empty text after setData has styled it.
                binding.bcCase03.text = ""
            }
        }

        /**
         * View type 0 means a ButtonDao row and 1 means a header. onCreateViewHolder and
         * onBindViewHolder depend on this pairing, and any non-ButtonDao item is cast to String
         * when bound.
         */
        override fun getItemViewType(position: Int): Int =
            if (dataList[position] is ButtonDao) {
                0
            } else {
                1
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == 0) {
                CaseViewHolder(parent)
            } else {
                TextViewHolder(TextView(parent.context))
            }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val data = dataList[position]

            if (holder is CaseViewHolder) {
                holder.setData(data as ButtonDao)
            } else if (holder is TextViewHolder) {
                (holder.itemView as TextView).text = data as String
            }
        }

        override fun getItemCount(): Int = dataList.size
    }

    private val items = ArrayList<Any>()

    /**
     * Class.classes returns the public member classes, including inherited ones, so the row count
     * per division follows how many such classes exist.
     */
    private fun collectNestedClasses(clazz: Class<*>): List<Class<*>> {
        val nestedClasses = ArrayList<Class<*>>()

        val collected = clazz.classes
        collected.forEach {
            try {
                nestedClasses.add(it)
            } catch (e: Exception) {
                // no operate
            }
        }

        return nestedClasses
    }

    private fun populateItems(dao: ButtonDao) {
        // Clearing first keeps a repeated call from appending a second full set of rows.
        items.clear()

        val divisions = ButtonDivision.values()
        val cornerClasses = collectNestedClasses(ButtonCorner::class.java)
        val typeClasses = collectNestedClasses(ButtonType::class.java)
        for (division in divisions) {
            // Each division starts with a text header row. The header shows the division's
            // name.
            items.add(division.name)

            for (cornerClass in cornerClasses) {
                // Any nested class other than Primary or Secondary maps to ButtonCorner.Default,
                // so several unknown classes each add another Default row.
                val corner = when (cornerClass) {
                    ButtonCorner.Primary::class.java -> ButtonCorner.Primary
                    ButtonCorner.Secondary::class.java -> ButtonCorner.Secondary
                    else -> ButtonCorner.Default
                }
                // Each row gets its own clone because the adapter keeps every dao. Changing the
                // shared dao instead would leave all rows showing the last division and corner.
                val afterDao = dao.clone()
                afterDao.buttonDivision = division
                afterDao.corner = corner

                items.add(afterDao)
            }

            for (typeClass in typeClasses) {
                // This mirrors the corner mapping, and unmatched classes become
                // ButtonType.Default.
                val type = when (typeClass) {
                    ButtonType.Primary::class.java -> ButtonType.Primary
                    ButtonType.Secondary::class.java -> ButtonType.Secondary
                    else -> ButtonType.Default
                }

                val afterDao = dao.clone()
                afterDao.buttonDivision = division
                afterDao.type = type

                items.add(afterDao)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerView(requireContext()).apply {
            setBackgroundColor(Color.WHITE)
            // 15dp is converted to pixels for the side padding, for example 30px at a display
            // density of 2.0.
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, resources.displayMetrics).roundToInt()
            setPadding(padding, 0, padding, 0)
            addItemDecoration(SpaceItemDecoration(15, 15))

            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The adapter holds the fragment's own items list by reference, so it shows whatever
            // populateItems put there.
            adapter = FullcaseAdapter(items)
        }
    }
}
