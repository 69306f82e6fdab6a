/*
 * Shows a horizontally rolling pager of cards, with title and tag texts, whose neighbouring pages
 * peek in as smaller wing cards. The init block wires the pager to an AdvertiseAdapter and hides
 * the texts while a page scrolls, fading them back in once scrolling stops. On each page selection
 * it updates the accessibility text, prefetches the image two cards ahead and rebinds the texts.
 * onDataChanged loads new data into the adapter and returns to the first page, and pause and
 * resume are forwarded to the pager.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import com.tool.viewpager2.GlobalRollingViewPager
import unnamed.BaseUnitViewHolder as HolderConfig
import kotlin.math.abs
import kotlin.math.roundToInt

class RollingCardViewHolder(
    parent: ViewGroup, property: HolderConfig.ViewHolderProperty
) : BaseViewHolder7<RollingCardBinding, SwipeUiData>(getInflater(parent).let {
    RollingCardBinding.inflate(it, parent, false)
}, property) {

    val mainMargin = itemView.context.resources.getRawDimension(DimensionIds.template_grocery_ssgtv_card_main_margin)
    val wingMargin = itemView.context.resources.getRawDimension(DimensionIds.template_grocery_ssgtv_card_wing_margin)
    // A screenWidthDp of 360 and a mainMargin of 20 give a card width of 320, which wingScaleRatio
    // divides by.
    val cardWidth = (ScreenDensity.screenWidthDp - 2 * mainMargin).roundToInt()

    // Vertical shrink per page of offset, so side cards sit above the bottom wing margin
    val wingScaleRatio =
        2F * itemView.context.resources.getRawDimension(DimensionIds.template_grocery_ssgtv_card_wing_bottom_margin) / cardWidth

    // A click anywhere on the item reports the pager's real current item rather than its raw pager
    // index.
    val pagerAdapter = AdvertiseAdapter(property).apply {
        itemView.setOnClickListener {
            onClicked(vBinding.vpPager.getRealCurrentItem())
        }
    }

    init {
        with(vBinding.vpPager) {
            // Keeping one page laid out on each side lets the scaled neighbour cards show as
            // wings.
            offscreenPageLimit = 1
            setAdapter(pagerAdapter, property.bridgeCallback)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                    // A positive offset means a page is moving between positions, so the texts
                    // vanish at once and wait for the idle state to reappear.
                    if (positionOffset > 0f) {
                        vBinding.tvTitle.alpha = 0f
                        vBinding.tvTagNm.alpha = 0f
                    }
                }

                override fun onPageSelected(position: Int) {
                    // The pager position is converted with getRealPosition before any adapter
                    // lookup or title binding.
                    val unitPosition = getRealPosition(position)
                    val unitData = pagerAdapter.getItem(unitPosition)

                    unitData?.apply {
                        // The content description is posted to run later on the item view rather
                        // than being set inside the page callback.
                        itemView.post {
                            updateContentDescription(this@with, this)
                        }
                    }

                    // With 5 items, selecting index 2 prefetches index 4, while selecting index 3
                    // prefetches nothing because no item exists two ahead.
                    if (pagerAdapter.currentList.size > 2 && pagerAdapter.currentList.size > unitPosition + 2) {
                        val nextData = pagerAdapter.getCurrentItemData(unitPosition + 2)
                        nextData?.thumbnailUrl?.apply {
                            ProductImageBinder.prefetch(this, 200)
                        }
                    }

                    bindTitles(unitPosition)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    property.videoListener.onScrollStateChanged(state)

                    // The fade-in runs only when a scroll had hidden the texts, lasting 300 ms
                    // after a 50 ms delay.
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        if (vBinding.tvTitle.alpha == 0f) {
                            vBinding.tvTitle.animate().alpha(1f)
                                .setDuration(300).setInterpolator(AccelerateDecelerateInterpolator())
                                .setStartDelay(50)
                                .start()
                            vBinding.tvTagNm.animate().alpha(1f)
                                .setDuration(300).setInterpolator(AccelerateDecelerateInterpolator())
                                .setStartDelay(50)
                                .start()
                        }
                    }
                }

            })

            // Position is the page's offset from the centre; with a wingScaleRatio of 0.1, a
            // neighbour at 1 gets scaleY 0.9 and moves toward the centre by mainMargin plus
            // wingMargin in pixels.
            setPageTransformer { page, position ->
                page.scaleY = 1f - wingScaleRatio * abs(position)
                page.translationX = dpToPx(-mainMargin - wingMargin) * position
            }
        }
    }

    override fun getVideoView(): View? {
        // The video view is the pager's inner RecyclerView, fetched through ViewPagerHelper.
        return ViewPagerHelper.getRecyclerView(vBinding.vpPager.getViewPager())
    }

    override fun onPauseView() {
        super.onPauseView()
        vBinding.vpPager.onPauseView()
    }

    override fun onResumeView() {
        super.onResumeView()
        vBinding.vpPager.onResumeView()
    }

    companion object {
        private fun updateContentDescription(pager: GlobalRollingViewPager, item: SsgTvSwipeInnerUiData) {
            // The description joins the video replacement text, title and tag, and a focused event
            // is sent after it changes.
            pager.contentDescription = "${item.videoReplaceText}, ${item.maiTitleNm}, ${item.tagNm}"
            pager.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    fun bindTitles(pos: Int) {
        // With no bound data the titles are left unchanged; otherwise the item at pos, or null,
        // drives both texts.
        val uiData = boundData ?: return
        val unitData = uiData.dataList.safeGet(pos)

        vBinding.tvTitle.setTextWithVisibility(unitData?.maiTitleNm)
        vBinding.tvTagNm.setTextWithVisibility(unitData?.tagNm)
    }

    override fun onDataChanged(data: SwipeUiData, position: Int) {
        val td = vBinding

        // The adapter receives the new list together with the holder's log data before the titles
        // are bound for the first item.
        pagerAdapter.setData(data.dataList, logData)
        bindTitles(0)

        // The jump to the first page is posted and unanimated, matching the titles already bound
        // for index 0.
        td.vpPager.post {
            td.vpPager.setCurrentItem(0, false)
        }
    }

    private fun dpToPx(dp: Float): Float {
        return itemView.context.dpToPx(dp)
    }

}
