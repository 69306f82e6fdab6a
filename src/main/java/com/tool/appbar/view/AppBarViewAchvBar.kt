/*
 * Shows a bottom progress card that slides in when observed ProgressBarDataManager data arrives,
 * and slides out when dragged down or when its countdown timer expires. Attaching registers the
 * event bus, clears stored data and adds a forever-observer; detaching undoes both and clears the
 * data again. onDataChanged copies each result into currentData and calls show. show then either
 * hands the data to an existing ProgressBarFragment, updates the floating bar, or uses the saved
 * achievement flag and shipping type to choose between sliding in, refreshing in place, or showing
 * only the floating bar. Taps on the card and the cart button are logged before they open the
 * fragment or the cart URL.
 */
package com.tool.appbar.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.OvershootInterpolator
import android.view.animation.PathInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.minolio.feature.product.unit.progressbar.ProgressBarFragment
import kotlin.math.abs
import kotlin.math.roundToInt
import unnamed.AccessibilityUtils
import unnamed.AdminHost
import unnamed.AppBarActionDelegate
import unnamed.AppBarAchvBinding
import unnamed.DensityUtils
import kr.co.minolio.R
import unnamed.EventBus
import unnamed.FloatingProgressManager
import unnamed.FrescoImageLoader
import unnamed.findViewTreeBridgeCallback
import unnamed.ProgressBarDataManager
import unnamed.ProgressBarResult
import unnamed.ProgressBarUiData
import unnamed.ScreenLogBuilder
import unnamed.ScreenNavigator
import unnamed.ShoppingType
import unnamed.TimeoutTimer
import unnamed.UrlOpener
import unnamed.enqueueImpression
import unnamed.getInflater
import unnamed.isTopFragment
import unnamed.sendReacting
import unnamed.setTextWithVisibility
import unnamed.toPx

class AppBarViewAchvBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), AdminHost {

    /**
     * Host-side callbacks that show, hide and update the floating bar; every use is null-safe, so
     * with no delegate those steps are simply skipped.
     */
    var actionDelegate: AppBarActionDelegate? = null
    /**
     * Inflated with this view passed as parent; the binding root is the view that slideOutView and
     * slideInView translate.
     */
    private val viewBinding = AppBarAchvBinding.inflate(getInflater(), this)

    /**
     * Copy of the latest observed result. It is null until data arrives and is reset on detach,
     * and the touch and cart handlers do nothing while it is null.
     */
    private var currentData: ProgressBarResult? = null
    private val logger = ScreenLogBuilder(this, "00116_000000487")
    private val unitLogBuilder = ReactingLogData.DtlInfo("text")
    private var dataObserver: Observer<ProgressBarResult?>? = null
    /**
     * Y of the last ACTION_DOWN in the top area's own coordinates, compared on release to measure
     * the drag.
     */
    private var startY: Float = 0f
    /**
     * Downward drag beyond which a release dismisses: a drag from y 20 to y 150 gives deltaY 130,
     * which is over 100, so the bar slides out.
     */
    private val dismissThreshold = 100f
    /**
     * Compared with the absolute drag divided by 100, so on its own it triggers only past a
     * 50000-pixel drag in either direction.
     */
    private val dismissRatioThreshold = 500f

    // 타이머 만료 시 자동 닫힘
    private val countdownTimer = TimeoutTimer {
        // Slides out first; the floating bar and tooltip appear only from the animation's end
        // callback.
        dismissAndShowTooltip()
    }

    init {
        // With clipping off, children may draw outside this view's bounds and its padding.
        clipChildren = false
        clipToPadding = false
        // Posted so that maxWidth is set after the view is laid out, using 500 converted by toPx
        // and rounded.
        viewBinding.root.post { applyMaxWidth() }
        // The same rounded padding on all four sides surrounds the content with the background
        // drawable set next.
        val padding = 20.toPx().roundToInt()
        setPadding(padding, padding, padding, padding)
        background = ContextCompat.getDrawable(context, R.drawable.image_progressbar_shadow)
        viewBinding.also {
            // The top area handles raw touches itself so it can tell a drag-down dismiss from a
            // tap.
            it.lyTopAchvBar.setOnTouchListener { v, event ->
                onTopTouch(v, event)
            }
            // A null listener still makes the bottom area clickable, so its taps are consumed and
            // don't fall through to views underneath.
            it.lyBottomAchvBar.setOnClickListener(null)
            it.btnCartPage.setOnClickListener { v -> onCartClick(v) }
        }
    }

