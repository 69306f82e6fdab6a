/*
 * Feeds a ViewPager with banner pages, inflating one page per banner and binding its image, aspect
 * ratio, click handling and accessibility text. setData replaces the whole list and stores the
 * reacting-log callback that later clicks use, so clicks before it is called send no reacting log.
 * Because getItemPosition reports every page as stale, notifyDataSetChanged makes the pager
 * rebuild all pages from the new list.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewpager.widget.PagerAdapter
import com.api.banner.data.entity.BannerList
import com.facebook.drawee.view.SimpleDraweeView

@StabilityInferred(parameters = 0)
class BannerPagerAdapter2(private val context: Context) : PagerAdapter() {
    private var reactingLogCallback: UnitTextCallback? = null
    private val bannerList = ArrayList<BannerList>()

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as? View)
    }

    override fun getCount(): Int {
        return bannerList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(LayoutIds.pager_item_trip_banner, container, false)
        // When safeGet yields no banner, the inflated page is still added but left unbound.
        ListUtils2.safeGet(bannerList, position)?.let { banner ->
            val ivBanner = view.findViewById<SimpleDraweeView>(ViewIds.iv_banr)
            bindBanner(ivBanner, banner)
        }
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE marks every existing page as stale, so after setData all pages are
        // destroyed and instantiated again.
        return POSITION_NONE
    }

    fun setData(itemList: ArrayList<BannerList>, sendReactingLogData: UnitTextCallback) {
        this.reactingLogCallback = sendReactingLogData
        bannerList.clear()
        bannerList.addAll(itemList)
        notifyDataSetChanged()
    }

    private fun bindBanner(ivBanner: SimpleDraweeView, banner: BannerList) {
        // A click sends the ad click, then the reacting log, then opens the banner link, in that
        // order.
        ivBanner.setOnClickListener {
            // click.view를 전송한다.
            AdvertiseManager.sendClick(banner, ClickType.VIEW, MallManager.getTopDisplayMall(), null)
            // 반응 로그를 전송한다.
            reactingLogCallback?.execute(banner.id, null)
            UrlOpener.openUrl(banner.lnkdUrl)
        }
        // A size of "0" counts as missing, which also keeps the division below from dividing by
        // zero. For example, 1080 by 270 gives a ratio of 4.0.
        val imgInfoValid = banner.imgWidth.isValid() && banner.imgWidth != "0"
                && banner.imgHeight.isValid() && banner.imgHeight != "0"
        if (imgInfoValid) {
            val width = banner.imgWidth.orEmpty().toFloat()
            val height = banner.imgHeight.orEmpty().toFloat()
            ivBanner.aspectRatio = width / height
        } else {
            // Used when either dimension is missing or zero.
            ivBanner.aspectRatio = 4.294f
        }

        if (banner.imgFileNm.isValid()) {
            FrescoImageLoader.loadImage(
                200, ivBanner, banner.imgFileNm, null
            )
        } else {
            // The page stays in the pager with its click listener set; only the image view is
            // hidden.
            ivBanner.visibility = View.GONE
        }

        // 접근성에서 표시 대체 텍스트 처리
        AccessibilityUtils.setContentDescription(ivBanner, banner.getBannerReplaceText())
    }
}
