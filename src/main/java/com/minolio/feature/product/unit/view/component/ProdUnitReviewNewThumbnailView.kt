package com.minolio.feature.product.unit.view.component

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.DensityUtils
import unnamed.PUThumbnailInfo
import unnamed.ParamFunction
import unnamed.ReviewThumbnailAdapter

class ProdUnitReviewNewThumbnailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var adapter: ReviewThumbnailAdapter? = null

    /** The click action given to initView(action), used by setDataList(dataList). */
    private var clickAction: ParamFunction<in Int, Unit>? = null

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)

        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: State
            ) {
                // Every thumbnail after the first moves 4dp left, so it overlaps the one before
                // it.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.left = DensityUtils.dpToPx(context, -4)
                }
            }
        })
    }

    fun initView() {
        adapter = ReviewThumbnailAdapter(4)
        setAdapter(adapter)
    }

    /**
     * initView, keeping [action] (called with the tapped thumbnail's index) for the lists that
     * setDataList(dataList) shows later.
     */
    fun initView(action: ParamFunction<in Int, Unit>) {
        initView()
        clickAction = action
    }

    /**
     * Shows [dataList] with the click action given to initView(action); without one the
     * thumbnails keep the adapter's current action.
     */
    fun setDataList(dataList: ArrayList<PUThumbnailInfo>) {
        val action = clickAction
        if (action != null) {
            setDataList(dataList, action)
        } else {
            adapter?.setDataList(dataList)
        }
    }

    fun setDataList(dataList: ArrayList<PUThumbnailInfo>, action: ParamFunction<in Int, Unit>) {
        // Before initView the adapter is null, and the list and the click action are dropped.
        adapter?.apply {
            setClickAction(action)
            setDataList(dataList)
        }
    }
}
