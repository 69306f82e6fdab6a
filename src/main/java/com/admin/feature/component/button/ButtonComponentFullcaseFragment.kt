/*
 * Lists every button type in the family of a given style's button type, crossed with every corner
 * type, as one vertical list with one row per combination. newInstance puts a clone of the style
 * in the arguments and builds the rows at once. onCreate rebuilds them from the arguments only
 * when items is empty, as after the system recreates the fragment. buildCombinations fills the
 * items list that onCreateView hands to FullcaseAdapter, and each row titles itself with its
 * button type and applies the style to three case views.
 */
package com.admin.feature.component.button

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.BaseFragment
import com.tool.component.constants.button.ButtonCornerType
import com.tool.component.constants.button.IconButtonType
import com.tool.component.constants.button.OutlineButtonType
import com.tool.component.constants.button.OutlineIconButtonType
import com.tool.component.constants.button.SolidButtonType
import com.tool.component.constants.button.SolidIconButtonType
import com.tool.component.constants.button.TextButtonType
import unnamed.AppException2
import unnamed.ButtonCaseComponentBinding
import unnamed.ButtonStyle
import unnamed.LayoutIds
import unnamed.MathUtils3
import unnamed.SpacingItemDecoration2
import unnamed.UiFormatUtils

class ButtonComponentFullcaseFragment : BaseFragment() {
    companion object {
        private const val ARG_DAO = "dao"

        fun newInstance(dao: ButtonStyle): ButtonComponentFullcaseFragment {
            val args = Bundle()
            args.putSerializable(ARG_DAO, dao.clone())
            val fp = ButtonComponentFullcaseFragment()
            fp.arguments = args
            // Rows are built here at creation; the arguments carry a copy of dao, so a recreated
            // instance builds the same rows in onCreate.
            fp.buildCombinations(dao)
            return fp
        }
    }

    /**
     * Row styles; FullcaseAdapter keeps this same list object, so refilling it changes what the
     * adapter reads.
     */
    val items = ArrayList<ButtonStyle>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment the system recreates starts with no rows: build them from the arguments' dao.
        if (items.isEmpty()) buildCombinations(requireArguments().getSerializable(ARG_DAO) as ButtonStyle)
    }

    /**
     * For each corner, clones dao once per entry of its button type's enum, giving corners ×
     * entries rows; with 3 corners and 4 SolidButtonType entries, 12 clones. A buttonType of none
     * of the six handled kinds throws AppException2 before items is cleared, so the old rows stay.
     */
    fun buildCombinations(dao: ButtonStyle) {
        val itemEtc = ArrayList<ButtonStyle>()
        ButtonCornerType.entries.forEach { corner ->
            when (dao.buttonType) {
                is SolidButtonType -> SolidButtonType.entries.forEach {
                    val lf = dao.clone()
                    lf.corner = corner
                    lf.buttonType = it
                    itemEtc.add(lf)
                }
                is OutlineButtonType -> OutlineButtonType.entries.forEach {
                    val lf = dao.clone()
                    lf.corner = corner
                    lf.buttonType = it
                    itemEtc.add(lf)
                }
                is SolidIconButtonType -> SolidIconButtonType.entries.forEach {
                    val lf = dao.clone()
                    lf.corner = corner
                    lf.buttonType = it
                    itemEtc.add(lf)
                }
                is OutlineIconButtonType -> OutlineIconButtonType.entries.forEach {
                    val lf = dao.clone()
                    lf.corner = corner
                    lf.buttonType = it
                    itemEtc.add(lf)
                }
                is IconButtonType -> IconButtonType.entries.forEach {
                    val lf = dao.clone()
                    lf.corner = corner
                    lf.buttonType = it
                    itemEtc.add(lf)
                }
                is TextButtonType -> TextButtonType.entries.forEach {
                    val lf = dao.clone()
                    lf.corner = corner
                    lf.buttonType = it
                    itemEtc.add(lf)
                }
                else -> throw AppException2()
            }
        }
        // The loops produce corner-major order, e.g. (c1,A),(c1,B),(c2,A),(c2,B); grouping by
        // button type turns this into (c1,A),(c2,A),(c1,B),(c2,B).
        items.clear()
        // Keep items of the same button type together, in order of first appearance
        itemEtc.groupBy { it.buttonType }.forEach { (_, group) -> items.addAll(group) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = RecyclerView(requireContext())
        view.setBackgroundColor(Color.WHITE)
        // Horizontal padding only, with the same rounded value on both sides and none on the top
        // or bottom.
        view.setPadding(MathUtils3.roundToInt(UiFormatUtils.toPx(16)), 0, MathUtils3.roundToInt(UiFormatUtils.toPx(16)), 0)
        view.addItemDecoration(SpacingItemDecoration2(16, 8))
        view.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        // The adapter reads items directly, so the rows must be built before the view is created,
        // which newInstance and onCreate both ensure.
        view.adapter = FullcaseAdapter(items)
        return view
    }

    /**
     * Uses a single view type, so every row is an ItemViewHolder.
     */
    class FullcaseAdapter(val items: ArrayList<ButtonStyle>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        class ItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.admin_item_test_button_component_fullcase, parent, false)
        ) {
            val vBinding: ButtonCaseComponentBinding = ButtonCaseComponentBinding.bind(itemView)
            fun setData(dao: ButtonStyle) {
                // The leading "" makes this string concatenation even though simpleName is
                // nullable; the title reads as the type's class name, then " : ", then the value.
                vBinding.bcCaseTitle.text = "" + dao.buttonType::class.simpleName + " : " + dao.buttonType
                // The same style is applied in turn to each of the three case views in the row
                // layout.
                dao.setData(vBinding.bcCase01)
                dao.setData(vBinding.bcCase02)
                dao.setData(vBinding.bcCase03)
            }
        }
        override fun getItemCount(): Int { return items.size }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ItemViewHolder(parent)
        }
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val dao = items[position]
            // onCreateViewHolder returns only ItemViewHolder, so this check always passes.
            if( holder is ItemViewHolder ) { holder.setData(dao) }
        }
    }
}
