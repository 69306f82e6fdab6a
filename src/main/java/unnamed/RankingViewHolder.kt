/*
 * Binds a ranked content card and handles taps on the card and on its clip button. The card shows
 * a rank badge, an image, titles, an advertisement icon and the clip button. Listeners are
 * registered once in init and read boundData only when they fire. onDataChanged rebinds every view
 * from the new ContentItemUiData, including the image's top margin, which depends on whether
 * ranking data is present. A card tap logs the click, reports an advertisement click for the top
 * display mall and opens the link.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import unnamed.ProductImageBinder as StoreImageHelper

class RankingViewHolder(
    parent: ViewGroup,
    holderProperty: ViewHolderProperty) :
    BaseViewHolder7<ItemTDeptContentItemBinding, ContentItemUiData>(
        ItemTDeptContentItemBinding.inflate(parent.inflater, parent, false), holderProperty) {

    companion object{
        private fun onClipClick(holder: RankingViewHolder, v:View){
            (holder.boundData?.clipInfo)?.let {
                sendReacting("t00003", holder.logData)
                onLikeClick(it, holder.bridgeCallback, holder.binding.lbtnClip)
            }
        }

        private fun onItemClick(holder: RankingViewHolder, v:View){
            holder.boundData?.let {
                sendReacting("t00001", holder.logData)
                AdvertiseManager.sendClick(it, ClickType.VIEW, MallManager.getTopDisplayMall(), holder.logData)
                UrlOpener.openUrl(it.linkUrl)
            }
        }
    }

    init {
        // The rank view is set up once here with the bridge callback, before any data is bound.
        binding.rkvRank.initView(bridgeCallback)
        binding.lbtnClip.setOnClickListener{ onClipClick(this, it) }
        itemView.setOnClickListener{  onItemClick(this, it)  }
    }

    override fun onDataChanged(data: ContentItemUiData, position: Int) {
        with(binding){
            setStoreRankInfo(rkvRank, data.rankingData)
            bindImage(data.imageData)
            bindTitles(data)
            bindAdvIcon(data)
            // This runs on every bind because a recycled holder keeps the margin from its previous
            // item.
            applyImageMargin(data.rankingData != null)
            setDeptStoreLikeInfo(lbtnClip, data.clipInfo)
        }
    }

    private fun ItemTDeptContentItemBinding.bindImage(data:ImageUiData){
        with(StoreImageHelper) {
            sdvImage.setStoreImageData(data, 200)
        }
    }

    // Without ranking data the image gets a top margin of 10dp
    private fun ItemTDeptContentItemBinding.applyImageMargin(hasRankingData:Boolean){
        // Only the top margin changes and the other three stay as they are. For example, the top
        // margin is 0 with ranking data and 10dp converted to pixels without it.
        val params = sdvImage.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(
            params.leftMargin,
            when(hasRankingData){
                true -> 0
                else -> itemView.context.dpToPx(10)
            },
            params.rightMargin,
            params.bottomMargin
        )
        // Assigning the params back makes the view lay out again with the new margin.
        sdvImage.layoutParams = params
    }

    fun bindAdvIcon(data:ContentItemUiData){
        // The icon shows only for advertisements whose image ratio is non-zero, so a ratio of 0f
        // hides it even on an ad.
        binding.advIcon.isVisible = data.run { imageData.imageRatio != 0f && isAdvertise }
    }

    fun bindTitles(data:ContentItemUiData){
        with(binding){
            with(data){
                tvMainTitle.setTextWithVisibility(mainTitle)
                tvSubTitle.setTextWithVisibility(subTitle)
            }
        }
    }
}
