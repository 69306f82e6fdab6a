/*
 * A ConstraintLayout that inflates a rolling-banner layout and drives a timer-based pager over
 * banner pages, with a play/pause control and a button that opens a layer listing the banners.
 * setGnbRollingBanner stores the banner as the view tag and swaps the adapter data only when the
 * item list changed. It also decides whether auto-rolling applies, based on the item count and any
 * play state saved in the control's tag. Selecting a page updates pageIndex, stamps that index
 * onto the page's log data and enqueues an impression through a bridge callback. Touches,
 * pause/resume and the control all end in startRolling or stopRolling on the pager's timer.
 */
package com.minolio.base.presentation.gnb.view.gnbrollingbannerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewpager.widget.ViewPager
import com.environs.SsgApplication
import com.minolio.base.presentation.common.widget.CustomInfiniteTimerViewPager
import com.minolio.base.presentation.malltemplate.common.hotdeal.RollingBannerLayerFragment
import unnamed.AccessibilityUtils
import unnamed.GnbRollingBannerPagerAdapter as BannerAdapter
import unnamed.GnbRollingBannerPages as BannerData
import unnamed.BridgeCallback
import unnamed.FragmentUtils
import unnamed.GnbRollingBanner
import com.talmetec.reacting.dao.ReactingLogData as LogData
import com.talmetec.reacting.dao.UnitTextInfo as LogParam
import unnamed.MallManager
import unnamed.OptionReacting
import com.minolio.base.data.entity.BannerList as PlaceholderItem
import unnamed.R
import unnamed.ReactingDepthUtil
import com.talmetec.reacting.dao.ReactingInfoHolder as ReactingLogParams
import unnamed.ReactingLogger
import unnamed.findViewTreeBridgeCallback

class GnbRollingBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The views are resolved lazily, so they are first read after the inflate call at the top of
     * init.
     */
    private val vpRollingPager: CustomInfiniteTimerViewPager by lazy { findViewById(R.id.vpRollingPager) }
    private val ivControl: ImageView by lazy { findViewById(R.id.ivControl) }
    private val ivAll: ImageView by lazy { findViewById(R.id.ivAll) }
    private val grBottom: Group by lazy { findViewById(R.id.grBottom) }

    /**
     * Holds the pager position reduced modulo the banner count. For example, with 3 banners,
     * position 7 gives index 1.
     */
    private var pageIndex = 0
    /**
     * Log data of the selected page, replaced on every page selection and used by both click logs.
     */
    var logData: LogData? = null
    private val bannerData = BannerData()
    private val bannerAdapter = BannerAdapter(bannerData)
    var bridgeCallback: BridgeCallback? = null
    /**
     * Set from a touch down to its up or cancel while the pager is frozen. While it is set, timer
     * status changes leave the control's selected state alone.
     */
    var isDrag: Boolean = false
    /**
     * Whether the timer should run. It is false when there is at most one item, and togglePlay
     * flips it.
     */
    private var autoRolling = true

    init {
        View.inflate(context, R.layout.view_gnb_rolling_banner, this)

        vpRollingPager.run {
            setFreezeOnTouch(true)
            rollingDuration = 300L
            intervalTime = 5000L

            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    // setPage runs first so the unit index written into the log data is the
                    // wrapped index, not the raw position.
                    setPage(position)

                    val item = bannerData.getCurrentItem(position)
                    // The item's own log data object is modified in place, so its unit index
                    // follows the latest selected page.
                    logData = item.logData?.apply {
                        tarea_dtl_info?.setUnitIndex(pageIndex)
                    }
                    // The callback is looked up only when none is set, so an assigned callback is
                    // kept.
                    ensureBridgeCallback()
                    ReactingLogger.enqueueImpression(bridgeCallback, logData)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })

            setStatusChangeListener({ isStart ->

                if (!isDrag) {
                    // During a drag, the icon keeps its state, so the stop caused by the touch
                    // does not flip it.
                    ivControl.isSelected = isStart
                }

                // The description names the action the control offers: pause while the timer runs,
                // play while it is stopped.
                AccessibilityUtils.setContentDescription(
                    ivControl,
                    context.getString(
                        if (isStart)
                            R.string.accessibility_banner_rolling_pause
                        else
                            R.string.accessibility_banner_rolling_play
                    )
                )
            })

            setOnInterceptWhenFreezeListener(object : CustomInfiniteTimerViewPager.OnInterceptWhenFreezeListener {
                override fun onTouchEventWhenFreeze(ev: MotionEvent) {
                    when (ev.action) {
                        MotionEvent.ACTION_DOWN -> {
                            isDrag = true
                            // The timer is stopped and restarted only when auto-rolling is on, so
                            // a banner the user paused stays paused after the touch.
                            if (autoRolling) {
                                stopRolling()
                            }
                        }
                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_CANCEL,
                        MotionEvent.ACTION_POINTER_UP -> {
                            isDrag = false

                            if (autoRolling) {
                                startRolling()
                            }
                        }
                    }
                }
            })

            adapter = bannerAdapter
        }

        ivControl.setOnClickListener { togglePlay() }
        // Reads back the banner stored in the tag by setGnbRollingBanner. A null tag makes
        // showLayerFragment return at once.
        ivAll.setOnClickListener { showLayerFragment(tag as GnbRollingBanner?) }
    }

    private fun setPage(position: Int) {
        pageIndex = position % bannerData.count
    }

    fun ensureBridgeCallback() {
        if (bridgeCallback == null) {
            bridgeCallback = findViewTreeBridgeCallback()
        }
    }

    fun setGnbRollingBanner(data: GnbRollingBanner) {
        tag = data

        // An equal list keeps the current page and adapter state. A new list resets the pager to
        // the first page.
        if (bannerData.dataList != data.item) {
            bannerData.apply {
                dataList = data.item
                imageRatio = data.imageRatio
            }
            bannerAdapter.notifyDataSetChanged()
            pageIndex = 0
            vpRollingPager.currentItem = pageIndex
            setPage(pageIndex)
        }

        if (data.item.size > 1) {
            // A Boolean in the control's tag is the choice saved by togglePlay, and it overrides
            // the default of playing.
            autoRolling = ivControl.tag as? Boolean ?: true
            grBottom.visibility = View.VISIBLE
        } else {
            autoRolling = false
            // A single banner hides the bottom controls and disables rolling.
            grBottom.visibility = View.GONE
        }
    }

    /**
     * Both branches stop the timer, whatever the saved state is.
     */
    fun onPauseView() {
        if (ivControl.tag is Boolean) {
            applyRolling(false)
        } else {
            applyRolling(false)
        }
    }

    /**
     * A saved user choice wins. Without one, the count-based autoRolling value decides.
     */
    fun onResumeView() {
        (ivControl.tag as? Boolean)?.let(::applyRolling)
            ?: applyRolling(autoRolling)
    }

    fun applyRolling(shouldPlay: Boolean) {
        if (shouldPlay) startRolling() else stopRolling()
    }

    fun startRolling() {
        vpRollingPager.startTimer()
    }

    fun stopRolling() {
        vpRollingPager.stopTimer()
    }

    /**
     * Flips the state, logs the click, then saves the choice in the control's tag so that
     * setGnbRollingBanner and onResumeView apply it again later.
     */
    fun togglePlay() {
        autoRolling = !autoRolling

        ReactingLogger.sendReacting(
            "t00060",
            logData,
            ReactingLogParams(ReactingLogParams.UnitInfoHolder("text", "", "")),
            "\uc815\uc9c0_\uc7ac\uc0dd_\ud074\ub9ad",
            "",
            LogParam("tarea_addt_val", "\uc815\uc9c0_\uc7ac\uc0dd")
        )

        ivControl.tag = autoRolling
        applyRolling(autoRolling)
    }

    fun showLayerFragment(gnbRollingBanner: GnbRollingBanner?) {
        gnbRollingBanner ?: return

        // Rolling is stopped before the layer opens, and nothing here restarts it.
        stopRolling()

        ReactingLogger.sendReacting(
            "t00060",
            logData,
            ReactingLogParams(ReactingLogParams.UnitInfoHolder("text", "", "")),
            "\ub354\ubcf4\uae30_\ud074\ub9ad",
            "",
            LogParam("tarea_addt_val", "\ub354\ubcf4\uae30")
        )

        // The banner's reactPrefix is split into the two depth values that the layer's
        // OptionReacting returns.
        val reactingDepth = ReactingDepthUtil.splitDepth1AndDepth2(gnbRollingBanner.reactPrefix)

        val originList = gnbRollingBanner.originList
        // The layer only opens when every origin item is a PlaceholderItem
        if (originList.all { it is PlaceholderItem }) {
            // The cast relies on the element check above.
            @Suppress("UNCHECKED_CAST")
            val fragment = RollingBannerLayerFragment.newInstance(
                MallManager.getTopDisplayMall(),
                originList as ArrayList<PlaceholderItem>,
                pageIndex,
                object : OptionReacting {
                    override fun getReactingDepth1(): String = reactingDepth.first
                    override fun getReactingDepth2(): String = reactingDepth.second
                }
            )
            // The layer gets a copy of the log data with impressions cleared and the detail info
            // taken from this view's current log data.
            fragment.logData = logData?.copy()?.apply {
                clearImpressions()
                tarea_dtl_info = logData?.tarea_dtl_info
            }
            FragmentUtils.addScreen(SsgApplication.sActivityContext, fragment)
        }
    }
}
