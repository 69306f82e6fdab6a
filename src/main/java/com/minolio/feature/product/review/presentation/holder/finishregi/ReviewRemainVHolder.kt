/*
 * Binds one pending-review row and keeps the bound ReviewRegItem in the item view's tag, so the
 * write button's listener, attached once in initView, reports the item currently shown. setData
 * fills the image, remaining term, posting type, name and reward text. It hides or clears views
 * whose values are absent so recycled rows show no stale data.
 */
package com.minolio.feature.product.review.presentation.holder.finishregi

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.minolio.feature.product.review.data.entity.ReviewRegItem
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import unnamed.ListItemData as AdapterItem
import unnamed.ClickListener
import unnamed.DrawableRes2
import unnamed.ImageLoader
import unnamed.ReviewRemainBinding
import unnamed.setTextWithVisibility

class ReviewRemainVHolder(
    @LayoutRes layoutRes: Int,
    parent: ViewGroup
) : AutoVHolder<ReviewRemainBinding, ClickListener, Any>(layoutRes, parent) {
    override var binding: ReviewRemainBinding = ReviewRemainBinding.bind(itemView)

    override fun initView(handle: Handle<ClickListener, Any>?) {
        binding.btnReviewWrite.setOnClickListener {
            // The tag is read at click time because initView runs once while setData rebinds other
            // items. A tag that is not a ReviewRegItem sends no click.
            val tag = itemView.tag as? ReviewRegItem?
            if (tag != null) {
                handle?.ui?.click("", tag)
            }
        }
    }

    override fun setData(position: Int, baseItem: AdapterItem) {
        baseItem.item?.let {
            setData(it as ReviewRegItem)
        }
    }

    private fun setData(regiItem: ReviewRegItem) {
        val binding = this.binding
        itemView.tag = regiItem

        itemView.setBackgroundResource(DrawableRes2.selector_review_remain_list_item)

        //상품 이미지
        regiItem.itemImgUrl?.let { url ->
            ImageLoader.loadImage(102, binding.ivProductImg, url, null)
        } ?: run {
            // Clearing the controller removes an earlier row's image when this item has no URL.
            binding.ivProductImg.controller = null
        }

        // 남은 기간
        regiItem.rewardLimtTerm?.let {
            // An empty term becomes null, so it is hidden just like a missing one.
            it.ifEmpty { null }
        }?.let {
            binding.lcRemainDate.setText(it)
            binding.lcRemainDate.visibility = View.VISIBLE
        } ?: run {
            binding.lcRemainDate.visibility = View.GONE
        }

        binding.tvPosingTypeName.text = regiItem.postngClsNm.orEmpty()

        binding.tvProductTxt.text = regiItem.itemNm.orEmpty()

        // 혜택 (적립금) 안내 정보
        binding.tvRewardMsg.setTextWithVisibility(regiItem.rewardTxt)

    }
}
