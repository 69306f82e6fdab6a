package com.minolio.feature.product.detail.presentation.common.cmpt.expand

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.minolio.R
import unnamed.BoardTabType
import unnamed.DealItemData
import unnamed.DrawableRes2
import unnamed.OnItemClickListener
import unnamed.ProductUnitAdapter2

/**
 * Expanded list of the deal components, drawn over the page below its header: the list starts
 * at topOffset and is listHeight tall, and the dimmed rest of the screen closes it. Picking a
 * component reports its index and closes the list.
 */
class DealCmptSelectionExpandFragment : Fragment() {

    interface ExpandCallback {
        fun onItemClicked(cmptIndex: Int)

        /** The list has been closed, by a pick or by a tap outside it. */
        fun onFinish()
    }

    private var tabType: BoardTabType = BoardTabType.DefaultTab
    private var dataList: ArrayList<DealItemData> = ArrayList()
    private var selectedIndex = 0
    private var topOffset = 0
    private var listHeight = ViewGroup.LayoutParams.MATCH_PARENT
    private var expandCallback: ExpandCallback? = null
    private var isFinished = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.black_alpha60))
            // Taps outside the list close it.
            setOnClickListener { finish() }
        }
        val recyclerView = RecyclerView(context).apply {
            setBackgroundResource(DrawableRes2.pd_shape_deal_cmpt_selection_expand_layout)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = ProductUnitAdapter2(dataList, selectedIndex, tabType, object : OnItemClickListener {
                override fun onItemClicked(index: Int) {
                    expandCallback?.onItemClicked(index)
                    finish()
                }
            })
            scrollToPosition(selectedIndex.coerceAtLeast(0))
        }
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            if (listHeight > 0) listHeight else ViewGroup.LayoutParams.MATCH_PARENT
        ).apply { topMargin = topOffset.coerceAtLeast(0) }
        root.addView(recyclerView, params)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The data is handed over in memory only; a list restored without it closes at once.
        if (savedInstanceState != null && dataList.isEmpty()) {
            finish()
        }
    }

    private fun finish() {
        if (isFinished) return
        isFinished = true
        expandCallback?.onFinish()
        if (isAdded) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            tabType: BoardTabType,
            dataList: ArrayList<DealItemData>,
            selectedIndex: Int,
            topOffset: Int,
            listHeight: Int,
            expandCallback: ExpandCallback?
        ) = DealCmptSelectionExpandFragment().apply {
            this.tabType = tabType
            this.dataList = dataList
            this.selectedIndex = selectedIndex
            this.topOffset = topOffset
            this.listHeight = listHeight
            this.expandCallback = expandCallback
        }
    }
}
