/*
 * Binds a theme recommendation item to a banner row and opens its link on tap. setData stores the
 * item in itemView.tag, and the click listener set in init reads it back from there, so a tap
 * before any setData does nothing.
 */
package unnamed

import android.view.View
import unnamed.ClickGuard.Companion.checkDoubleClick

class BannerViewHolder23(val binding: ItemMenuThemeRecommBinding) : BaseViewHolder5(binding.root) {
    fun setData(data: MenuThemeRecommendInnerUiData) {
        itemView.tag = data

        with(ProductImageBinder) {
            binding.sdvBanner.setStoreImageData(data.imageData, 201)
        }

        binding.tvMainTitle.setTextWithVisibility(data.title)
        binding.tvSubTitle.setTextWithVisibility(data.subTitle)
    }

    private fun handleClick(holder: BannerViewHolder23, view: View) {
        val data = (holder.itemView.tag as? MenuThemeRecommendInnerUiData) ?: return

        // When checkDoubleClick returns true, both the reacting log and the URL open are skipped.
        if (!checkDoubleClick()) {
            holder.sendReacting("t00001")
            UrlOpener.openUrl(data.linkUrl)
        }
    }

    init {
        itemView.setOnClickListener {
            handleClick(this, it)
        }
    }
}
