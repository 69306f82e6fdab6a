/*
 * Horizontal RecyclerView that shows gift pack images on a single line of MaxCutFlexLayoutManager,
 * spaced by a dimension resource; the images go through an adapter that is created only in
 * initView.
 */
package com.minolio.feature.template.presentation.unit.item.giftpackitem.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.template.R
import com.minolio.feature.template.data.entity.unit.giftpackitem.TGiftPackItemImageData
import com.tool.layoutmanager.mxcut.MaxCutFlexLayoutManager
import unnamed.GiftPackImageAdapter

class TGiftPackItemPackagingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val itemDivider: Int = context.resources.getDimensionPixelSize(R.dimen.unit_gift_package_packaging_item_divider)
    private var adapter: GiftPackImageAdapter? = null

    init {
        isNestedScrollingEnabled = false
        val layoutManager = MaxCutFlexLayoutManager(context, HORIZONTAL, itemDivider)
        layoutManager.setMaxLine(1)
        this.layoutManager = layoutManager
    }

    /**
     * Must run before setDataList: until then the adapter is null, and setDataList does nothing
     * because of the safe call.
     */
    fun initView() {
        adapter = GiftPackImageAdapter(MAX_COUNT)
        setAdapter(adapter)
    }

    fun setDataList(dataList: ArrayList<TGiftPackItemImageData>?) {
        adapter?.setDataList(dataList)
    }

    companion object {
        const val MAX_COUNT = 3
    }
}
