/*
 * A horizontal RecyclerView for swipe cards whose adapter can be installed only through initView.
 * The public setAdapter and swapAdapter are empty overrides, so outside calls to them are ignored.
 * initView adds spacing and stores the new adapter in adapter2. setBaseItems and setData forward
 * data to that adapter, and they do nothing until initView has run.
 */
package com.minolio.base.presentation.template.holder.unit.ssglive.swipe.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talmetec.reacting.dao.ReactingLogData

import unnamed.BaseItem
import unnamed.SpaceItemDecoration
import unnamed.TSsgLiveSwipe01Adapter
import unnamed.LiveSwipeInnerUiData as TSsgLiveSwipe01InnerUiData
import unnamed.TemplateProperty

class TSsgLiveSwipe01View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var adapter2: TSsgLiveSwipe01Adapter? = null

    init {
        isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    }

    /**
     * Empty on purpose; initView uses super.setAdapter to get past this override.
     */
    override fun setAdapter(adapter: Adapter<*>?) {}

    override fun swapAdapter(adapter: Adapter<*>?, removeAndRecycleExistingViews: Boolean) {}

    fun initView(property: TemplateProperty.Property, spaceValue: Int) {
        // Each call adds another SpaceItemDecoration and installs a new adapter in place of the
        // old one.
        addItemDecoration(SpaceItemDecoration(spaceValue, 15))
        super.setAdapter(TSsgLiveSwipe01Adapter(property).also {
            adapter2 = it
        })
    }

    fun setBaseItems(
        dataList: ArrayList<BaseItem>,
        logData: ReactingLogData?
    ) {
        adapter2?.run {
            val list1 = arrayListOf<TSsgLiveSwipe01InnerUiData>()
            val list2 = arrayListOf<BaseItem>()
            // Keeps only items whose payload is TSsgLiveSwipe01InnerUiData, in their original
            // order; with 5 items of which 3 match, the list has 3.
            for (baseItem in dataList) {
                if (baseItem.getItem() is TSsgLiveSwipe01InnerUiData) {
                    list2.add(baseItem)
                }
            }

            for (baseItem in list2) {
                // This cast cannot fail because the first loop already checked the type.
                list1.add(baseItem.getItem() as TSsgLiveSwipe01InnerUiData)
            }

            setData(list1, logData)
        }
    }

    fun setData(
        dataList: ArrayList<TSsgLiveSwipe01InnerUiData>,
        logData: ReactingLogData?
    ) {
        adapter2?.run {
            // Sets the impression flags on logData before the data reaches the adapter; a null
            // logData skips this step.
            logData?.setImpression(false, true)
            setData(dataList, logData)
        }
    }
}
