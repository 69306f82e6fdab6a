/*
 * Shows a list of banners in a rolling pager with a controller for the page indicator, play and
 * pause, and a show-all action. The adapter gets three callbacks: one clears pending roll
 * messages, one resets a video's frame position and moves to the next page while rolling is on,
 * and one clears messages only while rolling is on. Each bind resets the controller to page 0 of
 * the new list size, enables infinite scroll only for more than one banner and hands the list to
 * the adapter. A page transformer fades and slides in the text block of the settled page, tracking
 * the running animation in currentAnimator, and hides other pages from accessibility.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.minolio.feature.abcmm.presentation.banrcollection.screen.BannerCollectionFragment
import unnamed.TRollingBannerEmContentUiData as RollingBannerContentUiData

class RollingBannerViewHolder7(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder8<RollingBannerBinding8, BannerListState>(
    RollingBannerBinding8.inflate(parent.getInflater(), parent, false),
    property
) {
    /**
     * The lambdas are passed by position, so their order must match the adapter's parameters; only
     * the second takes an argument, which it forwards to advanceRolling.
     */
    private val bannerAdapter = RollingBannerAdapter(
        property,
        { clearRollingMessages() },
        { advanceRolling(it) },
        { clearRollingIfPlaying() }
    )
    /**
     * Set each time a page settles at offset 0 and reset to null when that animation ends or the
     * view detaches.
     */
    private var currentAnimator: AnimatorSet? = null

    override fun getVideoView(): View? {
            return ViewPagerHelper.getRecyclerView(vBinding.vpRollingPager.viewPager)
        }

    /**
     * Only the reference is dropped here; an animator still running finishes on its own.
     */
    override fun onDetachedFromWindow() {
        currentAnimator = null
        super.onDetachedFromWindow()
    }

    override fun onPauseView() {
        super.onPauseView()
        vBinding.vpRollingPager.onPauseView()
    }

    override fun onResumeView() {
        super.onResumeView()
        vBinding.vpRollingPager.onResumeView()
    }

    override fun onDataChanged(data: BannerListState, position: Int) {
        vBinding.apply {
            icController.setReactingLogData(logData)
            // Example: one banner hides the controller and turns infinite scroll off; two banners
            // show it and turn it on.
            icController.isVisible = data.uiBannerList.size > 1
            // Every bind starts in the playing state at page 0, whatever page was shown before.
            icController.initPlayingState(true)
            icController.setPage(0, data.uiBannerList.size)
            vpRollingPager.setUseInfiniteScroll(data.uiBannerList.size > 1)
            vpRollingPager.updateState(true)
            // The adapter is filled last, after the controller and pager are set for the new size.
            bannerAdapter.setData(data.uiBannerList, logData)
        }
    }

    init {
        vBinding.apply {
            vpRollingPager.setRollingDuration(250)
            vpRollingPager.setRollingInterval(3000)
            vpRollingPager.setOffscreenPageLimit(1)
            vpRollingPager.setPaddingRightOffset(41)
            vpRollingPager.setAdapter(bannerAdapter, property.bridgeCallback)
            vpRollingPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    // Every scroll state goes to the shared video listener.
                    property.videoListener.onScrollStateChanged(state)
                }

                override fun onPageSelected(position: Int) {
                    // The pager position is converted with getRealPosition, and that index drives
                    // both the indicator and the prefetch below.
                    val pageIndex = vpRollingPager.getRealPosition(position)
                    vBinding.icController.setCurrentPage(pageIndex)
                    // Prefetch the banner image two pages ahead
                    if (bannerAdapter.currentList.size > 2 && bannerAdapter.currentList.size > pageIndex + 2) {
                        (bannerAdapter.getCurrentItemData(pageIndex + 2) as RollingBannerContentUiData?)?.originData?.let {
                            // Example: with 5 items, pageIndex 2 prefetches item 4 at size 200;
                            // pageIndex 3 fails 5 > 5, so the last pages prefetch nothing and no
                            // wrap-around happens. An item of another type makes the cast throw.
                            ProductImageBinder.prefetch(it.imgFileNm, 200)
                        }
                    }
                }
            })
            vpRollingPager.setPageTransformer { page, position ->
                val llTextCopy = page.findViewById<View>(ViewIds.llTextCopy)
                when {
                    // Pages a full width or more away get their text hidden and shifted left by
                    // (-5).toPx(), the start state the fade-in animates back from, and are dropped
                    // from accessibility.
                    position <= -1.0F || position >= 1.0F -> {
                        llTextCopy.alpha = 0f
                        llTextCopy.translationX = (-5).toPx()
                        page.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    }

                    // Only a page at exactly 0 starts the fade-in; positions strictly between -1
                    // and 1 change nothing, so a page being dragged keeps its current text state.
                    position == 0F -> {
                        currentAnimator = AnimatorSet().apply {
                            playTogether(
                                ObjectAnimator.ofFloat(llTextCopy, View.ALPHA, 1f),
                                ObjectAnimator.ofFloat(llTextCopy, View.TRANSLATION_X, 0f)
                            )
                            duration = 150
                            interpolator = AccelerateDecelerateInterpolator()
                            addListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(p0: Animator) {}
                                override fun onAnimationEnd(p0: Animator) {
                                    // Clearing here keeps currentAnimator non-null only while a
                                    // fade-in runs.
                                    currentAnimator = null
                                }

                                override fun onAnimationCancel(p0: Animator) {}
                                override fun onAnimationRepeat(p0: Animator) {}
                            })
                        }
                        currentAnimator?.start()
                        page.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    }
                }
            }

            // The controller's play flag maps straight to starting or stopping the pager's
            // rolling.
            icController.setPlayPauseButtonClickEvent { play ->
                if (play) {
                    vpRollingPager.onClickStartRolling()
                } else {
                    vpRollingPager.onClickStopRolling()
                }
            }

            icController.setOnShowAllClicked {
                // Does nothing until data is bound; then opens the collection screen with the full
                // original list, the real current index and the controller's log data.
                currentData?.let {
                    val fragment = BannerCollectionFragment.newInstance(
                        BannerCollectionFragment.FragmentLauncher.ForwardingData(
                            it.originBannerList,
                            BannerListType.STORE_LIST_EM,
                            vBinding.vpRollingPager.getRealCurrentItem(),
                            icController.logData
                        )
                    )

                    FragmentStackManager2.addScreen(bridgeCallback.fragmentActivity, fragment)
                }
            }
        }
    }

    private fun advanceRolling(videoData: VideoData?) {
        // A null videoData is left alone, but the page still advances when rolling is on; when
        // paused the pager stays put.
        videoData?.framePosition = 0L
        if (vBinding.vpRollingPager.isPlaying) {
            vBinding.vpRollingPager.onClickNext()
        }
    }

    private fun clearRollingMessages() {
        vBinding.vpRollingPager.clearRollingMessages()
    }

    /**
     * Unlike clearRollingMessages, this leaves messages in place when rolling is stopped.
     */
    private fun clearRollingIfPlaying() {
        if (vBinding.vpRollingPager.isPlaying) {
            clearRollingMessages()
        }
    }
}
