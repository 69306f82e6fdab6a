/*
 * Binds a text banner row and handles taps on it. onDataChanged fills in the background, icon,
 * title, arrow tint and ad label from the banner entry. The background and icon are drawn through
 * open methods that a subclass can replace. A click listener, set once in init, reads the bound
 * data back from the clicked view's tag. When the link is valid, it sends a reaction and then
 * opens the URL.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import com.api.banner.data.entity.BannerList
import com.facebook.drawee.view.SimpleDraweeView
import unnamed.FrescoImageLoader.loadImage
import unnamed.StringUtils.replaceFilterWithString
import unnamed.TTextBannerUiData as TextBannerUiData

open class BannerViewHolder2(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    BaseViewHolder7<TextBannerItemBinding, TextBannerUiData>(
        TextBannerItemBinding.inflate(parent.getInflater(), parent, false),
        property
    ) {

    init {
        itemView.setOnClickListener { view -> openBannerLink(this, view) }
    }

    override fun onDataChanged(data: TextBannerUiData, position: Int) {
        // Without a banner entry the method returns before touching any view, so the row keeps
        // whatever it showed last.
        val textBanr = data.textBanr?: return
        val binder = binding
        setBackground(data)
        setIcon(textBanr, binder.ivIcon)
        binder.tvTitle.text = replaceFilterWithString(textBanr.maiTitleNm1 ?: "")
        // The same subtitlNm1 color sets both the title text and the arrow tint, so the two always
        // match.
        binder.tvTitle.setTextColor(textBanr.subtitlNm1.toColorIntSafe())
        binder.ivArrow.backgroundTintList = ColorStateList.valueOf(textBanr.subtitlNm1.toColorIntSafe())
        binder.ivAd.visibility = if (data.showAdLabel) View.VISIBLE else View.GONE
    }

    open fun setBackground(data: TextBannerUiData) {
        binding.flRoot.background = ColorDrawable(data.textBanr?.subtitlNm2.toColorIntSafe())
    }

    open fun setIcon(data: BannerList, iconView: SimpleDraweeView) {
        loadImage(700, iconView, data.imgFileNm, null)
    }

    companion object {
        private fun openBannerLink(holder: BannerViewHolder2, view: View) {
            // A tag of any other type, or no tag, ends the click with no reaction sent.
            val data = view.tag as? TextBannerUiData ?: return
            if (data.textBanr?.lnkdUrl.isValid()) {
                holder.sendReacting("t00001")
                UrlNavigator.openUrl(data.textBanr?.lnkdUrl)
            }
        }
    }

}
