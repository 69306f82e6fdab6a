/*
 * Shows every combination of corner type and label type within the given label's category as a
 * white vertical list of previews. populateCases expands one LabelData into clones that vary in
 * corner and labelType, then orders them by label type in the cases list. LabelCaseAdapter reads
 * that list, and each row titles itself and fills three label views from its data. The data comes
 * either from newInstance, which fills cases directly, or from onCreate, which rebuilds them from
 * a clone in the arguments when cases is empty.
 */
package com.admin.feature.component.label

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.BaseFragment
import com.tool.component.constants.label.LabelCornerType
import com.tool.component.constants.label.OutlineLabelType
import com.tool.component.constants.label.SolidLabelType
import kotlin.math.roundToInt
import unnamed.AppException2
import unnamed.LabelData
import unnamed.LayoutIds
import unnamed.SpacingItemDecoration2
import unnamed.TestLabelComponentBinding
import unnamed.toPx

class LabelComponentFullcaseFragment : BaseFragment() {

    /**
     * The adapter shares this list instance; populateCases only clears and appends to it.
     */
    private val cases = ArrayList<LabelData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment the system recreates starts with no cases: build them from the arguments' dao.
        if (cases.isEmpty()) populateCases(requireArguments().getSerializable(ARG_DAO) as LabelData)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = androidx.recyclerview.widget.RecyclerView(requireContext())
        recyclerView.setBackgroundColor(Color.WHITE)
        // Horizontal padding is 16 converted by toPx and rounded; vertical padding is zero.
        val pd = (16.toPx()).roundToInt()
        recyclerView.setPadding(pd, 0, pd, 0)
        recyclerView.addItemDecoration(SpacingItemDecoration2(16, 8))
        recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(recyclerView.context, androidx.recyclerview.widget.RecyclerView.VERTICAL, false)
        recyclerView.adapter = LabelCaseAdapter(cases)
        return recyclerView
    }

    /**
     * The category of dao.labelType picks either the solid or the outline entries, and each case
     * is a clone given one corner and one type. A label in any other category throws
     * AppException2.
     */
    fun populateCases(dao: LabelData) {
        dao
            .run {
                val rtn = ArrayList<LabelData>()
                LabelCornerType.entries.forEach {
                    val cr = it
                    when {
                        // This checks dao's own type, which stays the same across every corner
                        // because only the clones are modified.
                        labelType is SolidLabelType -> {
                            SolidLabelType.entries.forEach {
                                dao.clone().apply {
                                    corner = cr
                                    labelType = it
                                }.apply { rtn.add(this) }
                            }
                        }
                        labelType is OutlineLabelType -> {
                            OutlineLabelType.entries.forEach {
                                dao.clone().apply {
                                    corner = cr
                                    labelType = it
                                }.apply { rtn.add(this) }
                            }
                        }
                        else -> {
                            throw AppException2()
                        }
                    }
                }
                // The clear happens after rtn is complete, so the earlier cases survive a throw.
                cases.clear()
                // Grouping reorders the corner-major build order into type-major order. With
                // corners c1 and c2 and types s1 and s2, the result is s1/c1, s1/c2, s2/c1, s2/c2.
                rtn.groupBy {
                    it.labelType
                }.flatMap {
                    it.value
                }.forEach {
                    cases.add(it)
                }
            }
    }

    class LabelCaseAdapter(private val dataList:ArrayList<LabelData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val dao = dataList[position]
            // 뷰홀더 타입에 따라서 분기함
            when (holder) {
                is LabelCaseViewHolder -> { holder.setData(dao) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Every position uses one holder type, whatever viewType is.
            return LabelCaseViewHolder(parent)
        }

        class LabelCaseViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.admin_item_test_label_component_fullcase, parent, false)
        ) {

            val vBinding = TestLabelComponentBinding.bind(itemView)

            fun setData(dao: LabelData) = dao.run {

                // The title shows the class's simple name next to the label type's string form.
                vBinding.lcCaseTitle.text = "${labelType::class.simpleName} : ${labelType}"

                // Each of the three label views in the row is passed to setData, with dao as the
                // run receiver.
                setData(vBinding.lcCase01)
                setData(vBinding.lcCase02)
                setData(vBinding.lcCase03)
            }
        }
    }

    companion object {
        private const val ARG_DAO = "dao"

        /**
         * May throw AppException2 from populateCases; cases are filled before the first
         * onCreateView. The arguments carry a copy of dao, so a recreated instance fills the same
         * cases in onCreate.
         */
        fun newInstance(dao: LabelData): LabelComponentFullcaseFragment {
            val args = Bundle()
            // A clone goes into the arguments, and the caller's dao is expanded directly on the
            // next line.
            args.putSerializable(ARG_DAO, dao.clone())
            val fragment = LabelComponentFullcaseFragment()
            fragment.arguments = args
            fragment.populateCases(dao)
            return fragment
        }
    }
}
