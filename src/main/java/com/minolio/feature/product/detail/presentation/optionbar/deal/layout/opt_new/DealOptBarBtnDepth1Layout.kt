/*
 * Deal version of the option bar's bottom button view; it only changes how the like (clip) button
 * behaves. setDataForClip must run first: it stores the DealOptionManager, tags the clip button
 * with the deal item and shows its current like state. clickClip then reads that tag, sends a
 * reaction log only when liking, and hands the toggle to LikeActionHelper.
 */
package com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new

import android.content.Context
import android.util.AttributeSet
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.detail.data.entity.deal.DealItem
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.PDOptBarBtnDepth1Layout
import unnamed.DealOptionManager
import unnamed.LikeActionHelper
import unnamed.LikeHelper
import unnamed.LikeStore2
import unnamed.sendReacting

/**
 * 딜 옵션바 하단 버튼 뷰
 */
class DealOptBarBtnDepth1Layout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : PDOptBarBtnDepth1Layout(context, attrs, defStyle) {

    override fun clickClip() {
        // Before setDataForClip runs, the lateinit manager is unset and reading it would throw, so
        // the click is ignored.
        if (!this::dealStockAction.isInitialized) {
            return
        }
        // The tag is set only when the deal info had an item, so a missing or non-DealItem tag
        // also ignores the click.
        val item = binding.btnClip.tag as? DealItem ?: return

        // 리액팅 로그 '좋아요 클릭' (t00003)
        if (!binding.imageClip.isSelected) {
            // The image is not yet selected, so this click is a like rather than an unlike, and
            // only likes are logged.
            mOptBarViewHelper.sendReacting(
                "t00003",  // '좋아요 클릭' (t00003)
                ReactingLogData.DtlInfo("item", item.itemId),
                null,
                "좋아요클릭"
            )
        }

        sendLikeAction()
    }

    fun sendLikeAction() {
        LikeActionHelper.onActionLike(mFragmentState, dealStockAction, binding.imageClip)
    }

    private lateinit var dealStockAction: DealOptionManager
    // 좋아요 할때 사용되는 정보 세팅
    fun setDataForClip(data: DealOptionManager) {
        this.dealStockAction = data
        val item = dealStockAction.stockService?.dealInfo?.item
        item?.let {
            binding.btnClip.tag = it
            LikeHelper.updateLikeStatus(it, binding.imageClip)
        }
    }

    /**
     * 좋아요 선택상태
     */
    override fun updateClipStatus() {
        // There is no initialization guard here, so this must only run after setDataForClip.
        binding.imageClip.isSelected = LikeStore2.isMyLike(dealStockAction.stockService.dealInfo.item?.itemId)
    }
}
