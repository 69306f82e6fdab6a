/*
 * Binds keyword data into a horizontally paged grid with a page indicator under it. The grid has
 * three rows and each item is half the list width, so one page shows six items. The snap helper
 * uses the same six, and so does the indicator as its items per page.
 */
package com.minolio.base.presentation.template.holder.unit.keyword

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.BaseHolder
import unnamed.GridSnapHelper
import unnamed.KeywordAdapter
import unnamed.KeywordData
import unnamed.KeywordHolderBinding
import unnamed.TemplateProperty
import unnamed.getInflater

class TKeywordHolder(
    parent: ViewGroup,
    property: TemplateProperty.Property,
) : BaseHolder<KeywordHolderBinding, KeywordData>(
    KeywordHolderBinding.inflate(parent.getInflater(), parent, false),
    property
) {
    /**
     * Items per page, passed to the indicator; this is not the grid's row count of 3.
     */
    private val spanCount = 6
    private val keywordAdapter = KeywordAdapter(property)

    init {
        binding.rvKeyword.apply {
            layoutManager =
                object : GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false) {
                    // Each item takes half of the list width
                    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                        lp?.width = width / 2
                        return true
                    }
                }

            isNestedScrollingEnabled = false
            itemAnimator = null
            adapter = keywordAdapter
        }

        GridSnapHelper(6).attachToRecyclerView(binding.rvKeyword)
    }

    override fun onDataChanged(data: KeywordData, position: Int) {
        keywordAdapter.setData(data, logData)
        binding.vIndicator.bind(binding.rvKeyword, data.keywordList.size, spanCount)
        // Returns to the first item so a reused holder does not keep the scroll offset from its
        // previous data.
        binding.rvKeyword.scrollToPosition(0)
    }
}
