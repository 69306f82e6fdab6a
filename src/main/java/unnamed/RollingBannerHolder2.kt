/*
 * Holder for an auto-rolling banner carousel with a page controller, used in a unit list. The
 * constructor builds the adapter and configures the pager: rolling timing, offscreen limit, page
 * callback and accessibility. It also wires the controller's show-all action to open a banner
 * collection screen. Each bind sizes the pager from the data, sets the controller's page count and
 * visibility, and only then hands the banner list to the adapter. The page callback keeps the
 * controller in step with the pager and prefetches images ahead of the visible page.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.abcmm.presentation.banrcollection.screen.BannerCollectionFragment
import com.tool.viewpager2.GlobalRollingViewPager
import kotlin.math.roundToInt
import unnamed.AccessibilityUtils as AccessibilityUtil
import unnamed.UnitSetResolver as UnitDimensionHelper

class RollingBannerHolder2(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseViewHolder7<RollingBannerUnitBinding, TSimpleRollingBannerUiData>(
    RollingBannerUnitBinding.inflate(parent.inflater, parent, false),
    property
) {
    private val bannerAdapter: BannerListAdapter2
    override fun getGlobalRollingViewPager(): GlobalRollingViewPager = vBinding.vpRollingPager
    /**
     * Horizontal margin in whole pixels, computed once from the unit dimension and used only when
     * the bound data asks for margins.
     */
    private val sideMargin: Int

    /**
     * Keeps a reference to its owner holder so it can reach the controller and the adapter's
     * current list.
     */
    class RollingPageChangeCallback : ViewPager2.OnPageChangeCallback {
        private val pager: GlobalRollingViewPager
        private val owner: RollingBannerHolder2

        constructor(
            pager: GlobalRollingViewPager,
            owner: RollingBannerHolder2
        ) : super() {
            this.pager = pager
            this.owner = owner
        }

        override fun onPageSelected(position: Int) {
            // The real position is the index used by the controller and the adapter.
            val s = pager.getRealPosition(position)
            owner.vBinding.vController.setCurrentPage(s)
            // Prefetch the banner image two pages ahead
            if (owner.bannerAdapter.currentList.size > 2 && owner.bannerAdapter.currentList.size > s + 2) {
                val uiData =
                    owner.bannerAdapter.getCurrentItemData(s + 2) as TSimpleRollingBannerInnerUiData?
                if (uiData?.origin != null) {
                    ImageLoader.prefetch(uiData.origin!!.imgFileNm, 200)
                }
            }
        }
    }

    init {
        bannerAdapter = BannerListAdapter2(property)
        sideMargin = UnitDimensionHelper.getUnitDimension(property.bridgeCallback).roundToInt()
        val pager = vBinding.vpRollingPager
        pager.setAdapter(bannerAdapter, property.bridgeCallback)
        pager.setRollingDuration(300)
        pager.setRollingInterval(3000)
        // Keeps one page on each side of the current one laid out.
        pager.setOffscreenPageLimit(1)
        pager.registerOnPageChangeCallback(RollingPageChangeCallback(pager, this))
        AccessibilityUtil.removeViewPagerAccessibility(pager.getViewPager())
        val vController = vBinding.vController
        // Sends a click log with a fixed text value, then opens the collection screen with the
        // original banner list, the store image type, the current real index and the controller's
        // log data. Nothing opens when no data is bound.
        vController.onShowAllClicked = {
            sendReacting("t00060", *arrayOf<UnitTextInfo>(UnitTextInfo(
                "tarea_addt_val",
                "더보기"
            )))
            val uiData = boundData
            uiData?.let {
                FragmentStackManager2.addScreen(
                    bridgeCallback.fragmentActivity,
                    BannerCollectionFragment.newInstance(
                        BannerCollectionFragment.FragmentLauncher.ForwardingData(
                            it.originBannerList,
                            BannerListType.STORE_IMAGE,
                            vBinding.vpRollingPager.realCurrentItem,
                            vController.logData
                        )
                    )
                )
            }
        }
    }

    override fun onDataChanged(data: TSimpleRollingBannerUiData, position: Int) {
        val vc = vBinding.vController
        // The controller appears only with two or more banners. Infinite scroll is off only for
        // exactly one banner, so an empty list still has it on.
        vc.setVisibility(if (data.uiBannerList.size > 1) View.VISIBLE else View.GONE)
        vc.setTotalPage(data.uiBannerList.size)
        vc.setReactingLogData(logData)
        val rp = vBinding.vpRollingPager
        rp.setUseInfiniteScroll(data.uiBannerList.size != 1)
        // The margins and the aspect ratio are written onto the params object, which is then set
        // back on the pager so the change takes effect.
        val lp = rp.getLayoutParams() as ConstraintLayout.LayoutParams
        lp.leftMargin = if (data.hasMargin) sideMargin else 0
        lp.rightMargin = if (data.hasMargin) sideMargin else 0
        lp.dimensionRatio = data.ratio.toString()
        rp.setLayoutParams(lp)
        // The adapter is filled after the layout is updated.
        bannerAdapter.setData(data.uiBannerList, logData)
    }
}
