/*
 * Binds one rolling-banner item: onDataChanged loads the image, shows the ad icon, and applies the
 * data's uiOptions to the item's height, margins, guidelines and title views. A click reads the
 * bound BannerUiData back from itemView.tag, sends a reacting log and an advertise click, then
 * opens the item's linked URL. The click path depends on the tag: if it holds no BannerUiData, the
 * click does nothing.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import androidx.core.view.isVisible
import kotlin.math.roundToInt
import unnamed.BaseUnitViewHolder.ViewHolderProperty

class BannerViewHolder30(parent: ViewGroup, property: ViewHolderProperty) :
        BindingViewHolder2<RollingBannerItemBinding2, BannerUiData>(RollingBannerItemBinding2.inflate(parent.getInflater(), parent, false), property) {

    init {
        // The listener passes the click to the companion function, which reads the current item
        // from the tag at click time instead of capturing one.
        itemView.setOnClickListener {
            onBannerClick(this, it)
        }
    }

    companion object {
        /**
         * These are dimension resource ids, not pixel values, so they must be resolved through
         * Resources before use.
         */
        @DimenRes
        val marginEdge: Int = R.dimen.unit_edge

        @DimenRes
        val margin10: Int = R.dimen.template_main_rolling_banner_margin_10

        @DimenRes
        val margin0: Int = R.dimen.template_main_rolling_banner_margin_0

        @DimenRes
        val margin56: Int = R.dimen.template_main_rolling_banner_margin_56

        fun onBannerClick(holder: BannerViewHolder30, view: View) {
            // A null tag, or a tag of another type, ends the click before any log or navigation.
            val item = (holder.itemView.tag as? BannerUiData) ?: return
            holder.sendReacting("t00001")
            // Both logs are sent before the URL is opened.
            AdvertiseManager.sendClick(item.origin, ClickType.VIEW, MallManager.getTopDisplayMall(), item.logData)
            UrlOpener.openUrl(item.origin.lnkdUrl)
        }
    }

    override fun onDataChanged(data: BannerUiData, position: Int) {
        with(ProductImageBinder) { binding.sdvBanner.setStoreImageData(data.imageData, 200) }
        binding.vAdIcon.isVisible = data.origin.isAdvertise
        data.uiOptions.let { option ->
            val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
            // With rolling the item fills its parent's height; otherwise it wraps its content.
            params.height = if (option.hasRolling) LinearLayout.LayoutParams.MATCH_PARENT else LinearLayout.LayoutParams.WRAP_CONTENT
            // getDimension returns a float in pixels, and roundToInt rounds it to the nearest
            // integer, for example 10.5 px becomes 11.
            params.topMargin = itemView.resources.getDimension(option.innerMargin.topMargin).roundToInt()
            // Left and right share horiMargin, so the item stays horizontally symmetric.
            params.rightMargin = itemView.resources.getDimension(option.innerMargin.horiMargin).roundToInt()
            params.leftMargin = itemView.resources.getDimension(option.innerMargin.horiMargin).roundToInt()
            binding.glLeft.setGuidelineBegin(itemView.resources.getDimension(option.innerMargin.guideLeftMargin).roundToInt())
            binding.glRight.setGuidelineEnd(itemView.resources.getDimension(option.innerMargin.guideRightMargin).roundToInt())
            // Assigning the params back to the view is what makes the changed height and margins
            // take effect.
            itemView.layoutParams = params
            // dummy 의 높이를 타이틀 텍스트뷰들에 맞춤
            binding.dummy.updateHeight(binding.tvMainTitle, binding.tvSubTitle)
            binding.dummy.isVisible = option.useTitle
            // Both title views follow the dummy's visibility, so all three show or hide together.
            binding.tvMainTitle.isVisible = binding.dummy.isVisible
            binding.tvSubTitle.isVisible = binding.dummy.isVisible
            if (option.useTitle) {
                binding.tvMainTitle.setTextWithVisibility(data.mainTitle)
                binding.tvSubTitle.setTextWithVisibility(data.subTitle)
            }
        }
    }


}
