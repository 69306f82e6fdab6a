/*
 * Binds keyword UI data into a horizontally scrolling grid of three rows, with center snapping and
 * a page indicator attached to the same list. The constructor inflates the layout and the init
 * block configures the RecyclerView once per holder. On each bind, onDataChanged resets the scroll
 * position and hands the data and logData to the adapter.
 */
package com.minolio.feature.template.presentation.unit.keyword

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.BaseViewHolder7 as BaseViewHolder
import unnamed.SnapHelperAttacher as CenterSnapHelper
import unnamed.KeywordAdapter3 as KeywordAdapter
import unnamed.KeywordBinding
import unnamed.TKeywordUiData as KeywordUiData
import unnamed.LayoutInflaterProvider
import unnamed.BaseUnitViewHolder as ViewHolderConfig

class TKeywordHolder(
    parent: ViewGroup,
    property: ViewHolderConfig.ViewHolderProperty
) : BaseViewHolder<KeywordBinding, KeywordUiData>(
    KeywordBinding.inflate(
        LayoutInflaterProvider.getInflater(parent),
        parent,
        false
    ),
    property
) {

    companion object {
        private const val COLUMN_NUM = 3
        private const val PADDING_DP = 6
    }

    private val keywordAdapter =
        KeywordAdapter(property)

    init {
        with(binding.rvKeyword) {
            layoutManager = object : GridLayoutManager(
                context,
                COLUMN_NUM,
                RecyclerView.HORIZONTAL,
                false
            ) {
                // Runs whenever the grid checks an item's layout params: it forces the width to
                // half the list's width and returns true so the params are always accepted. For
                // example, a 720px list gives 360px items, so two columns are visible at a time.
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                    // 아이템 너비를 리스트 너비의 절반으로 고정
                    lp?.width = width / 2
                    return true
                }
            }
            isNestedScrollingEnabled = false
            // With no item animator, the list shows no change animations when the adapter gets new
            // data.
            itemAnimator = null
            adapter = keywordAdapter

            // The snap helper and the indicator get the same padding value, 6.
            CenterSnapHelper(PADDING_DP).attachToRecyclerView(this)

            val indicator = binding.vIndicator
            indicator.setupRecyclerView(this, PADDING_DP)
        }
    }

    override fun onDataChanged(data: KeywordUiData, position: Int) {
        // Holders are reused for different data, so the list returns to the first item before the
        // new keywords are set.
        binding.rvKeyword.scrollToPosition(0)
        keywordAdapter.setData(data, logData)
    }
}
