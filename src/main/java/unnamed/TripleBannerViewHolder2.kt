/*
 * Binds a rolling banner row made of a pager fed by BannerPagerAdapter and an index controller.
 * init sets the pager's timing and adapter and registers a page callback that prefetches an image
 * two pages ahead and moves the controller. onDataChanged takes controller visibility, swiping and
 * infinite scroll from the banner count, sets margins, corners and aspect ratio, then gives the
 * list to the adapter. Pause and resume are forwarded to the pager, and show-all opens a banner
 * collection screen at the current banner.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.viewpager2.widget.ViewPager2

import com.minolio.feature.abcmm.presentation.banrcollection.screen.BannerCollectionFragment
import com.minolio.feature.template.presentation.unit.rollingbanner.abcmm.view.IndexRollingControlView
import unnamed.TEmSimpleRollingBannerContentUiData as TEmSimpleRollingBannerItemUiData

class TripleBannerViewHolder2(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<BannerBinding2, TEmSimpleRollingBannerUiData>(
        BannerBinding2.inflate(parent.getInflater(), parent, false),
        property
    ) {

    /**
     * One adapter per holder is reused across binds; onDataChanged only replaces its data.
     */
    private val bannerAdapter: BannerPagerAdapter = BannerPagerAdapter(property)
    private val edgeMargin: Int
    private val verticalMargin: Int

    init {
        with(vBinding.vpRollingPager) {
            setRollingDuration(300)
            setRollingInterval(3000)
            setOffscreenPageLimit(1)
            setAdapter(bannerAdapter, property.bridgeCallback)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Prefetch the image of the page two positions ahead
                    (bannerAdapter.getCurrentItemData(bannerAdapter.getRealPosition(position + 2)) as TEmSimpleRollingBannerItemUiData?)?.origin?.let { data ->
                        ProductImageBinder.prefetch(
                            data.imgFileNm,
                            200
                        )
                    }
                    // The page position goes through getRealPosition, as the prefetch does, before
                    // it reaches the controller's page index.
                    vBinding.vController.setCurrentPage(bannerAdapter.getRealPosition(position))
                }
            })
            ViewAccessibilityHelper.removeViewPagerAccessibility(viewPager)
        }

        val controller = vBinding.vController
        controller.onShowAllClicked = {
            // showBannerCollection reads its data from itemView's tag, so nothing opens unless
            // that tag holds a TEmSimpleRollingBannerUiData.
            showBannerCollection(itemView, controller)
        }
        // Both margins are resolved once in pixels here and reused on every bind; verticalMargin
        // is 10dp converted to pixels.
        edgeMargin = itemView.resources.getDimensionPixelOffset(DimensionIds.edge)
        verticalMargin = DensityUtils.dpToPx(itemView.context, 10)
    }

    override fun onPauseView() {
        super.onPauseView()
        vBinding.vpRollingPager.onPauseView()
    }

    override fun onResumeView() {
        super.onResumeView()
        vBinding.vpRollingPager.onResumeView()
    }

    override fun onDataChanged(data: TEmSimpleRollingBannerUiData, position: Int) {
        with(vBinding) {
            // The banner count drives paging. With one banner the controller is hidden and swiping
            // and infinite scroll are off, and with two or more all three are on. With zero
            // banners the controller and swiping are off but infinite scroll is on.
            vController.isVisible = data.uiBannerList.size > 1
            vController.setReactingLogData(logData)
            vController.setTotalPage(data.uiBannerList.size)
            vController.setShowAllButton(data.isMlnbUi)
            vpRollingPager.setUserInputEnabled(data.uiBannerList.size > 1)
            vpRollingPager.setUseInfiniteScroll(data.uiBannerList.size != 1)

            // Round-corner rows get edge margins on the left and right plus a radius; otherwise
            // both are zero. Top and bottom margins match in either branch: top 0 and bottom
            // verticalMargin for the Mlnb layout, the reverse otherwise.
            if (data.isCornerRound) {
                vpRollingPager.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    leftMargin = edgeMargin
                    rightMargin = edgeMargin
                    topMargin = if (data.isMlnbUi) 0 else verticalMargin
                    bottomMargin = if (data.isMlnbUi) verticalMargin else 0
                }
                vpRollingPager.setRoundCorner(itemView.resources.getDimension(DimensionIds.template_grocery_radius_4))
            } else {
                vpRollingPager.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    leftMargin = 0
                    rightMargin = 0
                    topMargin = if (data.isMlnbUi) 0 else verticalMargin
                    bottomMargin = if (data.isMlnbUi) verticalMargin else 0
                }
                vpRollingPager.setRoundCorner(0f)
            }

            vpRollingPager.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // ConstraintLayout reads dimensionRatio as a string, so the pager's shape follows
                // the text form of data.ratio.
                dimensionRatio = data.ratio.toString()
            }

            bannerAdapter.setData(data.uiBannerList)
        }
    }

    /**
     * Opens the collection with originBannerList and starts it at realCurrentItem, so the visible
     * banner shows first; the controller supplies the parent log data.
     */
    private fun showBannerCollection(view: View, controller: IndexRollingControlView) {
        (view.tag as? TEmSimpleRollingBannerUiData)?.let { data ->
            FragmentStackManager2.addScreen(
                bridgeCallback.fragmentActivity,
                BannerCollectionFragment.newInstance(
                    BannerCollectionFragment.FragmentLauncher.ForwardingData(
                        dataList = data.originBannerList,
                        displayType = BannerListType.STORE_SIMPLE,
                        initPosition = vBinding.vpRollingPager.realCurrentItem,
                        parentLogData = controller.logData
                    )
                )
            )
        }
    }
}
