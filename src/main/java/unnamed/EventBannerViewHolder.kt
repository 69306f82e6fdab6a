/*
 * Binds an event banner row by loading the banner image and filling the title, subtitle and
 * end-date text, and on tap it logs a reaction and a click and then opens the banner's linked URL.
 * Layout spacing is fixed once in init from the display mall and the resolved unit set, while
 * onDataChanged only changes content.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import kotlin.math.roundToInt
import unnamed.AdvertiseManager as ClickLogger
import unnamed.EventBannerItemBinding as EventBannerBinding
import unnamed.ItemImgBanrUiData as ItemBannerUiData

class EventBannerViewHolder(parent: ViewGroup, property: ViewHolderProperty) : BindingViewHolder2<EventBannerBinding, ItemBannerUiData>(EventBannerBinding.inflate(parent.inflater, parent, false), property) {
    /**
     * True whenever the resolved unit set is anything other than NON_FOOD; it shrinks the top
     * padding to 10 and the left guideline to 0.
     */
    private val isNonFood: Boolean = UnitSetResolver.getUnitSet(bridgeCallback) != GlobalUnitSet.NON_FOOD

    override fun onDataChanged(data: ItemBannerUiData, position: Int) {
        // A null image file name is passed as an empty string.
        FrescoImageLoader.loadImage(200, binding.sdImage, data.origin.imgFileNm ?: "", null)
        binding.tvMainTitle.setTextWithVisibility(data.mainTitle)
        binding.tvSubTitle.setTextWithVisibility(data.subTitle)
        binding.tvEventDate.setTextWithVisibility(data.origin.endDts)
    }
    companion object {
        @JvmStatic
        fun onItemClick(viewHolder: EventBannerViewHolder, view: View) {
            // Reads the item from the view's tag, so a click with no tag or a tag of another type
            // does nothing.
            val data: ItemBannerUiData? = view.tag as? ItemBannerUiData
            data?.let {
                viewHolder.sendReacting("t00001")
                ClickLogger.sendClick(it.origin, ClickType.VIEW, MallManager.getTopDisplayMall(), viewHolder.logData)
                UrlOpener.openUrl(it.origin.lnkdUrl)
            }
        }
    }
    init {
        itemView.apply {
            // Example: with isEmartMallOrGrocery false and isNonFood false the top padding is
            // toPx(35) rounded; if either is true it is toPx(10).
            val topPadding: Int = if (displayMall.isEmartMallOrGrocery || isNonFood) {
                UiFormatUtils.toPx(10).roundToInt()
            } else {
                UiFormatUtils.toPx(35).roundToInt()
            }
            setPadding(paddingLeft, topPadding, paddingRight, paddingBottom)
        }
        binding.glLeft.setGuidelineBegin(if (isNonFood) { 0f } else { UiFormatUtils.toPx(15) }.roundToInt())
        binding.sdImage.apply {
            hierarchy = FrescoImageLoader.getHierarchy(binding.sdImage)
            setProductDimFilter()
        }
        binding.tvEventDate.apply {
            setTextColor(ContextCompat.getColor(itemView.context, R.color.secondary))
        }
        binding.sGap.apply {
            val layoutParams: ViewGroup.LayoutParams = binding.sGap.layoutParams
            layoutParams.height = if (displayMall.isEmartMallOrGrocery) {
                UiFormatUtils.toPx(8)
            } else {
                UiFormatUtils.toPx(10)
            }.roundToInt()

            binding.sGap.layoutParams = layoutParams
        }

        // Applies the top padding again and fixes the bottom at toPx(20), so this call sets the
        // row's final padding.
        itemView.apply {
            val topPadding: Int = if (displayMall.isEmartMallOrGrocery || isNonFood) {
                UiFormatUtils.toPx(10).roundToInt()
            } else {
                UiFormatUtils.toPx(35).roundToInt()
            }

            val bottomPadding: Int = UiFormatUtils.toPx(20).roundToInt()
            setPadding(paddingLeft, topPadding, paddingRight, bottomPadding)
        }
        this.itemView.setOnClickListener { v -> onItemClick(this, v) }
    }
}
