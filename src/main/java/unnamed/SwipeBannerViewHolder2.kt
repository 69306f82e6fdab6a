/*
 * Binds a banner row made of a badge label, a banner image sized by its type, three title lines
 * and a horizontal swipe list of items. The swipe list is set up once in init, with its spacing
 * chosen by unit set, and each onDataChanged fills in everything else from the item. A click on
 * the banner reads currentData at tap time, so a recycled holder acts on its current item, then
 * sends a reacting log and opens the item's link. With no data bound, the click does nothing.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import kotlin.math.roundToInt
import unnamed.TTogetherItem02UiData as TogetherItem02UiData
import unnamed.ProductImageBinder as StoreImageBinder
import unnamed.UnitSetResolver as UnitStyleProvider
import unnamed.UrlOpener as LinkNavigator

/**
 * swipe banner ui
 *
 */
internal class SwipeBannerViewHolder2(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder8<ProdUnitBannerBinding, TogetherItem02UiData>(ProdUnitBannerBinding.inflate(parent.getInflater(), parent, false), property) {

    override fun getVideoView(): View? = binding.vSwipe.findFirstVisibleVideoView()

    init {
        val unitSet = UnitStyleProvider.getUnitSet(property.bridgeCallback)
        binding.vSwipe.initView(property.bridgeCallback, property.videoListener)
        // Existing decorations are removed before one is added, so the spacing is not applied
        // twice.
        binding.vSwipe.removeAllItemDecorations()
        binding.vSwipe.addItemDecoration(
            SpacingItemDecoration2(
                UnitStyleProvider.getUnitRawDimension(bridgeCallback).roundToInt(),
                when (unitSet) {
                    GlobalUnitSet.NON_FOOD -> 5
                    else -> 8
                }
            )
        )
        binding.vSwipe.setPadding(0, 0, 0, 0)

        binding.sdBanner.setOnClickListener { v ->
            currentData?.let {
                sendReacting("t00001")
                LinkNavigator.openUrl(it.linkUrl)
            }
        }

    }


    fun applyTitle(view: TextView, title: String?, @ColorInt color: Int) {
        // Passes INVISIBLE as the hidden state, so a missing title keeps its layout space and the
        // other title lines do not shift.
        view.setTextWithVisibility(title, View.INVISIBLE)
        view.setTextColor(color)
    }

    override fun onDataChanged(item: TogetherItem02UiData, position: Int) {

        if (StringUtils2.isValid(item.badgeTxt)) {
            binding.layoutLabel.isVisible = true
            binding.vLabelBg.setBackgroundColor(item.badgeBgColor)
            binding.tvLabel.text = item.badgeTxt
            binding.tvLabel.setTextColor(item.badgeTxtColor)
        } else {
            // isInvisible, unlike isVisible = false, keeps the label's space in the layout.
            binding.layoutLabel.isInvisible = true
        }

        // Only SQUARE (260dp) and RECTANGLE (310dp) are handled; any other type, null included,
        // throws AppException2.
        when (item.banrImgType) {
            BannerImageType.SQUARE -> {
                binding.sdBanner.layoutParams.height = DensityUtils.dpToPx(itemView.context, 260)
            }
            BannerImageType.RECTANGLE -> {
                binding.sdBanner.layoutParams.height = DensityUtils.dpToPx(itemView.context, 310)
            }
            else -> throw AppException2()
        }
        with(StoreImageBinder) {
            binding.sdBanner.setStoreImageData(item.imageData, 200)
        }
        applyTitle(binding.tvMainTitle, item.mainTitle, item.titleTxtColor)
        applyTitle(binding.tvSubTitle01, item.subTitle1, item.titleTxtColor)
        applyTitle(binding.tvSubTitle02, item.subTitle2, item.titleTxtColor)

        // swipe item
        if (item.itemList != null) {
            // A null list hides the swipe view, while a non-null list, even an empty one, shows
            // it.
            binding.vSwipe.setData(item.itemList)
            binding.vSwipe.isVisible = true
        } else {
            binding.vSwipe.isVisible = false
        }
    }
}
