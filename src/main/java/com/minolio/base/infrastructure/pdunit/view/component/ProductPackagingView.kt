/*
 * Shows gift packaging items in a non-scrolling RecyclerView laid out by MaxCutFlexLayoutManager
 * and limited to one line, with spacing read from a dimension resource. The adapter is created
 * only in initView, so setDataList ignores data until initView has been called.
 */
package com.minolio.base.infrastructure.pdunit.view.component

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.data.entity.GiftPackItemDataList
import com.minolio.base.presentation.common.widget.mxcut.MaxCutFlexLayoutManager
import unnamed.PackagingAdapter
import unnamed.R

class ProductPackagingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    private var packagingAdapter: PackagingAdapter? = null
    private val itemDividerSize: Int = context.resources.getDimensionPixelSize(R.dimen.unit_gift_package_packaging_item_divider)

    init {
        isNestedScrollingEnabled = false

        val packagingLayoutManager = MaxCutFlexLayoutManager(context, 0, itemDividerSize)
            .apply {
                setMaxLine(1)
            }
        this.layoutManager = packagingLayoutManager
    }

    fun initView() {
        // Each initView call installs a new adapter, dropping any data given to the previous one.
        packagingAdapter = PackagingAdapter(MAX_COUNT)
        adapter = packagingAdapter
    }

    fun setDataList(dataList: ArrayList<GiftPackItemDataList>?) {
        packagingAdapter?.setDataList(dataList)
    }

    companion object {
        const val MAX_COUNT = 3
    }
}