    /**
     * Attaches the shared detail-info object to the screen logger's builder and returns null when
     * the logger has no builder; the same instance is reused on every call.
     */
    private fun getLogData(): ReactingLogData? = logger.logBuilder?.setDtlInfo(unitLogBuilder)?.get()

    private fun applyMaxWidth() {
        maxWidth = 500.toPx().roundToInt()
    }

    /**
     * DOWN, MOVE, UP and CANCEL all return true so the top area keeps receiving the gesture; any
     * other action returns false.
     */
    private fun onTopTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stopping the countdown while the finger is down keeps the bar from closing
                // mid-gesture; the release then dismisses, opens, or resets the timer.
                countdownTimer.cancel()
                startY = event.y
                return true
            }
            MotionEvent.ACTION_MOVE -> return true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val deltaY = event.y - startY
                val scrollDegree = abs(deltaY / 100f)

                // 충분히 끌어내리면 닫고 플로팅 노출
                if (deltaY > dismissThreshold || scrollDegree > dismissRatioThreshold) {
                    slideOutView { showFloatingTooltip() }
                    return true
                }

                // A release inside the top area's bounds counts as a tap, so a short drag of 100
                // or less that ends inside still opens the detail screen.
                val clickInside = event.x >= 0 && event.x <= view.width && event.y >= 0 && event.y <= view.height
                if (clickInside) {
                    // With no data the tap is consumed, but nothing opens and the countdown stays
                    // cancelled.
                    val data = currentData ?: return true
                    val logData = getLogData()
                    sendReacting("t00060",
                        logData, UnitTextInfo("tarea_addt_val", "열기"),
                        UnitTextInfo("text", data.uiData?.shppTypeNm),
                        UnitTextInfo("text", data.uiData?.origin?.cartTotAmt?.toString()))
                    countdownTimer.cancel()
                    // The bar hides at once, without the slide animation, before the floating bar
                    // shows and the ProgressBarFragment screen is pushed with the current data.
                    setVisibility(GONE)
                    actionDelegate?.showFloating()
                    ScreenNavigator.addScreen(SsgApplication.sActivityContext, ProgressBarFragment.newInstance(data))
                } else {
                    // A release outside the area, for example after dragging sideways off it,
                    // calls reset on the countdown instead of opening anything.
                    countdownTimer.reset()
                }
                return true
            }
        }
        return false
    }

    private fun onCartClick(v: View) {
        // Does nothing before data arrives; otherwise logs the cart tap, stops the countdown,
        // hides the bar without animation and opens the cart URL from the current data.
        val data = currentData ?: return
        // 버튼 클릭 로그 리액팅
        val logData = getLogData()
        sendReacting(
            "t00060", logData, UnitTextInfo("tarea_addt_val", "장바구니바로가기"),
            UnitTextInfo("text", data.uiData?.shppTypeNm),
            UnitTextInfo("text", data.uiData?.origin?.cartTotAmt?.toString()))
        countdownTimer.cancel()
        setVisibility(GONE)
        UrlOpener.openUrl(data.uiData?.cartUrl)
    }

    /**
     * Used after a drag dismiss: the delegate shows the floating bar, then FloatingProgressManager
     * is shown with true and its tooltip is shown.
     */
    private fun showFloatingTooltip() {
        actionDelegate?.showFloating()
        FloatingProgressManager.show(true)
        FloatingProgressManager.showTooltip()
    }

    private fun onDataChanged(result: ProgressBarResult?) {
        // Stores a copy of the result. A null result sets currentData to null without calling
        // show, so the bar stays as it is.
        currentData = result?.copy()
        if (currentData != null) {
            show()
        }
    }

    private fun dismissAndShowTooltip() {
        slideOutView { showFloatingTooltipDirect() }
    }

    /**
     * Timer-expiry counterpart of showFloatingTooltip, with the same three steps.
     */
    private fun showFloatingTooltipDirect() {
        actionDelegate?.showFloating()
        FloatingProgressManager.show(true)
        FloatingProgressManager.showTooltip()
    }

    /**
     * With null data, the title and subtitle receive null through setTextWithVisibility and the
     * color and icon steps are skipped.
     */
    private fun setView(data: ProgressBarUiData?) {
        viewBinding.also {
            // A color of 0 counts as unset. If the bar is not yet visible, the indicator is first
            // reset to 0 so that the slide-in fills it from empty.
            data?.indicatorColor?.takeIf { color -> color != 0 }?.let { color ->
                if (visibility != View.VISIBLE) { it.vIndicator.progress = 0 }
                it.vIndicator.setIndicatorColor(ResourcesCompat.getColor(SsgApplication.getContext().resources, color, null))
            }
            it.tvTitle.setTextWithVisibility(data?.title)
            // Prefixes a non-empty shipping type name: name "A" with subTitle "B" gives "A B",
            // while an empty or null name falls back to subTitle alone.
            val subtitle = data?.shppTypeNm?.takeIf { n -> n.isNotEmpty() }?.let { n -> "$n ${data.subTitle}" } ?: data?.subTitle
            it.tvSubTitle.setTextWithVisibility(subtitle)
            // The icon loads only for a non-empty URL. Once the final image is set, the drawee's
            // aspect ratio comes from the image size, so 120x40 gives 3.0; a null info or a zero
            // size leaves the ratio unchanged.
            data?.deliIconUrl?.takeIf { url -> url.isNotEmpty() }?.let { url ->
                FrescoImageLoader.loadImage(700, viewBinding.sdImage, url, null,
                    object : BaseControllerListener<ImageInfo?>() {
                        override fun onFinalImageSet(id: String?, info: ImageInfo?, animatable: Animatable?) {
                            viewBinding.sdImage.post {
                                if (info != null && info.width > 0 && info.height > 0) {
                                    viewBinding.sdImage.aspectRatio = info.width.toFloat() / info.height.toFloat()
                                }
                            }
                        }
                    })
            }
        }
    }

    /**
     * AdminHost identity is the view itself plus its identity hash, which ignores any equals or
     * hashCode override.
     */
    override fun getObject(): Any = this
    override fun getHashCode(): Int = System.identityHashCode(this)

    /**
     * Moves the root from 0 down by the full display height over 200 ms, then hides this view and
     * runs onEnd. A cancelled animation also reaches onAnimationEnd, because Android calls it
     * after a cancel.
     */
    fun slideOutView(onEnd: (() -> Unit)?) {
        val deviceHeight = DensityUtils.getDisplayHeight(context)
        ObjectAnimator.ofFloat(viewBinding.root, View.TRANSLATION_Y, 0f, deviceHeight.toFloat())
            .apply {
                duration = 200L
                interpolator = PathInterpolator(0.650f, 0f, 0.350f, 1f)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        setVisibility(GONE)
                        onEnd?.invoke()
                    }
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                })
                start()
            }
    }

    /**
     * Starts the root one display height below and settles at 0 with a slight overshoot over 520
     * ms. When the animation starts, the floating bar hides and this view becomes visible; when it
     * ends, the indicator fills from 0 to endProgress and the countdown starts.
     */
    fun slideInView(endProgress: Int) {
        val displayHeight = DensityUtils.getDisplayHeight(context)
        ObjectAnimator.ofFloat(viewBinding.root, View.TRANSLATION_Y, displayHeight.toFloat(), 0f).apply {
            duration = 520L
            interpolator = OvershootInterpolator(0.5f)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    animateProgress(0, endProgress)
                    countdownTimer.start()
                }
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {
                    actionDelegate?.hideFloating()
                    setVisibility(VISIBLE)
                }
            })
            start()
        }
    }

    /**
     * Animates the indicator's progress property by name. Starting from the current value, as show
     * does, animates only the change.
     */
    fun animateProgress(startProgress: Int, endProgress: Int) {
        ObjectAnimator.ofInt(viewBinding.vIndicator, "progress", startProgress, endProgress).apply {
            duration = 510L
            interpolator = OvershootInterpolator()
            start()
        }
    }

    // =========================================================================
    // Lifecycle
    // =========================================================================

    override fun onAttachedToWindow() {
        // Layout preview skips registration and observation.
        if (isInEditMode) return
        EventBus.get().register(this)
        // Stored data is cleared before the new observer is added, so whatever was stored before
        // this attach is not what the observer receives first.
        ProgressBarDataManager.clearData()
        // The observer is kept in a field so detach can remove the same instance; observeForever
        // ignores lifecycle, so that removal is what stops updates.
        dataObserver = Observer { result -> onDataChanged(result) }
        ProgressBarDataManager.getData().observeForever(dataObserver!!)
        // The countdown stopped on detach starts again for a bar that is still shown.
        if (visibility == VISIBLE) {
            countdownTimer.start()
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Cancel and unregister come first so no timer tick or event reaches a detached view;
        // currentData and the shared store are then cleared so the next attach starts empty.
        countdownTimer.cancel()
        EventBus.get().unRegister(this)
        dataObserver?.let { observer ->
            ProgressBarDataManager.getData().removeObserver(observer)
            dataObserver = null
        }
        currentData = null
        ProgressBarDataManager.clearData()
        super.onDetachedFromWindow()
    }

    fun show() {
        // Does nothing in edit mode, or until data carrying uiData has arrived.
        if (isInEditMode) return
        val data = currentData
        if (data == null || data.uiData == null) return
        // An existing detail fragment takes the data and refreshes itself instead of the bar being
        // shown.
        val instance = ProgressBarFragment.getInstance()
        if (instance != null) {
            instance.setData(currentData)
            instance.updateView()
            return
        }
        // When this screen is not on top, only an already active floating bar is updated.
        val isTop = isTopFragment(this)
        if (!isTop) {
            if (actionDelegate?.isActiveFloating() == true) {
                actionDelegate?.updateAppBarViewProgress()
            }
            return
        }
        val uiData = currentData?.uiData
        val isAchiv = uiData?.isAchiv ?: false
        val shppType = uiData?.shppType ?: ShoppingType.NONE

        // 접근성 퍼미션 부여 상태 -> 물류 플로팅 바 노출 (appBar숨기기)
        if (AccessibilityUtils.checkAccessibilityPermissions(context)) {
            actionDelegate?.showFloating()
            FloatingProgressManager.show(false)
            return
        }

        // The saved flag and type are read from ProgressBarDataManager rather than from this view,
        // so they carry over across bar instances.
        val savedAchiv = ProgressBarDataManager.savedIsAchiv
        val savedType = ProgressBarDataManager.savedShppType
        // Example: saved true with type X and new data true with type X goes to the floating-only
        // branch, while new data false or type Y saves the new state and shows the bar.
        if (savedAchiv == null || savedAchiv == false ||
            savedType == ShoppingType.NONE || savedType != shppType || isAchiv == false) {
            // 달성 상태나 배송 유형이 바뀐 경우에만 새로 노출
            ProgressBarDataManager.savedIsAchiv = isAchiv
            ProgressBarDataManager.savedShppType = shppType

            // Already visible: the fields update and the indicator animates from its current
            // progress to the new value, with no slide-in and no impression log.
            if (visibility == VISIBLE) {
                setView(uiData)
                // 이미 화면에 있으면 인디케이터만 갱신
                animateProgress(viewBinding.vIndicator.progress, uiData?.progress ?: 0)
                countdownTimer.reset()
            } else {
                // Hidden: after the slide-in starts, one impression log carrying the shipping type
                // name is queued through the view tree's bridge callback.
                setView(uiData)
                slideInView(uiData?.progress ?: 0)  // 여기서 countdownTimer 시작
                val logData = logger.logBuilder?.setImpression()
                    ?.setDtlInfo(ReactingLogData.DtlInfo("text").apply {
                        addUnitText(UnitTextInfo("text", uiData?.shppTypeNm))
                    })?.get()
                enqueueImpression(findViewTreeBridgeCallback(this), logData)
            }
        } else {
            // 같은 상태로 이미 노출된 경우 플로팅만 노출
            actionDelegate?.showFloating()
            FloatingProgressManager.show(false)
        }
    }
}
