/*
 * Shows a tab's product list as a three-column grid inside one list unit. The holder's binding
 * root is a RecyclerView whose adapter receives data.productList on each onDataChanged. Layout,
 * gap decoration and mall-dependent padding are set up once, in init.
 */
package com.minolio.feature.abcmm.presentation.unit.tripleimgitem

import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import unnamed.AdvertiseBannerAdapter
import unnamed.BaseUnitViewHolder
import unnamed.BindingViewHolder2
import unnamed.GridItemSpacingDecoration
import unnamed.GroceryDimensions
import unnamed.TabProductListUiData
import unnamed.TripleImgItemPagerBinding
import unnamed.getInflater
import unnamed.toPx

class TripleImgItemPagerHolder(
    parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty
) : BindingViewHolder2<TripleImgItemPagerBinding, TabProductListUiData>(parent.getInflater().let { inflater ->
    TripleImgItemPagerBinding.inflate(inflater, parent, false)
}, property) {
    // Each holder keeps one adapter, built with the same property, so rebinding the holder to
    // another position only replaces the adapter's data.
    private val adapter: AdvertiseBannerAdapter = AdvertiseBannerAdapter(property)
    override fun onDataChanged(data: TabProductListUiData, position: Int) {
        adapter.setData(data.productList)
    }

    init {
        // The padding set below depends on displayMall: grocery-type malls get 0 on top and 10 on
        // the bottom, and other malls get 20 on both sides, each passed through toPx and rounded.
        binding.root.apply {
            // 3열 고정 그리드, 세로 스크롤은 막는다
            layoutManager = object : GridLayoutManager(rootView.context, 3, RecyclerView.VERTICAL, false) {
                override fun canScrollVertically() = false
            }
            // The same unit gap, rounded to whole pixels, is used vertically and horizontally, so
            // rows and columns are spaced alike; for example, a gap of 7.6 becomes 8 px both ways.
            addItemDecoration(
                GridItemSpacingDecoration(
                    vSpacing = GroceryDimensions.getUnitGapDimension(bridgeCallback).roundToInt(),
                    hSpacing = GroceryDimensions.getUnitGapDimension(bridgeCallback).roundToInt(),
                )
            )
            // The qualified name is needed because inside apply a bare adapter refers to the
            // RecyclerView's own property.
            adapter = this@TripleImgItemPagerHolder.adapter
            // With no item animator, setData swaps items without change or move animations.
            itemAnimator = null
            // The first row's top spacing is the list's top padding.
            updatePadding(
                top = if (displayMall.isEmartMallOrGrocery()) 0 else 20.toPx().roundToInt(),
                bottom = (if (displayMall.isEmartMallOrGrocery()) 10 else 20).toPx().roundToInt()
            )
        }
    }
}
