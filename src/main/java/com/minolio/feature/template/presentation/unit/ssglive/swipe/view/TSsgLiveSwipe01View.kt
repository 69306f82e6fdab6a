/*
 * A horizontal RecyclerView that owns its own RankingAdapter. initView sets up the layout manager,
 * the spacing decoration and the adapter, and setData passes lists to that adapter. The public
 * setAdapter and swapAdapter are overridden to do nothing, so the adapter built in initView is the
 * only one ever attached. Any setData call made before initView is dropped, because the adapter is
 * still null at that point.
 */
package com.minolio.feature.template.presentation.unit.ssglive.swipe.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.BaseUnitViewHolder
import unnamed.LiveSwipeInnerUiData
import unnamed.RankingAdapter
import unnamed.SpacingItemDecoration2

class TSsgLiveSwipe01View : RecyclerView {

    private var adapter: RankingAdapter? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun initView(property: BaseUnitViewHolder.ViewHolderProperty, edge: Int) {
        setNestedScrollingEnabled(false)
        val lm = LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
        setLayoutManager(lm)
        addItemDecoration(SpacingItemDecoration2(edge, 15))
        adapter = RankingAdapter(property)
        // This calls super directly because the no-op setAdapter override below would otherwise
        // discard the adapter.
        super.setAdapter(adapter)
    }

    override fun swapAdapter(adapter: Adapter<*>?, removeAndRecycleExistingViews: Boolean) {
        // do nothing.
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // do nothing.
    }

    fun setData(dataList: ArrayList<LiveSwipeInnerUiData>) {
            adapter?.setData(dataList)
    }

}
