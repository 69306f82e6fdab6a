/*
 * Shows deal component items in a horizontal list through an AnchorListAdapter, which holds the
 * selected position, log data and UI mode. Item clicks and expand-button clicks are passed on to a
 * Callback. This layout keeps its own copy of the items and the log data so it can build reacting
 * logs. Clicks still reach the callback when no log data is set, but then nothing is logged.
 */
package com.minolio.feature.product.detail.presentation.common.cmpt.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.ReactingInfoHolder.UnitInfoHolder as ItemInfoHolder
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.AnchorListAdapter
import unnamed.DealCmptSelectionBinding
import unnamed.DealItemData
import unnamed.DimensionIds
import unnamed.DpUtils
import unnamed.ItemClickCallback
import unnamed.ReactingActionListener
import unnamed.SpacingItemDecoration2
import unnamed.sendReacting

class DealCmptSelectionLayout @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null,defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ItemClickCallback {

    interface Callback{
        fun onExpandBtnClicked(cmptIndex:Int, dataList: ArrayList<DealItemData>)
        fun onItemClicked(cmptIndex:Int)
    }

    private val dataList:ArrayList<DealItemData> = arrayListOf()
    private lateinit var binding: DealCmptSelectionBinding
    private var reactingLogData:ReactingLogData? = null
    private lateinit var sectionAdapter:AnchorListAdapter

    private var callback: Callback? = null

    fun setCallback(callback: Callback?) {
        this.callback = callback
        // This is the only place bridgeCallback is set, so an adapter swapped in by
        // setSectionAdapter is not linked until setCallback runs again.
        sectionAdapter.bridgeCallback = this
    }

    init {
        binding = DealCmptSelectionBinding.inflate(LayoutInflater.from(context), this)
        initViews(context)
    }

    private fun initViews(context: Context) {
        sectionAdapter = AnchorListAdapter()
        binding.rvCmptItem.apply {
            addItemDecoration(SpacingItemDecoration2(DpUtils.getDp(this.context, DimensionIds.pd_margin_left),10, DpUtils.getDp(this.context, DimensionIds.pd_margin_left_plus50)))
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            itemAnimator = null
            adapter = sectionAdapter
        }

        binding.ivBtnBg.setOnClickListener {
            sendExpandLog()
            // Passes the layout's own dataList object, so the receiver sees any later setDataList
            // refill of it.
            callback?.onExpandBtnClicked(sectionAdapter.selectedPosition, dataList)
        }

    }

    /**
     * An index of -1 logs as t00060 with an empty item id and an extra unit text. Any other index
     * logs as t00017 with the id from dispDealCmptList, or an empty string when that id is null.
     * Nothing is sent while reactingLogData is null.
     */
    private fun sendSelectionLog(cmptIndex:Int, selectedData:DealItemData) {
        val reactingType: String
        val itemId:String
        val unitTextInfo:UnitTextInfo?

        if(cmptIndex == -1){
            reactingType = "t00060"
            itemId = ""
            unitTextInfo = UnitTextInfo("tarea_addt_val", "구성상품_전체")
        }else{
            reactingType = "t00017"
            itemId = selectedData.dispDealCmptList.itemId ?: ""
            unitTextInfo = null
        }

        val unitInx = reactingLogData?.tarea_dtl_info?.unit_inx
        reactingLogData?.let { reactLog ->
            unitTextInfo?.let{
                sendReacting(reactingType, reactLog, ReactingInfoHolder(ItemInfoHolder("item", itemId, unitInx)), it)
            } ?: sendReacting(reactingType, reactLog, ReactingInfoHolder(ItemInfoHolder("item", itemId, unitInx)))
        }
    }

    private fun sendExpandLog() {
        var itemId = sectionAdapter.selectedPosition.let{
            if(it == -1){
                null
            }
            else{
                // getOrNull turns an index past the end into null, so position 3 with three items
                // logs without an item id.
                dataList.getOrNull(it)?.productUnit?.itemId
            }
        } ?: ""
        val unitTextInfo = UnitTextInfo("tarea_addt_val", "구성상품_펼치기")

        reactingLogData?.let {
            // An empty id, from no selection or a missing productUnit, sends the log without an
            // item holder.
            if(itemId.isEmpty()){
                sendReacting("t00060", it, unitTextInfo)
            }
            else {
                sendReacting("t00060",it, ReactingInfoHolder(ItemInfoHolder("item", itemId, "")),unitTextInfo)
            }
        }
    }


    fun getRecyclerView(): RecyclerView = binding.rvCmptItem

    override fun onItemClicked(selectedData:DealItemData, adapterPosition:Int) {
        val cmptIndex = selectedData.itemIndex

        // Selection is keyed by itemIndex, while scrolling uses the adapter position. Tapping the
        // already selected item does nothing.
        if(cmptIndex != sectionAdapter.selectedPosition){
            sendSelectionLog(cmptIndex, selectedData)
            setSelectedPosition(cmptIndex)
            scrollToPosition(adapterPosition)

            callback?.onItemClicked(cmptIndex)
        }
    }

    /**
     * Does nothing if the layout manager is not a LinearLayoutManager. The offset is in pixels
     * from the list start.
     */
    fun scrollToPosition(position: Int, offset: Int) {
         (binding.rvCmptItem.layoutManager as? LinearLayoutManager)?.run {
            scrollToPositionWithOffset(position, offset)
        }
    }

    fun scrollToPosition(position: Int) {
         scrollToPosition(position, resources.getDimensionPixelSize(DimensionIds.pd_margin_left))
    }

    /**
     * Uses the value as both the selection and the adapter position. Unlike a click, it sends no
     * log and calls no callback.
     */
    fun selectAndScrollPosition(selectedPosition: Int) {
        setSelectedPosition(selectedPosition)
        scrollToPosition(selectedPosition)
    }


    fun getSectionAdapter(): AnchorListAdapter = sectionAdapter
    fun setSectionAdapter(sectionAdapter: AnchorListAdapter) {
        this.sectionAdapter = sectionAdapter
    }
    fun getSelectedPosition() = getSectionAdapter().selectedPosition

    fun setContract(vContract: ReactingActionListener?) {
        getSectionAdapter().setContract(vContract)
    }

    /**
     * The caller's list is copied, and the adapter copies this layout's list in turn and refreshes
     * its rows.
     */
    fun setDataList(dataList: ArrayList<DealItemData>) {
        this.dataList.clear()
        this.dataList.addAll(dataList)

        getSectionAdapter().setDataList(this@DealCmptSelectionLayout.dataList)
    }

    /**
     * The adapter and this layout keep the same log data, and the selection and expand logs are
     * skipped while it is null.
     */
    fun setLogData(logData: ReactingLogData?) {
        getSectionAdapter().logData = logData
        reactingLogData = logData
    }

    fun setSelectedPosition(selectedPosition: Int) {
        getSectionAdapter().selectedPosition = selectedPosition
        // No range check is made. The full rebind redraws every row, so both the old and the new
        // selected rows refresh.
        getSectionAdapter().notifyDataSetChanged()
    }

    fun setUIMode(uiMode: Int) {
        getSectionAdapter().setUIMode(uiMode)
    }
}
