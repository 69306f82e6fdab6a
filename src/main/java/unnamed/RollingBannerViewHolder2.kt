/*
 * Binds a list of rolling banners into a looping pager, together with a play/pause and
 * page-indicator controller and an optional vertical GNB placed in a sticky header. The
 * constructor wires the pager to the adapter, page callbacks, accessibility focus and controller
 * buttons once. onDataChanged then reapplies the per-item layout (aspect ratio, controller margins
 * and corners, indicator, infinite scroll) and hands the list to the adapter. The adapter calls
 * back into this holder to stop rolling and to advance after a video ends. gnbView is shared state
 * that is created at most once, removed for some mall types, and switched between sticky and
 * normal mode on attach and detach.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.minolio.feature.abcmm.presentation.banrcollection.screen.BannerCollectionFragment
import com.minolio.feature.template.presentation.unit.rollingbanner.layer.RollingBanneLayerControlView
import com.minolio.feature.verticalstore.presentation.gnb.BaseVerticalGnbView
import com.tool.sticky.StickyLayout
import com.tool.viewpager2.GlobalRollingViewPager

import kotlin.math.roundToInt
import unnamed.AccessibilityUtils as AccessibilityUtil

@StabilityInferred(parameters = 0)
class RollingBannerViewHolder2(
    parent: ViewGroup, property: ViewHolderProperty
) : BaseViewHolder7<RollingBannerLayerBinding, RollingBannerUiData2>(
    RollingBannerLayerBinding.inflate(getInflater(parent), parent, false), property
) {
    /**
     * Created in onDataChanged and kept across rebinds; null means no GNB is currently added to
     * layoutSticky.
     */
    private var gnbView: BaseVerticalGnbView? = null

    /**
     * Read once from the freshly inflated layout, before onDataChanged can overwrite the margins,
     * so a banner without radius can restore the original bottom and right margins.
     */
    private val defaultControllerMargins: Pair<Int, Int> =
        (m().icController.layoutParams as ViewGroup.MarginLayoutParams).let { it.bottomMargin to it.rightMargin }


    /**
     * The three lambdas are adapter callbacks, in order: clear pending rolling messages, reset a
     * finished video and advance, and stop rolling only while it is playing.
     */
    private val bannerAdapter: VideoBannerAdapter2 = VideoBannerAdapter2(property, {
        clearRollingMessages()
    }, {
        resetFrameAndNext(it)
    }, {
        stopIfPlaying()
    })

    init {
        m().vpRollingPager.run {
            // 300 ms page animation and 3000 ms between automatic moves; an offscreen limit of 1
            // keeps one neighbour page laid out on each side.
            setRollingDuration(300)
            setRollingInterval(3000)
            setOffscreenPageLimit(1)
            setAdapter(
                bannerAdapter, property.bridgeCallback
            )
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    property.videoListener.onScrollStateChanged(state)
                }

                override fun onPageSelected(position: Int) {
                    // Under infinite scroll the adapter position can exceed the list size, so it
                    // is mapped back into the banner list before it reaches the indicator.
                    val realPosition = getRealPosition(position)
                    m().icController.setCurrentPage(realPosition)
                    // 이미지 prefetch
                    if ((bannerAdapter.currentList.size > 2) && (bannerAdapter.currentList.size > realPosition + 2)) {
                        // Looks two banners ahead; the size check above keeps realPosition + 2
                        // inside the list, so with 5 items, realPosition 2 prefetches item 4 while
                        // realPosition 3 prefetches nothing. A null item returns early.
                        val item = bannerAdapter.getCurrentItemData(realPosition + 2) as RollingBannerInnerUiData?
                            ?: return
                        item.origin?.let { origin ->
                            ProductImageBinder.prefetch(origin.imgFileNm, 200)
                        }
                    }
                }
            })
            m().icController.let {
                setRollingStatusChangeListener(it)
            }
            setPageTransformer { page, position ->
                // 페이지가 넘어갔을 때 스크린리더기 포커스 설정
                if (position == 0f) {
                    // Position 0f is the page resting fully in view, so the focus event goes to
                    // the newly settled page rather than to neighbours mid-scroll.
                    page.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
            AccessibilityUtil.removeViewPagerAccessibility(viewPager)
        }

        m().icController.let { controlView ->
            // 재생/멈춤 버튼 클릭 이벤트
            controlView.setPlayPauseButtonClickEvent() { isPlaying ->
                if (isPlaying) {
                    m().vpRollingPager.onClickStartRolling()
                } else {
                    m().vpRollingPager.onClickStopRolling()
                }
            }
            // 재생/멈춤 버튼 초기 상태 설정
            controlView.initPlayingState(true)
            controlView.setOnShowAllClicked {
                // Nothing opens when p() is null; otherwise the collection starts at the real,
                // unlooped index, so it shows the banner currently on screen.
                p()?.let {
                    BannerCollectionFragment.newInstance(
                        BannerCollectionFragment.FragmentLauncher.ForwardingData(
                            dataList = it.originBannerList,
                            displayType = BannerListType.STORE_LIST,
                            initPosition = m().vpRollingPager.getRealCurrentItem(),
                            parentLogData = controlView.logData,
                        )
                    ).let { fragment ->
                        FragmentStackManager2.addScreen(
                            bridgeCallback.fragmentActivity,
                            fragment
                        )
                    }
                }

            }
        }
    }

    private fun stopIfPlaying() {
        // Clears pending rolling messages only while the pager reports that it is playing.
        if (m().vpRollingPager.isPlaying())
            m().vpRollingPager.clearRollingMessages()
    }

    override fun getGlobalRollingViewPager(): GlobalRollingViewPager = m().vpRollingPager

    override fun getStickyLayout(): StickyLayout = m().layoutSticky

    /**
     * Returns the pager's first child when it is a RecyclerView, otherwise null.
     */
    override fun getVideoView(): View? =
        m().vpRollingPager.viewPager.getChildAt(0) as? RecyclerView

    override fun onAttachedToStickyContainer() {
        super.onAttachedToStickyContainer()
        gnbView?.setStickyMode(true)
    }

    override fun onDetachedFromStickyContainer() {
        super.onDetachedFromStickyContainer()
        gnbView?.setNormalMode(true)
    }

    override fun onDataChanged(data: RollingBannerUiData2, position: Int) {
        data.run {
            // 롤링 배너 배경 gnb 설정
            with(m()) {
                // Any existing GNB is removed and the reference dropped, so a later rebind to
                // another mall type builds a new one.
                if (displayMall.isEmartMallOrGrocery) {
                    gnbView?.let { layoutSticky.removeView(it) }
                    gnbView = null
                } else if (gnbView == null) {
                    gnbData?.let { gnbData ->
                        gnbView = getVerticalGnbView(itemView.context, gnbData.gnbType)
                        // If no view is returned for gnbType, nothing is added and layoutSticky
                        // keeps its current visibility.
                        if (gnbView != null) {
                            layoutSticky.visibility = if (gnbData.isVisible) View.VISIBLE else View.GONE

                            gnbView?.let { it.visibility = if (gnbData.isVisible) View.VISIBLE else View.GONE }
                            gnbView?.setNormalMode()
                            gnbView?.setModuleSearchInfo(data.pageOptn)

                            layoutSticky.addView(gnbView)
                        }
                    }
                }
            }

            // 롤링 페이저 설정
            with(m().vpRollingPager) {
                updateState(true)
                with(layoutParams as ConstraintLayout.LayoutParams) {
                    // A ratio of 1.5 gives "1.5", which ConstraintLayout reads as width divided by
                    // height.
                    dimensionRatio = ratio.toString()
                    setLayoutParams(this)
                }
            }

            // 우하단 버튼 설정
            if (radius > 0) {
                with(m().icController) {
                    (layoutParams as ViewGroup.MarginLayoutParams).let {
                        // A radius of 12.6 rounds to 13 px for both margins, insetting the
                        // controller by the corner radius.
                        it.bottomMargin = radius.roundToInt()
                        it.rightMargin = radius.roundToInt()
                        layoutParams = it
                    }
                    setRoundCorners(this, radius)
                }
            } else {
                with(m().icController) {
                    (layoutParams as ViewGroup.MarginLayoutParams).let {
                        it.bottomMargin = defaultControllerMargins.first
                        it.rightMargin = defaultControllerMargins.second
                        layoutParams = it
                    }
                }
                // Recycled holders can carry rounding from an earlier bind, so the corners are
                // reset explicitly.
                setRoundCorners(m().icController, 0f)
            }

            // A single banner hides the controller and turns off infinite scroll below; an empty
            // list takes the else branch and shows the controller with 0 pages.
            if (uiBannerList.size == 1) {
                m().icController.visibility = View.GONE
            } else {
                m().icController.visibility = View.VISIBLE
                m().icController.setPage(0, uiBannerList.size)
            }
            m().icController.setReactingLogData(this@RollingBannerViewHolder2.logData)
            m().vpRollingPager.setUseInfiniteScroll(uiBannerList.size > 1)
            bannerAdapter.ratio = ratio
            bannerAdapter.setData(dataList = uiBannerList, logData = this@RollingBannerViewHolder2.logData)
        }
    }

    private fun clearRollingMessages() = m().vpRollingPager.clearRollingMessages()

    // Video 뷰(하나의 페이지) 끝에 도달하면 첫 프레임부터 다시 재생 시작하고 자동으로 다음 롤링배너 이동
    private fun resetFrameAndNext(data: VideoData?) {
        // Null data skips the frame reset but can still advance; the advance happens only while
        // rolling is playing, so a paused pager stays on the finished video.
        data?.let { it.framePosition = 0 }
        if (m().vpRollingPager.isPlaying()) {
            m().vpRollingPager.onClickNext()
        }
    }
}
