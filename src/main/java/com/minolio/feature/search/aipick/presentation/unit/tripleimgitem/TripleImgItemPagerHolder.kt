/*
 * Shows a product list as a three-column grid inside a module holder. The constructor sets up the
 * RecyclerView root once, and each onDataChanged hands the new product list to the one shared
 * adapter.
 */
package com.minolio.feature.search.aipick.presentation.unit.tripleimgitem

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import unnamed.getInflater
import unnamed.isGroceryApp
import unnamed.toPx
import unnamed.BaseModuleHolder
import unnamed.TripleImgItemBinding
import unnamed.TripleImgItemData
import unnamed.TripleImgItemDecoration
import unnamed.TripleImgItemAdapter
import unnamed.TemplateProperty
import kotlin.math.roundToInt

class TripleImgItemPagerHolder(parent: ViewGroup, property: TemplateProperty.Config) :
    BaseModuleHolder<TripleImgItemBinding, TripleImgItemData>(TripleImgItemBinding.inflate(parent.getInflater(), parent, false), property) {

    /**
     * Replaces the adapter's contents on every bind, while the layout setup in init runs only
     * once.
     */
    override fun onDataChanged(data: TripleImgItemData, position: Int) {
        adapter.setData(data.productList)
    }

    /**
     * This is declared above init so it is already built when init gives it to the RecyclerView;
     * below init it would still be null.
     */
    val adapter = TripleImgItemAdapter(property)

    init {
        binding.root.run {
            // Three fixed columns; the grid itself never scrolls
            layoutManager = object : GridLayoutManager(rootView.context, 3, VERTICAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

            addItemDecoration(
                TripleImgItemDecoration(
                    itemWidth = 8.toPx().roundToInt(),
                    endBottomMargin = if (isGroceryApp()) {
                        0
                    } else {
                        20.toPx().roundToInt()
                    }
                )
            )
            adapter = this@TripleImgItemPagerHolder.adapter
            itemAnimator = null


            // Bottom padding is 10 in the grocery app and 20 elsewhere, passed through toPx and
            // rounded, and the other sides keep their values.
            val paddingBottom =
                ((if (isGroceryApp()) 10 else 20).toPx()).roundToInt()

            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
    }

}
