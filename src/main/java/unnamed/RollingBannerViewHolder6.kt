/*
 * Shows a rolling banner pager whose pages may hold videos, rolling every 5 s with a 300 ms
 * transition. The pager is configured once in init, and onDataChanged restarts rolling and feeds
 * the adapter each time data is bound. The adapter gets three callbacks into this holder for
 * clearing pending rolling messages and for rewinding a video and advancing. A page-change
 * callback stops the visible page's video once scrolling settles. The controller view toggles
 * rolling and opens the full banner collection.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.minolio.feature.abcmm.presentation.banrcollection.screen.BannerCollectionFragment
import com.minolio.feature.template.presentation.unit.rollingbanner.video.em.TEmVideoRollingControlView
import com.video.view.AutoVideoView
import unnamed.RollingPageTracker as RollingPageListener

class RollingBannerViewHolder6(
    parent: ViewGroup,
    property: ViewHolderProperty,
) : BaseViewHolder7<TVideoRollingBannerEmBinding, RollingBannerUiData6>(
    TVideoRollingBannerEmBinding.inflate(parent.inflater, parent, false),
    property = property
) {

    /**
     * The function references let banner pages steer rolling without holding the pager. One clears
     * rolling messages, one rewinds a video and advances, and one clears messages only while
     * rolling.
     */
    private val bannerAdapter =
        VideoBannerAdapter4(property,
            ::clearRollingMessages,
            ::resetVideoAndNext,
            ::clearMessagesIfPlaying
        )

    private var bannerCount: Int = 0

    init {
        val vpRollingPager = binding.vpRollingPager
        vpRollingPager.setRoundCorner(itemView.resources.getDimension(DimensionIds.template_em_main_rolling_banner_corner_radius))
        // Child 0 of a ViewPager2 is its internal RecyclerView, which is where the overscroll
        // effect is drawn.
        vpRollingPager.viewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        vpRollingPager.setRollingDuration(300)
        vpRollingPager.setRollingInterval(5000)
        vpRollingPager.setOffscreenPageLimit(1)

        vpRollingPager.setAdapter(bannerAdapter,
            property.bridgeCallback)

        vpRollingPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    val childAt = vpRollingPager.getChildAt(0)
                    // Posting runs the stop on a later frame, after the idle-state dispatch has
                    // finished.
                    childAt.post { stopVideoOnScroll(property) }
                }
            }

            // 넘어가는 position의 이미지를 미리 캐싱한다.
            override fun onPageSelected(position: Int) {
                // Looks two adapter positions beyond the selected one, mapped through
                // getRealPosition, and prefetches a thumbnail only for video banners.
                val realPosition = bannerAdapter.getRealPosition(position + 2)
                val bannerData = bannerAdapter.getCurrentItemData(realPosition)
                if (bannerData is VideoRollingBannerContent) {
                    bannerData.videoData?.let { video ->
                        ProductImageBinder.prefetch(
                            url = video.thumbnailUrl,
                            imageViewType = 200
                        )
                    }
                }

                val tag = itemView.tag
                if (tag is RollingBannerUiData6) {
                    // The real index is stored on the bound data, so the showing page can be read
                    // from the data as well as from the pager.
                    tag.currentIndex = vpRollingPager.getRealPosition(position)
                }
            }
        })
        val vController = binding.vController
        vpRollingPager.registerOnPageChangeCallback(RollingPageListener(binding.vpRollingPager))
        vpRollingPager.setRollingStatusChangeListener(vController)

        ViewAccessibilityHelper.removeViewPagerAccessibility(vpRollingPager.viewPager)

        ScrollProgressBinder(binding.vpRollingPager, binding.progressBar, false)
        vController.setPlayPauseButtonClickEvent {
            togglePlayback()
        }
        vController.onShowAllClicked = { showAllBanners(vController) }
    }

    /**
     * 비디오를 0프레임(맨 처음)으로 리셋하고, 롤링 중이면 다음으로 넘긴다.
     */
    private fun resetVideoAndNext(videoData: VideoData?) {
        videoData?.setFramePosition(0L)
        binding.vpRollingPager.also {
            // The pager advances only while rolling; when rolling is paused, the rewound video
            // stays on its page.
            if (it.isPlaying) it.onClickNext()
        }
    }

    private fun clearMessagesIfPlaying() {
        binding.vpRollingPager.also {
            if (it.isPlaying) {
                it.clearRollingMessages()
            }
        }
    }

    private fun togglePlayback() {
        if (!binding.vpRollingPager.isPlaying) {
            binding.vpRollingPager.onClickStartRolling()
        } else {
            binding.vpRollingPager.onClickStopRolling()
        }
    }

    /**
     * 전체보기 Ui Event
     */
    private fun showAllBanners(controller: TEmVideoRollingControlView) {
        val viewHolderTag = itemView.tag
        if (viewHolderTag is RollingBannerUiData6) {
            // The collection screen receives the original banner list and opens at the pager's
            // real current item.
            FragmentStackManager2.addScreen(this.bridgeCallback.fragmentActivity,
                BannerCollectionFragment.newInstance(
                    BannerCollectionFragment.FragmentLauncher.ForwardingData(
                        dataList = viewHolderTag.originBannerList,
                        displayType = BannerListType.STORE_EM,
                        initPosition = binding.vpRollingPager.realCurrentItem,
                        parentLogData = controller.logData,
                    )))
        }
    }

    /** 롤링 메시지를 삭제한다. */
    private fun clearRollingMessages() {
        binding.vpRollingPager.clearRollingMessages()
    }

    override fun getVideoView(): View? = (binding.vpRollingPager.viewPager.getChildAt(0) as? RecyclerView)

    override fun onPauseView() {
        super.onPauseView()
        binding.vpRollingPager.onPauseView()
    }

    override fun onResumeView() {
        super.onResumeView()
        binding.vpRollingPager.onResumeView()
    }

    private fun stopVideoOnScroll(property: ViewHolderProperty) {
        val listView = getVideoView() as? RecyclerView
        findAutoVideoView(
            listView?.findViewHolderForAdapterPosition(binding.vpRollingPager.viewPager.currentItem)?.itemView
        )?.stopVideo()
        property.videoListener.onScrolled()
    }

    private fun findAutoVideoView(view: View?): AutoVideoView? {
        // Searches depth-first and returns the first AutoVideoView found in child order. It
        // returns null for a null view or when no AutoVideoView is found.
        if (view is AutoVideoView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findAutoVideoView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    override fun onDataChanged(data: RollingBannerUiData6, position: Int) {
        bannerCount = data.uiBannerList.size
        binding.vController.run {
            // The controls, swiping and infinite scroll are enabled only with two or more banners,
            // so a single banner shows none of them.
            isVisible = bannerCount > 1
            initPlayingState(true)
            setReactingLogData(this@RollingBannerViewHolder6.logData)
        }

        // Rolling is restarted on every bind, even when the data has not changed.
        binding.vpRollingPager.onClickStartRolling()

        binding.vpRollingPager.run {
            setUserInputEnabled(data.uiBannerList.size > 1)
            setUseInfiniteScroll(data.uiBannerList.size > 1)

            (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                // ConstraintLayout reads dimensionRatio as a string, and reassigning layoutParams
                // applies the new ratio to the pager.
                this.dimensionRatio = data.ratio.toString()
                this@run.layoutParams = this
            }
        }

        // The adapter always takes the new list, even when it equals the current one.
        bannerAdapter.setData(data.uiBannerList, logData)
    }
}
