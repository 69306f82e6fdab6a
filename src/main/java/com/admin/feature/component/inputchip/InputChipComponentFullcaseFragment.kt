/*
 * Shows every combination of corner type and chip type within the given state's chip category, as
 * previews in a white vertical list. populateCases turns one InputChipState into clones that
 * differ in corner and inputChipType, then sorts them by chip type into cases.
 * InputChipCaseAdapter holds that same list instance, and each row's view holder puts its state on
 * three chip views under a title. newInstance fills cases at once and stores a clone in the
 * arguments, so that onCreate can rebuild the cases when the system recreates the fragment with
 * empty fields.
 */
package com.admin.feature.component.inputchip

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.BaseFragment
import com.tool.component.constants.inputchip.InputChipCornerType
import com.tool.component.constants.inputchip.OutlineInputChipType
import com.tool.component.constants.inputchip.SolidInputChipType
import com.tool.component.constants.inputchip.TextInputChipType
import kotlin.math.roundToInt
import unnamed.AppException2
import unnamed.InputChipCaseBinding
import unnamed.InputChipState
import unnamed.LayoutIds
import unnamed.SpacingItemDecoration2
import unnamed.toPx

class InputChipComponentFullcaseFragment : BaseFragment() {

    /**
     * The adapter is given this list by reference, so it must be filled before onCreateView runs;
     * populateCases clears and refills it and never replaces it.
     */
    private val cases = ArrayList<InputChipState>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment the system recreates starts with no cases: build them from the arguments' dao.
        if (cases.isEmpty()) populateCases(requireArguments().getSerializable(ARG_DAO) as InputChipState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = androidx.recyclerview.widget.RecyclerView(requireContext())
        recyclerView.setBackgroundColor(Color.WHITE)
        // The value 16 goes through toPx and is rounded to whole pixels for the left and right
        // padding, while top and bottom stay at 0.
        val pd = (16.toPx()).roundToInt()
        recyclerView.setPadding(pd, 0, pd, 0)
        recyclerView.addItemDecoration(SpacingItemDecoration2(16, 8))
        recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(recyclerView.context, androidx.recyclerview.widget.RecyclerView.VERTICAL, false)
        recyclerView.adapter = InputChipCaseAdapter(cases)
        return recyclerView
    }

    /**
     * Only the category of dao.inputChipType is used here: it picks which enum's entries are
     * looped over. Each case is a separate clone, so the clone assignments never change dao.
     */
    fun populateCases(dao: InputChipState) {
        dao
            .run {
                val rtn = ArrayList<InputChipState>()
                InputChipCornerType.entries.forEach {
                    val cr = it
                    when {
                        // dao is the run receiver and is never reassigned, so this check gives the
                        // same branch for every corner.
                        inputChipType is SolidInputChipType -> {
                            SolidInputChipType.entries.forEach {
                                dao.clone().apply {
                                    corner = cr
                                    inputChipType = it
                                }.apply { rtn.add(this) }
                            }
                        }
                        inputChipType is OutlineInputChipType -> {
                            OutlineInputChipType.entries.forEach {
                                dao.clone().apply {
                                    corner = cr
                                    inputChipType = it
                                }.apply { rtn.add(this) }
                            }
                        }
                        inputChipType is TextInputChipType -> {
                            TextInputChipType.entries.forEach {
                                dao.clone().apply {
                                    corner = cr
                                    inputChipType = it
                                }.apply { rtn.add(this) }
                            }
                        }
                        else -> {
                            // This throws when the type is in none of the three categories, before
                            // cases is touched.
                            throw AppException2()
                        }
                    }
                }
                // cases is cleared only after every clone has been built, so a throw above leaves
                // the earlier cases in place.
                cases.clear()
                // groupBy keeps keys in the order they are first seen. With corners c1 and c2 and
                // types t1, t2 and t3, rtn holds c1/t1, c1/t2, c1/t3, c2/t1, and so on. The
                // flattened list becomes t1/c1, t1/c2, t2/c1, t2/c2, t3/c1, t3/c2.
                rtn.groupBy {
                    it.inputChipType
                }.flatMap {
                    it.value
                }.forEach {
                    cases.add(it)
                }
            }
    }

    class InputChipCaseAdapter(private val dataList: ArrayList<InputChipState>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val dao = dataList[position]
            // 뷰홀더 타입에 따라서 분기함
            when (holder) {
                is InputChipCaseViewHolder -> { holder.setData(dao) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // viewType is ignored, so every row gets the same layout and holder.
            return InputChipCaseViewHolder(parent)
        }

        class InputChipCaseViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.admin_item_test_input_chip_component_fullcase, parent, false)
        ) {

            val vBinding = InputChipCaseBinding.bind(itemView)

            fun setData(dao: InputChipState) = dao.run {

                // The title joins the simple name of the type's class with the value's own string
                // form.
                vBinding.tvCaseTitle.text = "${inputChipType::class.simpleName} : ${inputChipType}"

                // The one state from this row is applied to each of the three chip views in turn.
                dao.setData(vBinding.iccCase01)
                dao.setData(vBinding.iccCase02)
                dao.setData(vBinding.iccCase03)
            }
        }
    }

    companion object {
        private const val ARG_DAO = "dao"

        /**
         * Cases are filled on the instance before any view exists. The arguments carry a copy of
         * dao, so a recreated instance fills the same cases in onCreate.
         */
        fun newInstance(dao: InputChipState): InputChipComponentFullcaseFragment {
            val args = Bundle()
            // The arguments keep a clone, while populateCases below reads the caller's dao
            // directly.
            args.putSerializable(ARG_DAO, dao.clone())
            val fragment = InputChipComponentFullcaseFragment()
            fragment.arguments = args
            fragment.populateCases(dao)
            return fragment
        }
    }
}
