/*
 * Horizontal list of live items whose adapter is created once and then only refilled. initView
 * must run before setData, because setData does nothing while the adapter is null. External
 * setAdapter or swapAdapter calls are ignored, so the adapter built in initView stays installed.
 * currentVideoView looks up the video view of the first visible item.
 */
package com.minolio.base.presentation.variabletemplate.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.common.video.view.AutoVideoView
import unnamed.BridgeCallback
import unnamed.ListItem
import unnamed.LiveLifecycleOwner
import unnamed.SpacingItemDecoration
import unnamed.TSsgLiveAdapter
import unnamed.TSsgLiveItemViewHolder

class TSsgLiveSwipeView : RecyclerView {
    private var liveAdapter: TSsgLiveAdapter? = null
    
    constructor(context: Context) : super(context)
    
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    
    init {
        this.setNestedScrollingEnabled(false)
        addItemDecoration(SpacingItemDecoration(15, 15))
        layoutManager = LinearLayoutManager(this.context, HORIZONTAL, false)
    }
    
    /**
     * Null when no children are laid out, when no item is visible, or when the first visible
     * holder is not a TSsgLiveItemViewHolder.
     */
    val currentVideoView: AutoVideoView?
        get() {
            val count = this.childCount
            val manager = this.layoutManager as LinearLayoutManager
            val index = manager.findFirstVisibleItemPosition()
            var current: AutoVideoView? = null
            
            if (count > 0 && index != -1) {
                val holder = this.findViewHolderForAdapterPosition(index)
                current = (holder as? TSsgLiveItemViewHolder)?.autoVideoView
            }
            
            return current
        }
    
    /**
     * Repeated calls reuse the first adapter, so later lifecycleOwner and bridgeCallback values
     * are not applied.
     */
    fun initView(lifecycleOwner: LiveLifecycleOwner?, bridgeCallback: BridgeCallback) {
        if (liveAdapter == null) {
            liveAdapter = TSsgLiveAdapter(lifecycleOwner, bridgeCallback)
        }
        super.setAdapter(liveAdapter)
    }
    
    override fun setAdapter(adapter: Adapter<*>?) {
        // No action
    }
    
    override fun swapAdapter(adapter: Adapter<*>?, removeAndRecycleExistingViews: Boolean) {
        // No action
    }
    
    /**
     * Replaces every item and redraws the whole list.
     */
    fun setData(dataList: ArrayList<ListItem>) {
        liveAdapter?.apply {
            clearAll()
            addItems(dataList)
            notifyDataSetChanged()
        }
    }
}
