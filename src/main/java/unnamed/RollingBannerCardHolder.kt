/*
 * Shows an auto-rolling, infinitely scrolling banner pager with a play/pause and show-all
 * controller. Construction configures the pager once and routes adapter, transformer and
 * controller callbacks to companion functions that take the holder. onDataChanged resizes the
 * pager by ratio, enables the controller and infinite scroll only for several banners, hands the
 * list to the adapter, then posts a jump to page 0. The transformer shrinks and shifts
 * neighbouring pages using the margin fields, and PageChangeListener hides the controller while
 * scrolling, refreshes the accessibility text and prefetches an image two banners ahead.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.abcmm.presentation.banrcollection.screen.BannerCollectionFragment
import com.minolio.feature.template.presentation.unit.rollingbanner.layer.RollingBanneLayerControlView as TCardRollingBanrControlView
import com.tool.viewpager2.GlobalRollingViewPager
import kotlin.math.abs
import unnamed.DimensionUtils.getRawDimension
import unnamed.TCardRollingBanrUiData as RollingBannerData

class RollingBannerCardHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder8<TtemplateGroceryRollingBanrCardBinding, RollingBannerData>(
        TtemplateGroceryRollingBanrCardBinding.inflate(getInflater(parent), parent, false),
        property
    ) {

    /**
     * Both margins are later passed through dpToPixels, so they are treated as dp values here.
     */
    val mainMargin: Float = getRawDimension(itemView.context.resources, DimensionIds.template_grocery_rolling_banr_card_main_margin)
    val wingMargin: Float = getRawDimension(itemView.context.resources, DimensionIds.template_grocery_rolling_banr_card_wing_margin)
    /**
     * Card width in dp is the screen width minus both main margins, e.g. a 360 dp screen with a 20
     * dp margin gives 320.
     */
    val cardWidth: Int = MathUtils3.roundToInt(ScreenDensity.screenWidthDp - (mainMargin * 2))
    /**
     * Ratio of twice the wing bottom margin to the card width, e.g. 16 dp on a 320 dp card gives
     * 0.1, so a page one step off centre is scaled to 0.9 height.
     */
    val wingBottomRatio: Float = (getRawDimension(itemView.context.resources, DimensionIds.template_grocery_rolling_banr_card_wing_bottom_margin) * 2) / cardWidth

    /**
     * Declared after the margin fields and before init, so it exists when init hands it to the
     * pager; the three callbacks clear rolling messages, handle an item click, and clear rolling
     * only while playing.
     */
    val adapter: RollingBannerAdapter2 = RollingBannerAdapter2(
        property, { clearRollingAction(this) }, { onAdapterItemClicked(this, it) }, { clearRollingIfPlaying(this) })


    init {
        val rollingViewPager = vBinding.vpRollingPager
        rollingViewPager.setRollingDuration(250)
        rollingViewPager.setRollingInterval(3000)
        rollingViewPager.setOffscreenPageLimit(1)
        // The adapter is attached before the page callback and transformer are registered.
        rollingViewPager.setAdapter(adapter, property.bridgeCallback)
        rollingViewPager.setRollingStatusChangeListener(vBinding.icController)

        val changeListener = PageChangeListener(rollingViewPager, this, property)

        rollingViewPager.registerOnPageChangeCallback(changeListener)
        rollingViewPager.setPageTransformer { page: View, f: Float -> transformPage(this, page, f) }

        ViewAccessibilityHelper.removeViewPagerAccessibility(rollingViewPager.viewPager)

        vBinding.icController.apply {
            setPlayPauseButtonClickEvent { onPlayPauseToggled(this@RollingBannerCardHolder, it) }
            // The controller starts out in the playing state.
            initPlayingState(true)
            setOnShowAllClicked { openBannerCollection(this@RollingBannerCardHolder, this) }
        }
    }

    private fun dpToPixels(dp: Float): Float {
        return DensityUtils.dpToPxInFloat(itemView.context, dp)
    }

    /**
     * state is the page offset from centre; at -1 or beyond, or 1 or beyond, the title is hidden
     * and shifted down, at exactly 0 it animates back over 150 units, and values in between, e.g.
     * 0.5, leave it as it was.
     */
    fun animateTitleAlpha(tv: View?, state: Float) {
        // A page layout without this title view simply skips it.
        if (tv == null) return

        when {
            state <= -1 || state >= 1 -> {
                tv.setAlpha(0f)
                tv.setTranslationY(UiFormatUtils.toPx(5).toFloat())
            }
            state == 0f -> {
                val duration = 150
                val animSets = AnimatorSet().apply {
                    playTogether(
                        ObjectAnimator.ofFloat(tv, View.ALPHA, 1f),
                        ObjectAnimator.ofFloat(tv, View.TRANSLATION_Y, 0f)
                    )
                    setDuration(duration.toLong())
                    interpolator = AccelerateDecelerateInterpolator()
                }
                animSets.start()
            }
        }
    }

    /**
     * Returns the RecyclerView inside the pager.
     */
    override fun getVideoView(): View? = ViewPagerHelper.getRecyclerView(vBinding.vpRollingPager.viewPager)

    override fun onPauseView() {
        super.onPauseView()
        vBinding.vpRollingPager.onPauseView()
    }

    override fun onResumeView() {
        super.onResumeView()
        vBinding.vpRollingPager.onResumeView()
    }

    override fun onDataChanged(data: RollingBannerData, position: Int) {
        val binding = vBinding

        // The banner ratio becomes the constraint dimension ratio, and the params are reassigned
        // so the change is applied.
        binding.vpRollingPager.layoutParams.let {
            (it as ConstraintLayout.LayoutParams).dimensionRatio = data.ratio.toString()
            binding.vpRollingPager.layoutParams = it
        }

        binding.icController.apply {
            setReactingLogData(this@RollingBannerCardHolder.logData)
            // A single banner hides the controller and, below, turns infinite scroll off; two or
            // more enable both.
            visibility = if (data.uiBannerList.size > 1) View.VISIBLE else View.GONE
        }

        binding.vpRollingPager.apply {
            setUseInfiniteScroll(data.uiBannerList.size > 1)
            updateState(true)
        }

        // The ratio is given to the adapter before the list so the new items are bound with it.
        adapter.setRatio(data.ratio)

        adapter.setData(data.uiBannerList, logData)

        // The jump to page 0 is posted, so it runs after this bind returns, and is not animated.
        binding.vpRollingPager.post {
            resetToFirstPage(binding)
        }
    }


    companion object {

        private fun resetToFirstPage(f: TtemplateGroceryRollingBanrCardBinding) {
            f.vpRollingPager.setCurrentItem(0, false)
        }

        private fun clearRollingAction(fragment: RollingBannerCardHolder) {
            fragment.vBinding.vpRollingPager.clearRollingMessages()
        }

        /**
         * Resets the clicked video's frame position to 0, then moves to the next page only if
         * rolling is active.
         */
        private fun onAdapterItemClicked(fragment: RollingBannerCardHolder, videoData: VideoData?) {
            videoData?.apply {
                framePosition = 0
            } // 최초 플레이 포지션

            if (fragment.vBinding.vpRollingPager.isPlaying()) {
                fragment.vBinding.vpRollingPager.onClickNext()
            }
        }

        private fun clearRollingIfPlaying(fragment: RollingBannerCardHolder) {
            if (fragment.vBinding.vpRollingPager.isPlaying()) {
                fragment.vBinding.vpRollingPager.clearRollingMessages()
            }
        }

        /**
         * At state 0 the page is full height and unshifted; at state 1 it is scaled by 1 minus
         * wingBottomRatio and moved left by the sum of both margins in pixels, e.g. 20 plus 8 dp
         * gives 28 dp, and at -1 it moves right by the same amount.
         */
        private fun transformPage(fragment: RollingBannerCardHolder, page: View, state: Float) {
            page.scaleY = 1 - (fragment.wingBottomRatio * abs(state)) // scale
            page.translationX = fragment.dpToPixels(-fragment.mainMargin - fragment.wingMargin) * state

            // All four title and subtitle views fade by the same offset, so they appear together
            // when a page settles at the centre.
            fragment.animateTitleAlpha(page.findViewById(R.id.tvMainTitle1), state)
            fragment.animateTitleAlpha(page.findViewById(R.id.tvMainTitle2), state)
            fragment.animateTitleAlpha(page.findViewById(R.id.tvSubTitlNm1), state)
            fragment.animateTitleAlpha(page.findViewById(R.id.tvSubTitlNm2), state)
        }

        private fun onPlayPauseToggled(fragment: RollingBannerCardHolder, toPlaying: Boolean) { // 재생, 정지 클릭
            // The same event and extra value are sent for both play and pause, before the pager
            // changes state.
            fragment.sendReacting("t00060", UnitTextInfo("tarea_addt_val", "\uc815\uc9c0_\uc7ac\uc0dd"))

            if (toPlaying) {
                fragment.vBinding.vpRollingPager.onClickStartRolling()
            } else {
                fragment.vBinding.vpRollingPager.onClickStopRolling()
            }
        }

        /**
         * Opens the collection on the original banner list, starting at the pager's real current
         * item; nothing opens if no data is bound.
         */
        private fun openBannerCollection(fragment: RollingBannerCardHolder, view: TCardRollingBanrControlView) { // 컬렉션 보기 클릭
            fragment.currentData?.let {
                FragmentStackManager2.addScreen(
                    fragment.bridgeCallback.getFragmentActivity(),
                    BannerCollectionFragment.newInstance(
                        BannerCollectionFragment.FragmentLauncher.ForwardingData(
                            dataList = it.originBannerList,
                            displayType = BannerListType.STORE_LIST,
                            initPosition = fragment.vBinding.vpRollingPager.getRealCurrentItem(),
                            parentLogData = view.logData
                        )
                    )
                )
            }
        }


    }


    /**
     * Keeps the controller, accessibility text, video listener and image prefetch in step with the
     * pager's scroll state and selected page.
     */
    class PageChangeListener(
        private val pager: GlobalRollingViewPager,
        private val holder: RollingBannerCardHolder,
        private val property: ViewHolderProperty
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            // The controller is hidden while dragging or settling and shown again when idle if
            // there is more than one banner.
            if (state == ViewPager2.SCROLL_STATE_DRAGGING || state == ViewPager2.SCROLL_STATE_SETTLING) {
                holder.vBinding.icController.visibility = View.GONE
            } else if (holder.adapter.currentList.size > 1) {
                holder.vBinding.icController.visibility = View.VISIBLE
            }
            // The video listener gets every scroll state, whatever the banner count.
            property.videoListener.onScrollStateChanged(state)
        }

        override fun onPageSelected(position: Int) {
            // Positions are mapped to real indices because infinite scroll reports larger
            // positions; the accessibility update is posted to the item view.
            pager.getRealPosition(position).let { realPos ->
                holder.adapter.getItem(realPos)?.let { item ->
                    holder.itemView.post { setAccessibilityDescription(pager, item) }
                }

                // Prefetches the banner two ahead without wrapping, e.g. with 5 banners position 2
                // prefetches 4, while positions 3 and 4 prefetch nothing.
                if (holder.adapter.currentList.size > 2 && holder.adapter.currentList.size > realPos + 2) {
                    holder.adapter.getCurrentItemData(realPos + 2)?.let { data ->
                        data.origin?.let { origin -> ProductImageBinder.prefetch(origin.imgFileNm, 200) }
                    }
                }
            }
        }

        companion object {
            private fun setAccessibilityDescription(
                pager: GlobalRollingViewPager,
                item: TCardRollingBannerInnerUiData
            ) {
                // Builds a comma-separated description: replacement text, then the ad label for
                // ads, then the two titles and two subtitles passed through replaceHtml.
                val des = SpannableStringBuilder()
                des.append(item.origin.banrRplcTextNm).append(", ")
                if (item.isAd) {
                    des.append(pager.context.getString(R.string.accessibility_ad)).append(", ")
                }
                des.append(StringUtils2.replaceHtml(item.origin.maiTitleNm1)).append(", ")
                des.append(StringUtils2.replaceHtml(item.origin.maiTitleNm2)).append(", ")
                des.append(StringUtils2.replaceHtml(item.origin.subtitlNm1)).append(", ")
                des.append(StringUtils2.replaceHtml(item.origin.subtitlNm2))
                pager.contentDescription = des
                // A focus event is sent after the description is set.
                pager.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }
    }
}
