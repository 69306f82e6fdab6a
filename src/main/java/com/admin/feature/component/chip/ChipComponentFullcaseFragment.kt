/*
 * Builds a list screen that shows one ChipProperty in every combination of corner type and chip
 * type from the same chip family. newInstance and onCreate both fill chipItems through buildItems,
 * and onCreateView hands that same list to ChipAdapter. Each ChipAdapter view holder applies its
 * copy to three chip views. The rows must exist before the view is created, since nothing here
 * notifies the adapter of later changes to the list.
 */
package com.admin.feature.component.chip

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.BaseFragment
import com.tool.component.constants.chip.ChipCornerType
import com.tool.component.constants.chip.OutlineChipType
import com.tool.component.constants.chip.SolidChipType
import kotlin.math.roundToInt
import unnamed.AdminItemTestChipComponentFullcaseBinding
import unnamed.AppException2
import unnamed.ChipProperty
import unnamed.LayoutIds
import unnamed.SpacingItemDecoration2
import unnamed.UiFormatUtils

class ChipComponentFullcaseFragment : BaseFragment() {

    /**
     * Backing list shared by reference with ChipAdapter; onCreate rebuilds it only when empty, so
     * an instance made by newInstance keeps the rows it already has.
     */
    private val chipItems = arrayListOf<ChipProperty>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment the system recreates starts with no rows: build them from the arguments' dao.
        if (chipItems.isEmpty()) buildItems(requireArguments().getSerializable(ARG_DAO) as ChipProperty)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerView(requireContext()).apply {
            setBackgroundColor(Color.WHITE)
            // Left and right padding is 16 converted by UiFormatUtils.toPx and rounded to whole
            // pixels; top and bottom stay 0.
            setPadding(UiFormatUtils.toPx(16).roundToInt(), 0, UiFormatUtils.toPx(16).roundToInt(), 0)
            addItemDecoration(SpacingItemDecoration2(16, 8))
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            adapter = ChipAdapter(chipItems)
        }
    }

    /**
     * Clones dao once per pair of corner type and chip type, taking the chip types from the enum
     * of dao.chipType's family; a chip type that is neither SolidChipType nor OutlineChipType
     * makes this throw AppException2 before chipItems is cleared.
     */
    private fun buildItems(dao: ChipProperty) {
        val caseList = arrayListOf<ChipProperty>()
        ChipCornerType.entries.forEach { cornerType ->
            when (dao.chipType) {
                is SolidChipType -> {
                    SolidChipType.entries.forEach { chipType ->
                        val copyDao = dao.clone()
                        copyDao.corner = cornerType
                        copyDao.chipType = chipType
                        caseList.add(copyDao)
                    }
                }

                is OutlineChipType -> {
                    OutlineChipType.entries.forEach { chipType ->
                        val copyDao = dao.clone()
                        copyDao.corner = cornerType
                        copyDao.chipType = chipType
                        caseList.add(copyDao)
                    }
                }

                else -> throw AppException2()
            }
        }

        // sort by type first, then by corner type
        chipItems.clear()
        // groupBy keeps keys in first-seen order and each group's items in insertion order; with
        // corner types A and B and solid types S1 and S2, caseList is A-S1, A-S2, B-S1, B-S2, and
        // chipItems becomes A-S1, B-S1, A-S2, B-S2.
        caseList.groupBy(keySelector = { it.chipType }).forEach { entry ->
            chipItems.addAll(entry.value)
        }
    }

    /**
     * Holds the list it is given rather than a copy, so rows show whatever chipItems contains when
     * they are bound.
     */
    @Suppress("PROP_STD_INT")
    class ChipAdapter(val dataList: ArrayList<ChipProperty>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val dao = dataList[position]
            if (holder is ChipAdapter.ChipViewHolder) {
                holder.setData(dao)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ChipViewHolder(parent)
        }

        class ChipViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                LayoutIds.admin_item_test_chip_component_fullcase,
                parent,
                false
            )
        ) {
            private val binding = AdminItemTestChipComponentFullcaseBinding.bind(itemView)
            val vBinding get() = binding

            /**
             * Applies the same dao to three chip views, then forces ccCase02 unselected and
             * ccCase03 selected; ccCase01 keeps whatever selection state dao.setData leaves it in.
             */
            fun setData(dao: ChipProperty) {
                // Title is the chip type's class name followed by its toString text, so rows of
                // different families stay distinguishable.
                binding.ccCaseTitle.text = "${dao.chipType::class.simpleName} : ${dao.chipType}"
                dao.setData(vBinding.ccCase01)
                dao.setData(vBinding.ccCase02)
                dao.setData(vBinding.ccCase03)

                binding.ccCase02.setSelected(false)
                binding.ccCase03.setSelected(true)
            }
        }
    }

    companion object {
        private const val ARG_DAO = "dao"

        /**
         * Rows are built here, before onCreateView. The arguments carry a copy of dao, so a
         * recreated instance builds the same rows in onCreate.
         */
        fun newInstance(dao: ChipProperty) = ChipComponentFullcaseFragment().apply {
            // Storing a clone keeps the saved arguments a separate object from the caller's dao.
            arguments = Bundle().apply { putSerializable(ARG_DAO, dao.clone()) }
            buildItems(dao)
        }
    }
}
