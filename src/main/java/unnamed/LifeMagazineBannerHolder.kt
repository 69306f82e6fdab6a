/*
 * Lays out a magazine row in code as one vertical column: the banner image on top, then the title
 * and sub title, with 16dp of space below. setData fills the three views from the row's BannerList
 * and sets the tap, which logs with the holder's site number before opening the link.
 */
package unnamed

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.data.entity.BannerList
import com.minolio.base.presentation.common.banner.ImageBannerLayout

/**
 * A life magazine banner: its image with the main title and sub title under it. A tap sends the
 * banner's area log and opens its link.
 */
class LifeMagazineBannerHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseUnitViewHolder(LinearLayout(parent.context), property) {

    private val banner = ImageBannerLayout(parent.context)
    private val title = TextView(parent.context)
    private val subTitle = TextView(parent.context)

    init {
        val root = itemView as LinearLayout
        // One 16dp value sets all the spacing: in full below the column and beside both texts, and
        // at half above the title.
        val padding = DensityUtils.dpToPx(parent.context, 16)
        root.orientation = LinearLayout.VERTICAL
        root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        root.setPadding(0, 0, 0, padding)
        root.addView(banner, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        title.setPadding(padding, padding / 2, padding, 0)
        root.addView(title)
        subTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        subTitle.setPadding(padding, 0, padding, 0)
        root.addView(subTitle)
    }

    override fun setData(holderInfo: HolderInfo, position: Int) {
        // Data of any other type returns here, so the views and tap of the previous bind stay as
        // they were.
        val magazine = holderInfo.data as? BannerList ?: return
        banner.setReactingDepth1(magazine.reactingDepth1)
        banner.setImageBanner(magazine, magazine, LifeMagazineBannerHolder::class.java.simpleName, 0, 0f)
        title.text = magazine.maiTitleNm1
        // A null or empty text line is GONE rather than INVISIBLE, so it takes no space in the
        // column.
        title.visibility = if (magazine.maiTitleNm1.isNullOrEmpty()) View.GONE else View.VISIBLE
        subTitle.text = magazine.subtitlNm1
        subTitle.visibility = if (magazine.subtitlNm1.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The listener is replaced on each bind, so a recycled row logs and opens the banner it
        // now shows.
        itemView.setOnClickListener {
            val param = TrackingParam().apply { domainSiteNo = displayMall.siteNo }
            ReactingLogger.sendReacting(magazine.reactingDepth1, null as String?, magazine.banrRplcTextNm, "", param)
            // lnkdUrl is used when it is not empty, otherwise linkUrl; when both are null or
            // empty, the tap only logs.
            val url = magazine.lnkdUrl?.takeIf { it.isNotEmpty() } ?: magazine.linkUrl
            if (!url.isNullOrEmpty()) UrlOpener.openUrl(url)
        }
    }
}
