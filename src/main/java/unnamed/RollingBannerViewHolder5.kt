/*
 * Binds a rolling banner unit: an auto-advancing pager, a title block that fades to each selected
 * banner's titles, a page counter, a play/pause toggle and a button that opens the full banner
 * collection. onDataChanged sets the pager ratio, looping, adapter data and first titles, then
 * runs onPageItemChanged(0). After that, page selection flows from the pager callback through
 * updatePageIndicator into onPageItemChanged, which animates the titles and zooms non-video pages
 * back to scale 1. The bound data's isPlaying flag stores the user's play choice, and isRolling
 * gates the controls and the pause/resume forwarding.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.talmetec.reacting.dao.UnitTextInfo
import com.api.banner.data.entity.BannerList
import com.minolio.feature.abcmm.presentation.banrcollection.screen.BannerCollectionFragment
import com.tool.viewpager2.GlobalRollingViewPager
import com.video.view.AutoVideoView
import java.util.Locale
import unnamed.AccessibilityUtils as AccessibilityUtil
import unnamed.RollingBannerPagerBinding as RollingBannerItemBinding
import unnamed.RollingBannerPagerAdapter as BannerPagerAdapter

/**
 * 롤링 배너 유닛 ViewHolder
 */
class RollingBannerViewHolder5(
    parent: ViewGroup,
    property: ViewHolderProperty,
) : BaseViewHolder8<RollingBannerItemBinding, RollingBannerUiData3>(
    RollingBannerItemBinding.inflate(parent.inflater, parent, false),
    property
) {

    /**
     * A page video that starts playing stops rolling. A finished video is rewound and the pager
     * moves on. The pause button stops rolling only if it is currently playing.
     */
    private val adapter = BannerPagerAdapter(
        property = property,
        onClickStopRolling = { clearRollingMessages() },
        onLongPressResetVideo = { vd -> resetVideoAndNext(vd) },
        onClickBanner = { stopRollingIfPlaying() }
    )

    /**
     * Measures the three title text views so llTitle can be given one fixed height; the result
     * arrives through the callback in syncTitleHeight.
     */
    private val viewHeightCalculator = ViewHeightCalculator()
    /**
     * Last height applied to llTitle, 0 until the first measurement, so applyTitleHeight can skip
     * a relayout when the height has not changed.
     */
    private var llTitleHeight = 0 // llTitle layout height
    /**
     * Scale given to off-screen non-video pages by applyPageTransform; onPageItemChanged animates
     * the selected page from here back to 1.
     */
    private val focusScale = 1.04f
    /**
     * Copied from the selected item in onPageItemChanged.
     */
    private var pageNumber = 0

    init {
        vBinding.vpRollingPager.apply {
            setAdapter(this@RollingBannerViewHolder5.adapter, property.bridgeCallback)
            setRollingDuration(300)
            setRollingInterval(5000)
            setOffscreenPageLimit(1)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageScrollStateChanged(state: Int) {
                    // Forwards every scroll state change so the video listener can react while the
                    // user drags or the pager settles.
                    property.videoListener.onScrollStateChanged(state)
                }

                override fun onPageSelected(position: Int) {
                    // The pager position is mapped with getRealPosition before it is used as an
                    // index into the adapter list and for the counter.
                    val realPosition = vBinding.vpRollingPager.getRealPosition(position)
                    val pagerAdapter = this@RollingBannerViewHolder5.adapter
                    // Prefetches the image two pages ahead and checks the index first. With 5
                    // items, realPosition 2 prefetches index 4, while realPosition 3 would need
                    // index 5 and prefetches nothing, so the last two pages never wrap around to
                    // prefetch.
                    if (pagerAdapter.currentList.size > 2 && pagerAdapter.currentList.size > realPosition + 2)
                        (pagerAdapter.getCurrentItemData(realPosition + 2))?.let { rollingBannerUiData2 ->
                            rollingBannerUiData2.origin?.also { bannerList ->
                                ProductImageBinder.prefetch(bannerList.imgFileNm, 200)
                            }
                        }

                    // Updates the counter and then runs the per-page title and zoom handling.
                    updatePageIndicator(realPosition)
                }
            })
            // Keeps the control icon in step with every start or stop of the pager, including
            // stops caused by the adapter callbacks and not only by the button.
            setRollingStatusChangeListener(object : GlobalRollingViewPager.RollingStatusChangeListener {
                override fun onStartRolling() {
                    updateControlIcon(true)
                }

                override fun onStopRolling() {
                    updateControlIcon(false)
                }
            })
            // Called for each page as its scroll position changes.
            setPageTransformer { page, position ->
                applyPageTransform(page, position)
            }
        }

        // 재생/정지 버튼
        vBinding.ivControl.setOnClickListener(::togglePlayPause)
        // 전체 배너 보기
        vBinding.ivAll.setOnClickListener(::openBannerCollection)

        // Measures the title height once, when the holder is created.
        syncTitleHeight()
    }

    // 배너 모아보기 화면으로 이동
    private fun openBannerCollection(view: View) {
        // Sends a reacting event before opening the collection screen; the same event id is also
        // used by the play/pause button.
        sendReacting(
            "t00060",
            arrayOf(UnitTextInfo("tarea_addt_val", "\ub354\ubcf4\uae30"))
        )

        // Opens the collection only when data is bound, and starts it at the banner currently
        // shown.
        currentData?.let { uiData ->
            val fragment = BannerCollectionFragment.newInstance(
                BannerCollectionFragment.FragmentLauncher.ForwardingData(
                    dataList = uiData.originList,
                    displayType = getBannerCollectionImageType(
                        bannerList = uiData.originList
                    ),
                    initPosition = vBinding.vpRollingPager.realCurrentItem,
                    parentLogData = logData
                )
            )
            FragmentStackManager2.addScreen(bridgeCallback.fragmentActivity, fragment)
        }


    }

    // 모든 롤링 메시지 정지
    private fun clearRollingMessages() = vBinding.vpRollingPager.clearRollingMessages()

    // 비디오 초기화 처리
    private fun resetVideoAndNext(vd: VideoData?) {
        // Rewinds the video to its first frame. The pager then advances only if rolling is active.
        vd?.setFramePosition(0)
        if (vBinding.vpRollingPager.isPlaying) vBinding.vpRollingPager.onClickNext()
    }

    // 재생 중이면 롤링 메시지 정지
    private fun stopRollingIfPlaying() {
        if (vBinding.vpRollingPager.isPlaying) vBinding.vpRollingPager.clearRollingMessages()
    }


    // 비디오가 아닌 배너는 화면 밖에 있을 때 확대 상태로 둔다
    private fun applyPageTransform(page: View, position: Float) {
        // The tag set on the page decides the scaling; a missing or foreign tag counts as a
        // non-video page.
        val avvBanner = page.findViewById<AutoVideoView>(ViewIds.avvBanner)

        val innerData = page.tag as? RollingBannerInnerUiData2
        if (innerData?.isVideo == true) {
            // Video pages are always kept at scale 1.
            avvBanner.scaleX = 1f
            avvBanner.scaleY = 1f
            return
        }

        // Only pages fully off screen (position -1 or less, 1 or more) are set to focusScale. A
        // page at 0.5 is left as it is, so the visible page is not rescaled during a swipe.
        if (position <= -1 || position >= 1) {
            avvBanner.scaleX = focusScale
            avvBanner.scaleY = focusScale
        }
    }

    // 현재 페이지 인디케이터 업데이트
    private fun updatePageIndicator(position: Int) {
        // Shows a two-digit, 1-based number: index 0 gives "01" and index 11 gives "12".
        vBinding.tvNowBanner.text = String.format("%02d", position + 1)

        onPageItemChanged(position)
    }

    private fun syncTitleHeight() {
        viewHeightCalculator.calculateViewHeight(
            arrayOf(
                vBinding.tvMainTitle1,
                vBinding.tvMainTitle2,
                vBinding.tvSubTitle
            )
        ) {
            applyTitleHeight(it.toInt())
        }
    }

    private fun applyTitleHeight(height: Int) {
        // Skips the relayout when the measured height equals the one already applied.
        if (llTitleHeight != height) {
            vBinding.llTitle.run {
                val layoutParams = layoutParams.apply {
                    this.height = height
                }
                // The params are set again so the mutated height triggers a new layout.
                setLayoutParams(layoutParams)
            }
            llTitleHeight = height
        }
    }


    // LinearLayout(llTitle)안의 TextView 의 update 애니메이션
    fun animateTitleChange(bannerData: BannerList) {
        // Fades the title out over 300, swaps the text, then fades it in over 600, for 900 in
        // total.
        val animatorSet = AnimatorSet()

        val alphaOut = ObjectAnimator.ofFloat(vBinding.llTitle, View.ALPHA, 0f).apply {
            duration = 300
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // The text is swapped while llTitle is fully transparent, so the change is not
                // seen.
                override fun onAnimationEnd(animation: Animator) {
                    // 주요 타이틀 1 로 바꾸기
                    vBinding.tvMainTitle1.setTextWithVisibility(bannerData.maiTitleNm1)
                    // 주요 타이틀 2 로 바꾸기
                    vBinding.tvMainTitle2.setTextWithVisibility(bannerData.maiTitleNm2)
                    // 서브 타이틀 로 바꾸기
                    vBinding.tvSubTitle.setTextWithVisibility(bannerData.subtitlNm1)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        val alphaIn = ObjectAnimator.ofFloat(vBinding.llTitle, View.ALPHA, 1f).apply {
            duration = 600
        }

        animatorSet.playSequentially(alphaOut, alphaIn)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) { /* no-op */
            }

            override fun onAnimationEnd(animation: Animator) { /* no-op */
            }

            // If the sequence is cancelled, this restores llTitle to full opacity over 100 so it
            // is not left faded.
            override fun onAnimationCancel(animation: Animator) {
                val rollback = ObjectAnimator.ofFloat(vBinding.llTitle, View.ALPHA, 1f).apply {
                    duration = 100
                }
                rollback.start()
            }

            override fun onAnimationRepeat(animation: Animator) { /* no-op */
            }
        })
        animatorSet.start()
    }

    // ViewPager page 변경시 처리
    fun onPageItemChanged(position: Int) {
        // A position with no item data does nothing.
        adapter.getCurrentItemData(position)?.let { item ->
            pageNumber = item.pageNumber
            // The titles always animate, even when the new banner's titles match the old ones.
            animateTitleChange(item.origin)

            // Non-video pages sit at focusScale while off screen (see applyPageTransform), so the
            // selected one is zoomed back to 1 here. The zoom is skipped if the current holder is
            // not a BannerPagerViewHolder or has no video view.
            if (!item.isVideo) {
                (vBinding.vpRollingPager.getCurrentHolder() as? BannerPagerAdapter.BannerPagerViewHolder)?.let { currentViewHolder ->
                    currentViewHolder.getVideoView()?.let { videoView ->
                        val set = AnimatorSet().apply {
                            // The set's duration applies to both scale animators.
                            duration = 1200
                            playTogether(
                                ObjectAnimator.ofFloat(videoView, View.SCALE_X, 1f),
                                ObjectAnimator.ofFloat(videoView, View.SCALE_Y, 1f)
                            )
                        }
                        set.start()
                    }
                }
            }
        }
    }

    /**
     * Both methods go through the pager's own click handlers, the same path a user tap takes.
     */
    fun startRolling() = vBinding.vpRollingPager.onClickStartRolling()
    fun stopRolling() = vBinding.vpRollingPager.onClickStopRolling()

    // 재생 플래그에 따라 롤링 제어
    fun updatePlayback(play: Boolean) {
        if (play) startRolling() else stopRolling()
    }

    // 재생/정지 이미지 업데이트
    fun updateControlIcon(isPlaying: Boolean) {
        vBinding.ivControl.apply {
            // isSelected mirrors the play state so that state-based styling follows it.
            isSelected = isPlaying
            setCompoundDrawables(
                0,
                if (isPlaying) DrawableRes2.svg_media_pause_small
                else DrawableRes2.svg_media_play_fill_small
            )
        }
    }

    // 재생/정지 버튼 클릭 시 상태 토글
    private fun togglePlayPause(view: View) {
        // Works only when data is bound. The flag is flipped on the data itself, so the choice
        // stays with the bound item.
        currentData?.let { data ->
            sendReacting(
                "t00060",
                arrayOf(UnitTextInfo("tarea_addt_val", "\uc815\uc9c0_\uc7ac\uc0dd"))
            )
            data.isPlaying = !data.isPlaying
            updatePlayback(data.isPlaying)
            // The icon is set directly here as well, so it changes at once without waiting for the
            // status listener.
            updateControlIcon(data.isPlaying)
        }
    }

    // ViewPager 내부 RecyclerView 를 비디오 뷰로 반환
    override fun getVideoView(): View? {
        // ViewPager2 holds its RecyclerView as its first child; if that child is anything else,
        // this returns null.
        return vBinding.vpRollingPager.viewPager.getChildAt(0) as? RecyclerView
    }

    override fun onPauseView() {
        super.onPauseView()

        // Pause and resume reach the pager only for rolling data; a unit that is not rolling is
        // left untouched.
        currentData?.let { data ->
            if (data.isRolling)
                vBinding.vpRollingPager.onPauseView()
        }
    }

    override fun onResumeView() {
        super.onResumeView()
        currentData?.let { data ->
            if (data.isRolling)
                vBinding.vpRollingPager.onResumeView()
        }
    }

    // 바인딩 데이터 적용
    override fun onDataChanged(data: RollingBannerUiData3, position: Int) {

        // The collection button and play/pause control are shown only when isRolling is set.
        vBinding.ivAll.isVisible = data.isRolling
        AccessibilityUtil.setContentDescription(
            vBinding.ivAll,
            itemView.context.getString(StringResourceIds.accessibility_banner_rolling_all)
        )


        vBinding.ivControl.isVisible = data.isRolling
        AccessibilityUtil.setContentDescription(
            vBinding.ivControl,
            itemView.context.getString(StringResourceIds.accessibility_banner_rolling_pause)
        )
        vBinding.vpRollingPager.updateState(true)

        // 1. layout_constraintDimensionRatio 설정
        vBinding.vpRollingPager.apply {
            // The cast requires the pager to sit in a ConstraintLayout. The ratio is applied as
            // the string form of data.ratio.
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = data.ratio.toString()
            setLayoutParams(layoutParams)
        }

        // 2. 단일 배너 / 다중 배너
        vBinding.vpRollingPager.setUseInfiniteScroll(data.uiBannerList.size > 1)

        // 3. adapter 설정
        adapter.setData(data.uiBannerList, logData)
        vBinding.tvBannerCount.text = String.format(" / %02d", data.uiBannerList.size, Locale.ROOT)
        // New data always starts at the first page, so the counter is reset to "01".
        vBinding.tvNowBanner.text = String.format("%02d", 1)

        // 4. 제목 내용 설정
        data.uiBannerList.firstOrNull()?.origin?.let { bannerList ->
            // 주요 타이틀 1 로 바꾸기
            vBinding.tvMainTitle1.setTextWithVisibility(bannerList.maiTitleNm1)
            // 주요 타이틀 2 로 바꾸기
            vBinding.tvMainTitle2.setTextWithVisibility(bannerList.maiTitleNm2)
            // 서브 타이틀 로 바꾸기
            vBinding.tvSubTitle.setTextWithVisibility(bannerList.subtitlNm1)

        }

        // Runs the first page's selection logic here instead of waiting for a page change.
        // pageNumber is set, the zoom-out runs, and the titles fade once more to the same first
        // banner.
        onPageItemChanged(0)
    }
}
