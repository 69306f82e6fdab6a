/*
 * Shows a single ad-type main banner. The image, the main and sub titles and an ad icon are bound
 * from StoreCollectionUiData in onDataChanged. A tap on the row logs an ad click and opens the
 * banner's link. The click listener and a dark color filter on the image are set once in init, not
 * on each bind.
 */
package unnamed

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.api.banner.data.entity.BannerList
import unnamed.ProductImageBinder as StoreImageLoader
import unnamed.BaseUnitViewHolder as ViewHolderConfig

/**
 * 메인베너 1개 AD타입 UI
 */
class MainBannerViewHolder(parent: ViewGroup, property: ViewHolderConfig.ViewHolderProperty) : BindingViewHolder2<MainBannerBinding, StoreCollectionUiData>(MainBannerBinding.inflate(parent.getInflater(), parent, false), property) {

    override fun onDataChanged(data: StoreCollectionUiData, position: Int) {
        with(StoreImageLoader) {
            binding2.ivMainBanr.setStoreImageData(data.imageData, 200)
        }
        setTitle(data.banner);
        // The ad icon shows only when isTrueY holds for advertYn; otherwise GONE removes it from
        // layout.
        binding2.ivAdIcon.visibility = if(data.banner.advertYn.isTrueY()) View.VISIBLE else View.GONE
    }

    init {
        itemView.setOnClickListener{
            onItemClick()
        }
        binding2.ivMainBanr.setColorFilter(ContextCompat.getColor(itemView.context, R.color.black_alpha3), PorterDuff.Mode.SRC_ATOP)
    }

    private fun setTitle(banner: BannerList) {
        //대제목
        val title1 = banner.maiTitleNm1?:""
        val title2 = banner.maiTitleNm2?:""
        val sb1 = joinTitles(title1,title2)
        //부제목
        val title3 = banner.subtitlNm1?:""
        val title4 = banner.subtitlNm2?:""
        val sb2 = joinTitles(title3, title4)
        binding2.apply {
            tvMainTitle.setTextWithVisibility(sb1)
            tvSubTitle.setTextWithVisibility(sb2)
            // The bottom space stays while either joined title has text, and collapses only when
            // both are empty.
            spaceBottom.visibility = if(sb1.isNotEmpty() || sb2.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Each title's "\r\n" becomes a space, and a newline goes between them only when both
     * titles are non-empty: "A"+"B" gives "A\nB", ""+"B" gives "B", "A"+"" gives "A".
     */
    fun joinTitles(title1 : String, title2 : String):String {
        var sb = StringBuilder()
        sb.append(title1.replace("\r\n".toRegex()," "))
        if(!sb.isEmpty() && title2.isNotEmpty()){
            sb.append("\n")
        }
        sb.append(title2.replace("\r\n".toRegex()," "))
        return sb.toString()
    }

    /**
     * The bound data is read from the item view's tag, so a tap does nothing unless that tag holds
     * StoreCollectionUiData.
     */
    private fun onItemClick() {
        (itemView.tag as? StoreCollectionUiData)?.let {
            AdvertiseManager.sendClick(it.banner, ClickType.VIEW, MallManager.getTopDisplayMall(), logData)
            // The click is logged before the link opens.
            UrlOpener.openUrl(it.banner.lnkdUrl)
        }
    }

}
