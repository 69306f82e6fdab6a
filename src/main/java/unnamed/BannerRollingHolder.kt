/*
 * Shows an auto-rolling banner carousel inside a list view holder, with title texts laid over the
 * pager. onDataChanged loads the banners into the video card adapter, turns on infinite scroll and
 * the controls only when there are at least two banners, and fills the titles from the first
 * banner. The page transformer slides and fades pages and, once a page settles, rewrites the
 * titles from that page's banner. PageChangeListener records selectedPosition when a drag starts
 * and prefetches the image two pages ahead, while RollingStateListener keeps the play/pause icon
 * and isRolling in step with the pager.
 */
package unnamed

import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.abcmm.presentation.banrcollection.screen.BannerCollectionFragment
import com.tool.viewpager2.GlobalRollingViewPager
import unnamed.TCenterRollingBannerUiData as RollingBannerData
import kotlin.math.abs

class BannerRollingHolder(
    parent: ViewGroup, property: ViewHolderProperty
) : BaseViewHolder7<RollingBannerBinding3, RollingBannerData>(RollingBannerBinding3.inflate(getInflater(parent), parent, false), property) {
    /**
     * Real index of the page that was current when the last drag began; the transformer compares
     * each page's tag against it to pick the page that stays pinned.
     */
    private var selectedPosition = 0
    private var bannerCount = 0
    /**
     * Mirrors the pager's rolling state as reported through RollingStateListener.
     */
    private var isRolling = true
    /**
     * The first and third callbacks both clear pending rolling messages, but the third does so
     * only while the pager is rolling; the second handles a finished video.
     */
    private val adapter =
        VideoCardAdapter(property, {
            resetRolling()
        }, {
            onVideoEnded(it)
        }, {
            resetRollingIfPlaying()
        })

    private val pageTransformer = ViewPager2.PageTransformer { page, position ->
        val positionInt = page.getTag(R.id.t_pager_position) as Int
        // Pages beyond either neighbour are reset so a recycled page does not keep an offset or
        // elevation.
        if (position < -1f) {
            // 사라진 페이지
            page.translationX = 0f
            page.elevation = 0f
        } else if (position in -1f..1f) {
            page.isClickable = false
            page.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO;

            page.elevation = if (selectedPosition == positionInt) 0f else 1f

            // Only the pinned page gets a non-zero value, which drives the title fade below; with
            // width 1000 and position 0.4 it is -200, giving alpha 1 - 1.8 * 0.4 = 0.28.
            val xPosition = if (selectedPosition == positionInt) -position * (page.width / 2) else 0f

            if (xPosition != 0f) {
                // Scrolling either way fades the titles symmetrically: at position -0.4 the value
                // is 200 and alpha is 1 + (-0.4 * 1.8) = 0.28, reaching zero near a distance of
                // 0.56.
                if (xPosition > 0) {
                    val itemAlpha = 1 + position * 1.8f
                    binding.tvMainTitle1.alpha = itemAlpha
                    binding.tvMainTitle2.alpha = itemAlpha
                    binding.tvSubTitle1.alpha = itemAlpha
                }
                if (xPosition < 0) {
                    val itemAlpha = 1 - 1.8f * position
                    binding.tvMainTitle1.alpha = itemAlpha
                    binding.tvMainTitle2.alpha = itemAlpha
                    binding.tvSubTitle1.alpha = itemAlpha
                }
            }

            // Every visible page is shifted three quarters of its width against the scroll; width
            // 1000 at position 0.5 gives -375.
            val finalXPosition = -position * (page.width * 3 / 4)
            page.translationX = finalXPosition

            // The pinned page stays opaque while others fade with distance, so position -0.3 gives
            // alpha 0.7.
            page.alpha = if (selectedPosition == positionInt) 1f else 1 - abs(position)

            // Exactly zero only when a page has settled in the centre.
            if (position == 0f) {
                page.elevation = 1f

                // Restores the clickability and accessibility removed earlier in this call and
                // announces the settled page to accessibility services.
                if (!page.isClickable) {
                    page.isClickable = true
                    page.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES;
                    page.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }

                // Titles are rewritten only when the settled page differs from the one current at
                // drag start.
                if (selectedPosition != positionInt) {
                    getItemData()?.uiBannerList?.safeGet(positionInt)?.origin?.let { banner ->
                        binding.tvMainTitle1.setTitleText(banner.maiTitleNm1.orEmpty(), banner.bakgrndColrCdVal)
                        binding.tvMainTitle2.setTitleText(banner.maiTitleNm2.orEmpty(), banner.bakgrndColrCdVal)
                        binding.tvSubTitle1.setTitleText(banner.subtitlNm1.orEmpty(), banner.bakgrndColrCdVal)
                    }
                }
            }
        } else {
            // 사라진 페이지
            page.translationX = 0f
            page.elevation = 0f
        }
    }

    init {
        with(binding) {
            avpPager.apply {
                this.setRollingDuration(300)
                this.setRollingInterval(3000)
                // Keeping one neighbour alive and disabling clipping lets translated neighbours
                // draw outside the pager bounds.
                setOffscreenPageLimit(1)
                clipToPadding = false
                clipChildren = false
                setAdapter(this@BannerRollingHolder.adapter, property.bridgeCallback)
                setRollingStatusChangeListener(RollingStateListener(this@with, this@BannerRollingHolder))
                registerOnPageChangeCallback(PageChangeListener(this@with, this@BannerRollingHolder, property))
                ScrollProgressBinder(this, progressBar, false)
                ViewAccessibilityHelper.removeViewPagerAccessibility(viewPager)
            }
            btnAll.setOnClickListener { v -> openBannerCollection(v) }
            btnPlayPause.setOnClickListener { v -> togglePlayPause(this@with, v) }
            avpPager.setPageTransformer(pageTransformer)
        }
    }

    private fun resetRolling() {
        binding.avpPager.clearRollingMessages()
    }

    private fun onVideoEnded(videoData: VideoData?) {
        // Rewinds the video so it starts from the beginning next time, and advances the pager only
        // while rolling is on.
        videoData?.framePosition = 0L
        if (binding.avpPager.isPlaying()) {
            binding.avpPager.onClickNext()
        }
    }

    private fun resetRollingIfPlaying() {
        if (binding.avpPager.isPlaying()) {
            binding.avpPager.clearRollingMessages()
        }
    }

    private class RollingStateListener(
        private val binding: RollingBannerBinding3,
        private val holder: BannerRollingHolder,
    ) : GlobalRollingViewPager.RollingStatusChangeListener {
        override fun onStartRolling() {
            binding.btnPlayPause.setCompoundDrawables(0, DrawableRes2.svg_media_pause_small)
            holder.isRolling = true
        }

        override fun onStopRolling() {
            binding.btnPlayPause.setCompoundDrawables(0, DrawableRes2.svg_media_play_fill_small)
            holder.isRolling = false
        }
    }

    private class PageChangeListener(
        private val binding: RollingBannerBinding3,
        private val holder: BannerRollingHolder,
        private val property: BaseUnitViewHolder.ViewHolderProperty,
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            if (ViewPager2.SCROLL_STATE_DRAGGING == state) {
                holder.selectedPosition = binding.avpPager.getRealCurrentItem()
            }
            property.videoListener.onScrollStateChanged(state)
        }

        override fun onPageSelected(position: Int) {
            val realPosition = binding.avpPager.getRealPosition(position)
            // The size check keeps index realPosition + 2 in bounds; with 5 items, realPosition 2
            // prefetches item 4 and realPosition 3 prefetches nothing, and only RollingBannerItem
            // entries are prefetched.
            if (holder.adapter.getCurrentList().size > 2 && holder.adapter.getCurrentList().size > (realPosition + 2)) {
                (holder.adapter.getCurrentItemData(realPosition + 2) as? RollingBannerItem)?.origin?.let {
                    ProductImageBinder.prefetch(it.imgFileNm, 200)
                }
            }
        }
    }

    private fun openBannerCollection(view: View) {
        sendReacting(
            "t00060",
            ReactingInfoHolder(ReactingInfoHolder.UnitInfoHolder("text", "", "")),
            UnitTextInfo("tarea_addt_val", "더보기")
        )
        // Opens the collection with the full original list, starting at the current real index.
        getItemData()?.let { currentItem ->
            FragmentStackManager2.addScreen(
                bridgeCallback.fragmentActivity, BannerCollectionFragment.newInstance(
                    BannerCollectionFragment.FragmentLauncher.ForwardingData(
                        dataList = currentItem.originBannerList,
                        displayType = BannerListType.STORE_LIST,
                        initPosition = binding.avpPager.getRealCurrentItem(),
                        parentLogData = logData
                    )
                )
            )
        }
    }

    private fun togglePlayPause(i: RollingBannerBinding3, view: View) {
        sendReacting(
            "t00060",
            UnitTextInfo("tarea_addt_val", "정지_재생")
        )
        // The icon is set here directly as well as by RollingStateListener, so it changes at once
        // on tap.
        if (i.avpPager.isPlaying()) {
            i.avpPager.onClickStopRolling()
            i.btnPlayPause.setCompoundDrawables(0, DrawableRes2.svg_media_play_fill_small)
        } else {
            i.avpPager.onClickStartRolling()
            i.btnPlayPause.setCompoundDrawables(0, DrawableRes2.svg_media_pause_small)
        }
    }

    /**
     * The colour code falls back to white when it cannot be parsed, and the fade-in runs only when
     * setText is true.
     */
    fun TextView.setTitleText(text: String, colorCd: String?, setText: Boolean = true) {
        this.setTextWithVisibility(txt = text)
        setTextColor(colorCd.toColorIntSafe(Color.WHITE))
        if (setText) fadeInView(this)
    }

    /**
     * The ratio is applied only to ConstraintLayout params; reassigning the params and requesting
     * layout makes the pager resize.
     */
    private fun setImageRatio(ratio: String) {
        val layoutParams = binding.avpPager.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams.dimensionRatio = ratio
        }
        binding.avpPager.layoutParams = layoutParams
        binding.avpPager.requestLayout()
    }

    /**
     * Returns the RecyclerView that ViewPager2 holds as its first child.
     */
    override fun getVideoView(): View? {
        return binding.avpPager.viewPager.getChildAt(0) as? RecyclerView
    }

    override fun onPauseView() {
        super.onPauseView()
        binding.avpPager.onPauseView()
    }

    override fun onResumeView() {
        super.onResumeView()
        binding.avpPager.onResumeView()
        // Titles are clickable only while accessibility is enabled.
        val accessibilityEnabled = AccessibilityUtils.checkAccessibilityPermissions(itemView.context)
        setOf(binding.tvSubTitle1, binding.tvMainTitle1, binding.tvMainTitle2).forEach {
            it.isClickable = accessibilityEnabled
        }
    }

    override fun onDataChanged(data: RollingBannerData, position: Int) {
        bannerCount = data.uiBannerList.size
        with(binding) {
            // With a single banner the controls are hidden and infinite scroll is off.
            btnPlayPause.isVisible = bannerCount > 1
            btnAll.isVisible = bannerCount > 1
            avpPager.setUseInfiniteScroll(bannerCount > 1)
            avpPager.updateState(true)
            setImageRatio(data.imageRatio)
            adapter.setData(data.uiBannerList, logData)
            data.uiBannerList.safeGet(0)?.let {
                // Passing false shows the first titles without a fade when data is bound.
                tvMainTitle1.setTitleText(it.origin.maiTitleNm1.orEmpty(), it.origin.bakgrndColrCdVal, false)
                tvMainTitle2.setTitleText(it.origin.maiTitleNm2.orEmpty(), it.origin.bakgrndColrCdVal, false)
                tvSubTitle1.setTitleText(it.origin.subtitlNm1.orEmpty(), it.origin.bakgrndColrCdVal, false)
            }
        }
    }

    /**
     * Animates alpha from fully transparent to opaque over 300 ms.
     */
    fun fadeInView(view: View) {
        val alphaAnimation = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
        alphaAnimation.duration = 300
        alphaAnimation.start()
    }
}
