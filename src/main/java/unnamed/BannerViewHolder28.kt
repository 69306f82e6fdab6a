/*
 * Binds a banner row made of a top image and a horizontally rolling pager of products. Clicking
 * the image reads the bound item from itemView.tag and either logs and opens its URL or dispatches
 * an ad action. onDataChanged loads the image, fills the single pagerAdapter, and hides the pager
 * when there are no items.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.api.banner.data.entity.BannerList
import com.tool.viewpager2.GlobalRollingViewPager
import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.TTogetherItemUiData as TogetherItemUiData

class BannerViewHolder28(parent: ViewGroup, property: ViewHolderProperty) : BaseViewHolder7<BannerBinding3, TogetherItemUiData>(
    BannerBinding3.inflate(
        parent.inflater,
        parent,
        false
    ), property
) {
    companion object {
        private fun onBannerImageClick(holder: BannerViewHolder28, view: View) {
            // The item comes from the view tag, not from the binding. The click does nothing if
            // the tag is not TogetherItemUiData, if repItem is null, or if repItem is neither
            // listed type.
            val item = (holder.itemView.tag as? TogetherItemUiData)?.repItem ?: return
            when (item) {
                is BannerList -> {
                    sendReacting("t00001", holder.logData)
                    UrlOpener.openUrl(item.lnkdUrl)
                }
                is AdvertItem -> ActionDispatcher.onActionClick(item, holder.logData)
            }
        }

        private fun applyPageTransform(pager: GlobalRollingViewPager, page: View, position: Float) {
            // Each page shifts left by 45dp per unit of position. For example, at position 1 the
            // next page moves 45dp left and peeks into view, and at -1 the previous page moves
            // 45dp right.
            val length = pager.context.dpToPx(45)
            page.translationX = -(position * length)
        }
    }

    /**
     * One adapter is kept for the holder's lifetime and refilled on each bind.
     */
    private val pagerAdapter = ProductUnitAdapter(property)

    init {
        binding.sdImage.setProductDimFilter()
        binding.sdImage.setOnClickListener {
            onBannerImageClick(this@BannerViewHolder28, it)
        }
        binding.vpItem.setAdapter(pagerAdapter, property.bridgeCallback)
        binding.vpItem.run {
            useInfiniteScroll = true
            offscreenPageLimit = 1
            setPageTransformer { view, position -> applyPageTransform(this, view, position) }
            viewPager.addItemDecoration(ItemSpacingDecoration())
        }
    }

    override fun onDataChanged(data: TogetherItemUiData, position: Int) {
        binding.sdImage.run {
            val uiData = ImageUiData.createBuilder(data.imageUrl)
                .setReplaceText(data.rplcText)
                .setRadius(if (data.isCornerRound) 8f else 0f)
                .useRandomPlaceHolder()
                .build()
            ProductImageBinder.setStoreImageData(this, uiData, 200)
        }

        binding.vpItem.run {
            val itemList = data.itemList
            if (itemList.isNotEmpty()) {
                visibility = View.VISIBLE
                // With one item rolling is turned off; with more items it is turned on.
                if (itemList.size == 1) {
                    useInfiniteScroll = false
                } else {
                    useInfiniteScroll = true
                }
                pagerAdapter.setData(itemList)
            } else {
                // GONE removes the pager from the layout, but the adapter keeps the previous
                // bind's items.
                visibility = View.GONE
            }
        }
    }
}
