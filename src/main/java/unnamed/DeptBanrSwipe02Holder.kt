/*
 * Drives a rolling horizontal banner pager with a shared title area above it that animates to the
 * selected page's titles. The init block wires the pager once with the adapter, one offscreen
 * page, a page-change callback and a page transformer, then syncs the title height. onDataChanged
 * feeds the list to the adapter and binds the first item's titles. After that, each page selection
 * runs BannerPageChangeListener, which maps to the real index, plays the title hide, rebind and
 * show sequence, and prefetches an image two pages ahead. transformPage shrinks and shifts side
 * pages using margins precomputed in the fields.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.viewpager2.widget.ViewPager2
import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import com.tool.ad.AdIconView
import com.tool.viewpager2.GlobalRollingViewPager
import kotlin.math.abs
import kotlin.math.roundToInt
import unnamed.BaseViewHolder7 as BaseBindingViewHolder
import unnamed.DeptBanrSwipe02Binding as SwipeBannerBinding

/**
 * 배너-스와이프형-02 Holder
 **/
class DeptBanrSwipe02Holder(parent: ViewGroup, property: ViewHolderProperty) : BaseBindingViewHolder<SwipeBannerBinding, SwipeBannerUiData>(
    SwipeBannerBinding.inflate(parent.inflater, parent, false), property) {

    /** 타이틀 높이 */
    private var titleHeight: Int = 0

    /** 타이틀 높이 계산 Calculator */
    private val viewHeightCalculator = ViewHeightCalculator()

    /**
     * 배너 ViewPager Adapter
     */
    private val bannerAdapter = SwipeBannerAdapter(property)

    /**
     * 중앙 배너 margin
     */
    private val mainMargin: Float = itemView.context.resources.getRawDimension(DimensionIds.template_dept_banr_swipe_02_main_margin)

    /**
     * 좌우 배너 margin
     */
    private val wingMargin: Float = itemView.context.resources.getRawDimension(DimensionIds.template_dept_banr_swipe_02_wing_margin)

    /**
     * 페이지 가로 폭
     */
    private val pageWidth: Int = (ScreenDensity.screenWidthDp - (mainMargin * 2)).roundToInt()

    /**
     * 아래 하단 축소비율 : 좌우 하단 margin / main 활성화 이미지 가로폭
     */
    private val wingBottomRatio: Float = (itemView.context.resources.getRawDimension(DimensionIds.template_dept_banr_swipe_02_wing_bottom_margin) * 2) / pageWidth

    /**
     * dp 단위를 px 단위로 변환시켜 주는 메소드
     *
     * @param dp dp 단위 값
     */
    private fun dpToPx(dp: Float): Float {
        return DensityUtils.dpToPxInFloat(itemView.context, dp)
    }

    /**
     * title height update
     *
     * @param height 적용할 height
     */
    private fun applyTitleHeight(height: Int) {
        // Layout params change only when the height differs from the cached one; the cache starts
        // at 0, so the first non-zero height is always applied.
        if (titleHeight != height) {
            binding.llTitle.apply {
                updateLayoutParams<ViewGroup.LayoutParams> {
                    this.height = height
                }
            }
            titleHeight = height
        }
    }

    /**
     * 페이지 전환 처리
     */
    private fun transformPage(page: View, position: Float) {

        val advIcon = page.findViewById<AdIconView>(ViewIds.advIcon)
        val ivOverlay = page.findViewById<ImageView>(ViewIds.ivOverlay)
        // Each page's tag must hold a BannerSwipeUiData, or this cast throws.
        val uiData = page.tag as BannerSwipeUiData

        // [START] 페이지 transform
        // 1. 좌우 margin이 적용되므로 중앙이펙트가 적용되어야 하고, 아래로 조금더 내려간다.
        page.scaleY = 1 - (wingBottomRatio * abs(position))
        // 2. 양옆 페이지를 margin 만큼 이동시킨다.
        page.translationX = dpToPx(-(mainMargin + wingMargin)) * position
        // 3. 아이콘 효과
        advIcon.isVisible = (position == 0f && uiData.hasAdvertise)
        // [END] 페이지 transform

        // 현재 화면에 나온 페이지가 아니면 접근성 제거하고
        if (position <= -1f || position >= 1f) {
            ivOverlay.isVisible = true
            page.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            // 현재 화면에 나온 페이지면 접근성 재개
        } else {
            ivOverlay.isVisible = false
            page.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    /**
     * 배너클릭
     */
    private fun onBannerClick(mallHeroUiData: BannerList?, reactingLogData: ReactingLogData?, view: View) {

        // 로깅
        sendReacting("t00001")

        // 광고클릭 로그
        AdvertiseManager.sendClick(
            mallHeroUiData,
            ClickType.VIEW,
            MallManager.getTopDisplayMall(),
            reactingLogData
        )

        // url open
        UrlOpener.openUrl(mallHeroUiData?.lnkdUrl)

    }

    /**
     * 타이틀 높이 동기화
     */
    fun syncTitleHeight() {
        // The callback's maxHeight is truncated to Int and applied to the title container through
        // the height cache.
        val views = arrayOf<View>(binding.tvMainTitle, binding.tvSubTitle)
        viewHeightCalculator.calculateViewHeight(views) { maxHeight ->
            applyTitleHeight(maxHeight.toInt())
        }
    }

    /**
     * 타이틀 로테이션 애니메이션
     */
    fun animateTitleIn(uiData: BannerSwipeUiData) {

        // Each call builds a new sequence: hide the title, swap in the new texts when hiding ends,
        // then show it again.
        val animatorSet = AnimatorSet()
        // 최소한 밖으로 나가고,, 최대한 밖으로 진입
        val titleHide = AnimatorSet().apply {
            // Both phases share the same cubic Bezier easing; alpha finishes at 200ms while the
            // downward slide runs 300ms.
            interpolator = PathInterpolatorCompat.create(0.61f, 1f, 0.88f, 1f)
            playTogether(
                ObjectAnimator.ofFloat(binding.llTitle, View.ALPHA, 0f).setDuration(200),
                ObjectAnimator.ofFloat(binding.llTitle, View.TRANSLATION_Y, 5.toPx())
                    .setDuration(300)
            )
            // While the title fades out, taps on it go to NoOpClickListener, so the old banner's
            // link cannot be opened mid-transition.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.llTitle.setOnClickListener(NoOpClickListener)
                }

                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // New texts and a new click listener are bound only once the title is hidden,
                // which also replaces the no-op listener.
                override fun onAnimationEnd(animation: Animator) {
                    bindTitles(
                        uiData.mainTitle,
                        uiData.subTitle,
                        uiData.origin,
                        uiData.logData
                    )
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        // 최소한 가까운직전., 최대한 원본으로
        val titleShow = AnimatorSet().apply {
            interpolator = PathInterpolatorCompat.create(0.61f, 1f, 0.88f, 1f)
            playTogether(
                ObjectAnimator.ofFloat(binding.llTitle, View.ALPHA, 1f).setDuration(200),
                ObjectAnimator.ofFloat(binding.llTitle, View.TRANSLATION_Y, 0f).setDuration(300)
            )
        }

        // 'hide' 애니메이션을 실행한 후에 'show' 애니메이션을 실행하도록 설정합니다.
        animatorSet.playSequentially(titleHide, titleShow)
        // 전체 애니메이션에 취소 리스너를 추가합니다.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            // If the whole sequence is cancelled, the title is animated back to full opacity and
            // zero offset over 100ms, so it is not left faded or shifted.
            override fun onAnimationCancel(animation: Animator) {
                // 애니메이션이 취소된 경우 타이틀을 원래 상태로 되돌립니다.
                AnimatorSet().apply {
                    duration = 100
                    playTogether(
                        ObjectAnimator.ofFloat(binding.llTitle, View.ALPHA, 1f),
                        ObjectAnimator.ofFloat(binding.llTitle, View.TRANSLATION_Y, 0f)
                    )

                }.start()
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.start()
    }

    /**
     * BannerPageChangeListener
     */
    class BannerPageChangeListener(
        private val pager: GlobalRollingViewPager,
        private val holder: DeptBanrSwipe02Holder
    ) : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            // The pager position is mapped with getRealPosition before indexing the adapter data,
            // and a null item skips the title animation.
            val realPosition = pager.getRealPosition(position)
            val nowItemData = holder.bannerAdapter.getCurrentItemData(realPosition)
            nowItemData?.let { holder.animateTitleIn(it) }

            // 두 칸 뒤의 데이터를 prefetch한다
            if (holder.bannerAdapter.currentList.size > 2
                && holder.bannerAdapter.currentList.size > realPosition + 2) {
                val nextItemData = holder.bannerAdapter.getCurrentItemData(realPosition + 2)
                nextItemData?.apply {
                    this.origin?.let {
                        ProductImageBinder.prefetch(it.imgFileNm, 200)
                    }
                }
            }
        }
    }

    /**
     * 아무 동작도 하지 않는 클릭 리스너
     *
     */
    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            // Do nothing
        }
    }

    /**
     * 타이틀 데이터 설정
     *
     */
    fun bindTitles(
        mainTitle:String?,
        subTitle:String?,
        obsaNoHeroBannerUiData: BannerList?,
        reactingLogData: ReactingLogData?
    ) {
        // 타이틀 정보 세팅
        binding.tvMainTitle.setTextWithVisibility(mainTitle)
        binding.tvSubTitle.setTextWithVisibility(subTitle)

        // The listener captures this banner and its log data; onBannerClick sends the reacting log
        // and the ad click log before opening lnkdUrl.
        binding.llTitle.setOnClickListener {
            onBannerClick(obsaNoHeroBannerUiData, reactingLogData, it)
        }
    }

    /**
     * 데이터 변경 시 호출
     *
     */
    override fun onDataChanged(data: SwipeBannerUiData, position: Int) {

        // 데이터
        bannerAdapter.setData(data.innerList)

        // title bind
        val firstItemData = data.innerList.firstOrNull()
        // An empty list leaves the previously bound titles and click listener in place.
        if (firstItemData != null) {
            bindTitles(firstItemData.mainTitle, firstItemData.subTitle, firstItemData.origin, firstItemData.logData)
        }
    }

    /**
     * 초기화
     *
     */
    init{
        // 가로 페이저
        binding.rvBanner.apply {
            // One offscreen page on each side keeps the neighbours laid out, so transformPage can
            // scale and shift them while they are partly visible.
            viewPager.offscreenPageLimit = 1
            setRollingMode(0)
            setAdapter(bannerAdapter, property.bridgeCallback)
            viewPager.registerOnPageChangeCallback(BannerPageChangeListener(this, this@DeptBanrSwipe02Holder))
            viewPager.setPageTransformer { page, position ->
                transformPage(page, position)
            }
        }

        // 높이 동기화
        syncTitleHeight()
    }
}
