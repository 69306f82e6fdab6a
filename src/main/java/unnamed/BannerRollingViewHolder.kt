/*
 * Binds rolling video-banner data to an auto-rolling pager whose adapter pauses or advances the
 * rolling as videos start and end. The constructor wires the pager, its page callbacks and both
 * buttons once; onDataChanged then refreshes controller visibility, counters, size and adapter
 * data for each bound item. The play/pause icon follows the pager's rolling status listener, not
 * the button click. After each scroll settles, any video in the current page is stopped and the
 * video listener is told.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.abcmm.presentation.banrcollection.screen.BannerCollectionFragment
import com.minolio.feature.template.presentation.unit.rollingbanner.abcmm.view.RollingPlayPauseView
import com.tool.viewpager2.GlobalRollingViewPager
import com.video.view.AutoVideoView
import java.util.Locale
import unnamed.AccessibilityUtils as ViewAccessibilityUtil

@StabilityInferred(parameters = 0)
class BannerRollingViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder8<VideoRollingBannerBinding, TVideoRollingBannerUiData>(
    VideoRollingBannerBinding.inflate(
        parent.inflater,
        parent,
        false
    ),
    property
) {
    /**
     * A starting video clears pending rolling messages so the pager waits. An ending video rewinds
     * to frame 0 and, if rolling is on, moves to the next page.
     */
    private val bannerAdapter = ReactingVideoAdapter(
        property = property,
        startVideo = {
            vBinding.vpRollingPager.clearRollingMessages()
        },
        endVideo = { video ->
            video?.framePosition = 0L
            if (vBinding.vpRollingPager.isPlaying) {
                vBinding.vpRollingPager.onClickNext()
            }
        },
        clickPauseBtn = {
            if (vBinding.vpRollingPager.isPlaying) {
                // Pausing a video only clears pending rolling messages; it does not call
                // onClickStopRolling.
                vBinding.vpRollingPager.clearRollingMessages()
            }
        }
    )

    init {
        vBinding.apply {
            vpRollingPager.apply {
                getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
                setRollingDuration(300)
                setRollingInterval(5000)
                setOffscreenPageLimit(1)
                setAdapter(bannerAdapter, property.bridgeCallback)
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        if (state == ViewPager2.SCROLL_STATE_IDLE) {
                            // Posting defers the lookup until pending layout work has run, so the
                            // settled page's view holder can be found.
                            getChildAt(0).post {
                                val listView = this@BannerRollingViewHolder.getVideoView() as? RecyclerView
                                // Stops the first video view found in the settled page's item. A
                                // missing list or holder gives null, and then nothing is stopped.
                                findAutoVideoView(
                                    listView?.findViewHolderForAdapterPosition(vBinding.vpRollingPager.viewPager.currentItem)?.itemView
                                )?.stopVideo()
                                property.videoListener.onScrolled()
                            }
                        }
                    }

                    override fun onPageSelected(position: Int) {
                        // Returns early while no data is bound.
                        if (currentData == null) return
                        val realPosition = getRealPosition(position)
                        // Shows the one-based index padded to two digits; for example, real
                        // position 4 shows "05".
                        vBinding.tvPageCount.text =
                            String.format(Locale.getDefault(), "%02d", realPosition + 1)
                        // 다음 포지션 프리페칭
                        if (bannerAdapter.currentList.size > 2 && bannerAdapter.currentList.size > realPosition + 2) {
                            // Prefetches the image two items ahead, and only when that index
                            // exists. With 5 items at real position 2, index 4 is prefetched; at
                            // position 3, index 5 is out of range and nothing is fetched.
                            val nextIndex = realPosition + 2
                            val item = bannerAdapter.getCurrentItemData(nextIndex) as VideoRollingBannerItemData?
                            item?.origin?.let {
                                ProductImageBinder.prefetch(it.imgFileNm, 200)
                            }

                        }
                    }
                })
                setRollingStatusChangeListener(object : GlobalRollingViewPager.RollingStatusChangeListener {
                    override fun onStartRolling() {
                        vBinding.bcPlayPause.updateMediaIcon(RollingPlayPauseView.MediaState.PAUSE)
                    }

                    override fun onStopRolling() {
                        vBinding.bcPlayPause.updateMediaIcon(RollingPlayPauseView.MediaState.PLAY)
                    }
                })
                ViewAccessibilityUtil.removeViewPagerAccessibility(viewPager)
            }
            bcPlayPause.setOnClickListener {
                sendReacting(
                    "t00060",
                    UnitTextInfo("tarea_addt_val", "정지_재생")
                )

                // Toggles from the pager's actual rolling state; the icon then changes through the
                // status listener.
                val isCurrentRolling = vBinding.vpRollingPager.isPlaying
                if (isCurrentRolling) {
                    vBinding.vpRollingPager.onClickStopRolling()
                } else {
                    vBinding.vpRollingPager.onClickStartRolling()
                }
            }

            bcShowAll.setOnClickListener {
                // Does nothing until data is bound. Otherwise it opens the banner collection
                // screen at the pager's current real item.
                currentData?.let {
                    sendReacting(
                        "t00060",
                        UnitTextInfo("tarea_addt_val", "더보기")
                    )
                    FragmentStackManager2.addScreen(
                        bridgeCallback.getFragmentActivity(),
                        BannerCollectionFragment.newInstance(
                            BannerCollectionFragment.FragmentLauncher.ForwardingData(
                                dataList = it.originBannerList,
                                displayType = getBannerCollectionImageType(it.originBannerList),
                                initPosition = vBinding.vpRollingPager.realCurrentItem,
                                parentLogData = logData
                            )
                        )
                    )
                }
            }
        }
    }


    override fun getGlobalRollingViewPager(): GlobalRollingViewPager {
        return vBinding.vpRollingPager
    }

    /**
     * Returns the inner pager's first child as a RecyclerView, or null if that child is not one.
     */
    override fun getVideoView(): View? = vBinding.vpRollingPager.viewPager.getChildAt(0) as? RecyclerView

    /**
     * Depth-first search that returns the first AutoVideoView at or below the given view. It
     * returns null for a null view or a subtree with no video view.
     */
    private fun findAutoVideoView(view: View?): AutoVideoView? {
        if (view is AutoVideoView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findAutoVideoView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }


    /**
     * Sets the pager height only for ConstraintLayout params, and the controller's top margin only
     * while the controller group is visible. The params are reassigned so the new values take
     * effect.
     */
    private fun updateLayoutSize(height: Int, topMargin: Int) {
        var lp = vBinding.vpRollingPager.layoutParams
        if (lp is ConstraintLayout.LayoutParams) {
            lp.height = height
        }
        vBinding.vpRollingPager.layoutParams = lp

        if (vBinding.gpController.isVisible) {
            lp = vBinding.sController.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.topMargin = topMargin
            }
            vBinding.sController.layoutParams = lp
        }
    }

    override fun onDataChanged(
        data: TVideoRollingBannerUiData, position: Int
    ) {
        vBinding.apply {
            // With one banner or none, the controller is hidden but keeps its space.
            if (data.uiBannerList.size > 1) {
                gpController.isVisible = true
            } else {
                gpController.isInvisible = true
            }
            bcPlayPause.updateMediaIcon(RollingPlayPauseView.MediaState.PLAY)//다시 그릴때 일단 PLAY MARK
            vpRollingPager.apply {
                setUseInfiniteScroll(data.uiBannerList.size > 1)
                updateState(true)
            }
            // For example, 7 banners show "/07" beside a count such as "01".
            tvPageTotal.text = String.format(Locale.getDefault(), "/%02d", data.uiBannerList.size)
            tvPageCount.text = String.format(Locale.getDefault(), "%02d", vBinding.vpRollingPager.realCurrentItem + 1)
            updateLayoutSize(
                data.sizeInfo.viewHeight,
                data.sizeInfo.controllerOffset,
            )
        }
        bannerAdapter.setData(data.uiBannerList, logData)
    }

}
