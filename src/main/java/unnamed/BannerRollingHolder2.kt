/*
 * A RecyclerView holder that shows a banner carousel, which rolls on its own and offers
 * play/pause, a page counter, a button that opens the full banner collection, and an optional GNB
 * view inside a sticky layout. onDataChanged binds a BannerPageData and hands its list to
 * bannerAdapter. The adapter's callbacks and BannerPageChangeCallback feed back into the rolling
 * pager and the counter. The play state is kept on the bound data's isPlayBtnFlag, so it is
 * restored each time the holder is bound again.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.abcmm.presentation.banrcollection.screen.BannerCollectionFragment
import com.minolio.feature.verticalstore.presentation.gnb.BaseVerticalGnbView
import com.tool.sticky.StickyLayout
import com.tool.viewpager2.GlobalRollingViewPager
import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.BannerListType as ListType

class BannerRollingHolder2(parent: ViewGroup, property: ViewHolderProperty) : BaseViewHolder8<RollingBannerBinding5, BannerPageData>(RollingBannerBinding5.inflate(parent.inflater, parent, false), property) {
    /**
     * Set only in onDataChanged while it is still null, so one GNB view is built per holder and
     * reused across bindings. Sticky attach and detach switch its mode.
     */
    var gnbView: BaseVerticalGnbView? = null

    /**
     * The callbacks, in order, clear pending rolling messages, handle the end of a video loop, and
     * react when rolling stops. All three act on vpRollingPager.
     */
    val bannerAdapter = VideoBannerAdapter2(
        property,
        { clearRollingMessages() },
        { onPageLoopEnded(it) },
        { onRollingStopped() },
    )

    init {
        val binding = vBinding
        binding.vpRollingPager.rollingDuration = 300
        binding.vpRollingPager.rollingInterval = 3000
        binding.vpRollingPager.offscreenPageLimit = 1
        binding.vpRollingPager.setAdapter(bannerAdapter, property.bridgeCallback)
        // Keeps the page counter in step with the real position and prefetches the image of a
        // banner further ahead.
        binding.vpRollingPager.registerOnPageChangeCallback(BannerPageChangeCallback(binding, this, property))
        binding.btnPlayPause.setOnClickListener { v -> this.onPlayPauseClicked(binding, v) }
        binding.btnAll.setOnClickListener { this.onMoreClicked(it) }
    }

    /**
     * Sends the event before the null check, so a click on an unbound holder is still logged. The
     * icon shows the action on offer, so a paused pager shows the play icon. Writing isPlayBtnFlag
     * back to the data lets a later bind restore the state.
     */
    private fun onPlayPauseClicked(lb: RollingBannerBinding5, view: View) {
        sendReacting("t00060", UnitTextInfo("tarea_addt_val", "정지_재생"))

        boundData?.let {
            if (it.isPlayBtnFlag) {
                it.isPlayBtnFlag = false
                lb.btnPlayPause.setCompoundDrawables(0, R.drawable.svg_media_play_medium)
                vBinding.vpRollingPager.onClickStopRolling()
            } else {
                it.isPlayBtnFlag = true
                lb.btnPlayPause.setCompoundDrawables(0, R.drawable.svg_media_pause_medium)
                vBinding.vpRollingPager.onClickStartRolling()
            }
        }
    }

    /**
     * Passes the original list and the real current index, so the collection can open on the
     * banner now shown. If no data is bound it returns after logging.
     */
    private fun onMoreClicked(view: View) {
        sendReacting("t00060", UnitTextInfo("tarea_addt_val", "더보기"))
        val data = boundData ?: return

        FragmentStackManager2.addScreen(bridgeCallback.fragmentActivity,
            BannerCollectionFragment.newInstance(
                BannerCollectionFragment.FragmentLauncher.ForwardingData(
                    data.originBannerList,
                    ListType.STORE_LIST,
                    vBinding.vpRollingPager.realCurrentItem,
                    logData
                )
            )
        )
    }

    /**
     * Pads to two digits, so 3 gives "03" and 12 gives "12". Callers pass a 1-based position.
     */
    fun updatePageIndicator(curPos: Int) {
        vBinding.tvCurrPage.text = String.format("%02d", curPos)
    }

    private fun clearRollingMessages() {
        vBinding.vpRollingPager.clearRollingMessages()
    }

    /**
     * Resets the frame position so the video replays from its start. The pager advances only while
     * rolling is playing, so a paused carousel stays on its page.
     */
    private fun onPageLoopEnded(video: VideoData?) {
        video?.framePosition = 0
        if (vBinding.vpRollingPager.isPlaying()) {
            vBinding.vpRollingPager.onClickNext()
        }
    }

    private fun onRollingStopped() {
        if (vBinding.vpRollingPager.isPlaying()) {
            vBinding.vpRollingPager.clearRollingMessages()
        }
    }

    /**
     * Unlike the click handler, this never writes isPlayBtnFlag. It only syncs the icon and the
     * pager to the given state.
     */
    fun setPlayState(isPlay: Boolean) {
        if (isPlay) {
            vBinding.btnPlayPause.setCompoundDrawables(0, R.drawable.svg_media_pause_medium)
            vBinding.vpRollingPager.onClickStartRolling()
        } else {
            vBinding.btnPlayPause.setCompoundDrawables(0, R.drawable.svg_media_play_medium)
            vBinding.vpRollingPager.onClickStopRolling()
        }
    }

    override fun getGlobalRollingViewPager(): GlobalRollingViewPager {
        return vBinding.vpRollingPager
    }

    override fun getStickyLayout(): StickyLayout {
        return vBinding.layoutSticky
    }

    /**
     * ViewPager2's first child is its internal RecyclerView. If that child is something else, the
     * cast yields null.
     */
    override fun getVideoView(): View? {
        return vBinding.vpRollingPager.viewPager.getChildAt(0) as? RecyclerView
    }

    override fun onAttachedToStickyContainer() {
        super.onAttachedToStickyContainer()
        gnbView?.setStickyMode(true)
    }

    override fun onDetachedFromStickyContainer() {
        super.onDetachedFromStickyContainer()
        gnbView?.setNormalMode(true)
    }

    override fun onDataChanged(data: BannerPageData, position: Int) {
        val lb = vBinding

        // Gnb
        if (displayMall.isEmartMallOrGrocery) {
            // The view is removed and the reference dropped, so sticky attach and detach no longer
            // switch any GNB mode for this mall.
            gnbView?.let { vBinding.layoutSticky.removeView(it) }
            gnbView = null
        } else if (gnbView == null) {
            val gnbData = data.gnbData
            if (gnbData != null) {
                val context = itemView.context
                gnbView = getVerticalGnbView(context, gnbData.gnbType).also { newView ->
                    if (newView != null) {
                        vBinding.layoutSticky.isVisible = gnbData.isVisible
                        newView.isVisible = gnbData.isVisible
                        newView.setNormalMode()
                        newView.setModuleSearchInfo(data.pageOptn)
                        vBinding.layoutSticky.addView(newView)
                    }
                }
            }
        }

        // ConstraintLayout parses dimensionRatio as a string, which sizes the pager to the banner
        // ratio.
        lb.vpRollingPager.updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.dimensionRatio = data.ratio.toString()
        }

        // Banner
        if (data.uiBannerList.size == 1) {
            lb.layoutController.isVisible = false
        } else {
            lb.layoutController.isVisible = true
            setPlayState(data.isPlayBtnFlag)
            updatePageIndicator(1)
            vBinding.tvAllPage.text = String.format("%02d", data.uiBannerList.size)
        }
        // Infinite scroll is used only when there is something to loop through.
        lb.vpRollingPager.isUseInfiniteScroll = data.uiBannerList.size > 1
        // The ratio is set before setData, so it is in place when the new list reaches the
        // adapter.
        bannerAdapter.ratio = data.ratio
        bannerAdapter.setData(data.uiBannerList, logData)

        // Accessibility
        AccessibilityUtils.setContentDescription(
            lb.btnPlayPause,
            itemView.context.getString(R.string.accessibility_banner_rolling_pause)
        )
        AccessibilityUtils.setContentDescription(
            lb.btnAll,
            itemView.context.getString(R.string.accessibility_banner_rolling_all)
        )
    }

    private class BannerPageChangeCallback(
        val binding: RollingBannerBinding5,
        val holder: BannerRollingHolder2,
        val property: ViewHolderProperty
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            property.videoListener.onScrollStateChanged(state)
        }

        /**
         * The position is mapped through getRealPosition because infinite scroll's adapter
         * positions do not match list indexes. The +1 makes the counter 1-based.
         */
        override fun onPageSelected(position: Int) {
            val realPosition = binding.vpRollingPager.getRealPosition(position)
            holder.updatePageIndicator(realPosition + 1)

            // Prefetch the image of the banner two pages ahead
            if (holder.bannerAdapter.currentList.size > 2 && holder.bannerAdapter.currentList.size > realPosition + 2) {
                val data = holder.bannerAdapter.getCurrentItemData(realPosition + 2)
                // Returns from onPageSelected when the item or a valid image name is missing.
                val img = data?.origin?.imgFileNm?.takeIf { it.isValid() } ?: return
                ImageLoader.prefetch(img, 200)
            }
        }
    }
}
