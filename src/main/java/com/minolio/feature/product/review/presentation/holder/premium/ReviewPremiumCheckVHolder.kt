/*
 * Shows the premium-review toggle text: selected according to isSelect and disabled when
 * isPremCommentEntryYn is true. The info string is formatted with premiumMinLength, then split at
 * its first "(" into a bold dark leading part and a grey remainder. A tap sends the whole
 * ReviewPremiumUiData to the handle's model under UPDATE_PREMIUM, so the model decides the new
 * state.
 */
package com.minolio.feature.product.review.presentation.holder.premium

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.compose.runtime.internal.StabilityInferred

import com.environs.SsgApplication
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder

import unnamed.ListItemData as AdapterItem
import unnamed.CustomInfoUpdater as HolderModel
import unnamed.DisplayMallScreen as HolderUi
import unnamed.ReviewPremiumCheckBinding
import unnamed.ReviewPremiumUiData
import unnamed.StringResources

/**
 * 프리미엄 체크
 */
@StabilityInferred(parameters = 0)
class ReviewPremiumCheckVHolder(
    @LayoutRes layoutRes: Int,
    parent: ViewGroup
) : AutoVHolder<ReviewPremiumCheckBinding, HolderUi, HolderModel>(layoutRes, parent) {


    override fun initView(handle: AutoVHolder.Handle<HolderUi, HolderModel>?) {

    }

    override val binding: ReviewPremiumCheckBinding = ReviewPremiumCheckBinding.bind(itemView)

    override fun setData(position: Int, baseItem: AdapterItem) {
        // A null item skips binding and leaves the previous text, state and listener on the view.
        val item = baseItem.item ?: return
        with(item as ReviewPremiumUiData) {
            setPremium(this)
        }
    }

    private fun setPremium(premiumData: ReviewPremiumUiData) {
        binding.tvPremium.run {
            isSelected = premiumData.isSelect
            // A disabled view does not react to taps, so UPDATE_PREMIUM is not sent once a premium
            // comment is entered.
            isEnabled = !premiumData.isPremCommentEntryYn

            val originStr = SsgApplication.context.getString(StringResources.product_review_premium_info, premiumData.premiumMinLength)
            val span = SpannableString(originStr)
            // The index of the first "(" splits the spans. For "Premium (10)" it is 8: bold
            // #222222 covers 0 to 8 and #777777 covers 8 to 12.
            val firstIndex = originStr.indexOf("(")
            span.setSpan(StyleSpan(Typeface.BOLD), 0, firstIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE )
            span.setSpan(ForegroundColorSpan(Color.parseColor("#222222")), 0, firstIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE )
            span.setSpan(ForegroundColorSpan(Color.parseColor("#777777")), firstIndex, originStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text = span

            // Replaced on each bind, so the listener always captures the latest premiumData.
            setOnClickListener {
                handle?.model?.update("UPDATE_PREMIUM", premiumData)
            }
        }
    }
}
