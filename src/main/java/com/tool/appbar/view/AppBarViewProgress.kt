/*
 * Shows a circular floating button whose ring indicator tracks the progress result kept in
 * ProgressBarDataManager, and opens the progress screen when tapped. Once the view is attached, it
 * observes the hosting BaseFragment's resume state and rebuilds itself through initView. initView
 * sets click handling, visibility, padding and accessibility text, then draws the saved result
 * through updateFloatingUi. Later changes arrive as EventBus events while attached: a progress
 * update reloads the saved result and redraws, possibly with a pulse animation, and login or
 * logout hides the view. Every visibility assignment passes through the overridden setVisibility,
 * which forces GONE while the view is disabled.
 */
package com.tool.appbar.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.product.unit.progressbar.ProgressBarFragment
import kotlin.math.roundToInt
import unnamed.AdminHost
import unnamed.AppbarFloatingProgressBinding
import kr.co.minolio.R
import unnamed.CustomInterpolator
import unnamed.DimensionIds
import unnamed.DrawableRes2
import unnamed.EventBus
import unnamed.EventTag
import unnamed.FloatingProgressManager
import unnamed.FragmentStackManager2
import unnamed.MallManager
import unnamed.ProgressBarDataManager
import unnamed.ProgressBarHelper
import unnamed.ProgressBarResult
import unnamed.ProgressBarUiData
import unnamed.ResourceUtil
import unnamed.ScreenContext
import unnamed.ScreenLogBuilder
import unnamed.ShoppingType
import unnamed.StringResourceIds
import unnamed.checkValidWriteFloating
import unnamed.findFragment
import unnamed.findViewTreeBridgeCallback
import unnamed.getInflater
import unnamed.sendReacting
import unnamed.setCircle
import unnamed.setScaleXY
import unnamed.toPx

internal class AppBarViewProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), AdminHost {

    /**
     * Inflated into this layout during construction, before the init block runs, so every later
     * step can reach btnProgress and vIndicator.
     */
    private val binding: AppbarFloatingProgressBinding =
        AppbarFloatingProgressBinding.inflate(getInflater(this), this)

    /**
     * Ring stroke widths in pixels: 2dp while progress is zero and 5dp once there is any progress.
     * Both are lazy, so the conversion happens on first use.
     */
    private val pxStrokeEmpty by lazy {
        2.toPx().roundToInt()
    }
    private val pxStrokeFill by lazy {
        5.toPx().roundToInt()
    }

    /**
     * Holds the current scale pulse so that a new pulse can cancel it; the cancel listener then
     * resets the scale to 1.
     */
    private var animator: Animator? = null

    /**
     * Type drawn last, starting at NONE. updateFloatingUi compares the incoming type with it,
     * resets the indicator to 0 when they differ, and then stores the new type.
     */
    private var shppType: ShoppingType = ShoppingType.NONE

    /**
     * 해당 플로팅이 어떤 화면에 토대를 두고 있는지 판정하기 위해서 보관중이 콜백
     */
    private var bridgeCallback: ScreenContext? = null

    /**
     * Snapshot of the shared saved result taken at construction. Only updateProgress refreshes it
     * from ProgressBarDataManager, and initView draws from it.
     */
    private var progressResult: ProgressBarResult? = ProgressBarDataManager.savedResult


    init {

        // Both branches wire the same observer. The fragment lookup needs the view tree, so an
        // unattached view waits for attachment. If the lookup throws, the fragment is null: no
        // observer is set and initView is not called from here.
        if (isAttachedToWindow) {
            val fragment = try {
                FragmentManager.findFragment<BaseFragment>(this)
            } catch (e: Exception) {
                null
            }
            fragment?.apply {
                isResumeFragment().observe(viewLifecycleOwner) {
                    // 화면 재개 상태가 바뀔 때마다 플로팅을 다시 구성한다
                    if (checkValidWriteFloating(this@AppBarViewProgress)) {
                        visibility = GONE
                    } else {
                        initView()
                    }
                }

            }
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removed first, so the observer is registered only on the first attachment.
                    removeOnAttachStateChangeListener(this)
                    val fragment = try {
                        FragmentManager.findFragment<BaseFragment>(this@AppBarViewProgress)
                    } catch (e: Exception) {
                        null
                    }
                    fragment?.apply {
                        isResumeFragment().observe(viewLifecycleOwner) {
                            // 화면 재개 상태가 바뀔 때마다 플로팅을 다시 구성한다
                            if (checkValidWriteFloating(this@AppBarViewProgress)) {
                                visibility = GONE
                            } else {
                                initView()
                            }
                        }

                    }
                }

                override fun onViewDetachedFromWindow(view: View) {}
            })
        }

    }

    override fun getObject(): Any {
        return this
    }

    override fun getHashCode(): Int {
        // Uses the identity hash rather than any overridden hashCode, so each view instance is
        // told apart.
        return System.identityHashCode(this)
    }


    fun initView() {
        binding.btnProgress.apply {
            setCircle()
            // apply is inline, so this return leaves initView entirely; in the layout editor
            // nothing beyond the circle shape is set up.
            if (this@AppBarViewProgress.isInEditMode) return

            setOnClickListener {

                // A tap first asks FloatingProgressManager for a result and opens the progress
                // screen with whatever it delivers, not with progressResult.
                FloatingProgressManager.requestApi {
                    openProgressScreen(it)
                }
            }
        }

        visibility = if (canShowFloating()) {
            VISIBLE
        } else {
            GONE
        }

        // Draws the stored result without animation. Nothing is drawn when there is no saved
        // result or it has no uiData.
        updateFloatingUi(progressResult?.uiData, false)


        // Left and right padding become the horizontal gap. Top and bottom keep their current
        // values; the top goes through a float round trip unchanged.
        resources.getDimensionPixelSize(DimensionIds.cmm_floating_horizontal_gap).apply {
            (paddingTop.toFloat())
                .let { yOffset ->
                    setPadding(this, yOffset.roundToInt(), this, paddingBottom)
                }

        }

        // A detached view drops bridgeCallback. An attached one clears it on detach, so
        // updateFloatingUi looks it up again from the view tree.
        if (!isAttachedToWindow) {
            //연결 되지 않았으면, bridgeCallback을 만들지 않는다
            bridgeCallback = null
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(p0: View) {

                }

                override fun onViewDetachedFromWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    bridgeCallback = null
                }

            })
        }

        // Accessibility label is the shopping type name followed by the generic floating-progress
        // text. The generic text is used alone when the name is null or empty, or when uiData is
        // missing. Blocking descendant focus makes the whole floating view a single item for
        // accessibility services.
        progressResult?.apply {

            uiData?.apply {
                if (!this.shppTypeNm.isNullOrEmpty()) {
                    this.shppTypeNm
                } else {
                    null
                }?.let {
                    contentDescription =
                        it + " " + context.getString(StringResourceIds.accessibility_floating_progress)
                } ?: let {
                    contentDescription =
                        context.getString(StringResourceIds.accessibility_floating_progress)
                }

            } ?: let {
                contentDescription = context.getString(StringResourceIds.accessibility_floating_progress)
            }
            descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        }

    }
    fun updateFloatingUi(uiData: ProgressBarUiData?, isAnimate: Boolean) {

        // Resolved lazily and cached. If it stays null, isTopFragment below is false.
        if (bridgeCallback == null) {
            bridgeCallback = findViewTreeBridgeCallback()
        }



        uiData?.apply {

            // Inside apply, shppType is the incoming uiData's type, not the field. NONE hides the
            // view and returns from updateFloatingUi without updating the field.
            if (shppType == ShoppingType.NONE) {
                visibility = GONE
                return
            }


            val imgId : Int
            val progressBarColor : Int
            // Each known type picks its own delivery image and brand color; any other type gets
            // resource 0 and color 0.
            when(shppType) {
                ShoppingType.DAILY_DELIVERY -> {
                    imgId = DrawableRes2.image_delivery_ssgcar_emart
                    progressBarColor = ResourceUtil.getColor(R.color.emart_brand)
                }
                ShoppingType.TRADERS -> {
                    imgId = DrawableRes2.image_delivery_ssgcar_traders
                    progressBarColor = ResourceUtil.getColor(R.color.traders)
                }
                ShoppingType.EMORNING -> {
                    imgId = DrawableRes2.image_delivery_ssgcar_earlymorning
                    progressBarColor = ResourceUtil.getColor(R.color.earlymorning)
                }
                ShoppingType.QUICK -> {
                    imgId = DrawableRes2.image_delivery_ssgbike
                    progressBarColor = ResourceUtil.getColor(R.color.baroquick)
                }
                else -> {
                    imgId = 0
                    progressBarColor = 0
                }
            }
            binding.btnProgress.setImageResource(imgId)
            binding.vIndicator.setIndicatorColor(progressBarColor)

            // A type change restarts the ring at 0, so the new type's progress does not continue
            // from the old value.
            if (shppType != this@AppBarViewProgress.shppType) {
                binding.vIndicator.setProgressCompat(0, false)
            }

            // True only when the screen behind bridgeCallback is the top of the fragment stack.
            // Any other screen gets an immediate, unanimated update.
            val isTopFragment = bridgeCallback?.run {
                FragmentStackManager2.isTopFragmentInStack(
                    fragmentActivity,
                    screen.tag
                )
            } ?: false


            // Here progress belongs to uiData. Example on the top screen: an indicator at 0 with
            // new progress 30 gives 2dp old and 5dp new, so the stroke widens. Going from 20 to
            // 30, both are 5dp and the stroke is left alone.
            val newPx = if (progress > 0) pxStrokeFill else pxStrokeEmpty
            if (isTopFragment) {
                val oldProgress = binding.vIndicator.progress
                val oldPx = if (oldProgress > 0) pxStrokeFill else pxStrokeEmpty
                if (newPx != oldPx) {
                    borderBg?.apply {
                        setStroke(newPx, Color.WHITE)
                    }
                }
                animateProgress(isAnimate, this)
            } else {
                borderBg?.apply {
                    setStroke(newPx, Color.WHITE)
                }
                binding.vIndicator.setProgressCompat(this.progress, false)
            }

            // The label below is rebuilt from progressResult, not from the uiData argument.
            this@AppBarViewProgress.shppType = this.shppType
            progressResult?.apply {
                this.uiData?.apply {
                    if (!this.shppTypeNm.isNullOrEmpty()) {
                        this.shppTypeNm
                    } else {
                        null
                    }?.let {
                        contentDescription =
                            it + " " + context.getString(StringResourceIds.accessibility_floating_progress)
                    } ?: let {
                        contentDescription =
                            context.getString(StringResourceIds.accessibility_floating_progress)
                    }

                } ?: let {
                    contentDescription = context.getString(StringResourceIds.accessibility_floating_progress)
                }
                descendantFocusability = FOCUS_BLOCK_DESCENDANTS
            }

        }


    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is tied to attachment, so the tagged events reach only attached instances.
        EventBus.get().register(this@AppBarViewProgress, AppBarViewProgress::class.java)
    }

    override fun onDetachedFromWindow() {
        EventBus.get().unRegister(this@AppBarViewProgress, AppBarViewProgress::class.java)
        super.onDetachedFromWindow()
    }

    @EventTag(eventTag = "UPDATE_PROGRESS_FLOATING")
    fun updateProgress(isAnimate: Any?) {
        // Visibility is decided before the result is reloaded. The payload serves as the animate
        // flag only when it is a Boolean; otherwise it counts as false.
        visibility = if (canShowFloating()) {
            VISIBLE
        } else {
            GONE
        }
        progressResult = ProgressBarDataManager.savedResult
        progressResult?.let {
            updateFloatingUi(it.uiData, isAnimate as? Boolean ?: false)
        }
    }

    /**
     * With animation, the view scales to 1.4 and back once, each half lasting 500 ms. At the peak
     * (onAnimationRepeat) the ring moves to the new progress. If the value differs, the scale
     * pauses at the enlarged size for 400 ms while the ring animates, then resumes. Without
     * animation, the ring jumps straight to the value.
     */
    private fun animateProgress(isAnimate: Boolean, data: ProgressBarUiData) {
        if (isAnimate) {
            animator?.cancel()
            val pvhX = PropertyValuesHolder.ofFloat(SCALE_X, 1.4f)
            val pvhY = PropertyValuesHolder.ofFloat(SCALE_Y, 1.4f)
            animator = ObjectAnimator.ofPropertyValuesHolder(this, pvhX, pvhY).apply {
                interpolator = CustomInterpolator(0.2, 10.0)
                repeatCount = 1
                repeatMode = ValueAnimator.REVERSE
                duration = 500L

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                        if (data.progress == binding.vIndicator.progress) {
                            binding.vIndicator.setProgressCompat(data.progress, true)
                        } else {
                            animation.pause()
                            binding.vIndicator.setProgressCompat(data.progress, true)
                            binding.vIndicator.postOnAnimationDelayed({
                                animation.resume()
                            }, 400)
                        }
                    }

                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                })


                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {
                        this@AppBarViewProgress.setScaleXY(1f)
                    }
                })
            }
            animator?.start()

        } else {
            binding.vIndicator.setProgressCompat(data.progress, false)
        }
    }

    @EventTag(eventTag = "LOGIN_COMPLETED")
    fun onLoginComplete() {
        // Clears the shared flag, so canShowFloating returns false for any instance until the flag
        // is set again.
        FloatingProgressManager.isFloatingVisible = false
        visibility = GONE
    }

    @EventTag(eventTag = "LOGOUT_COMPLETED")
    fun onLogoutComplete(@Suppress("UNUSED_PARAMETER") returnUrl: Any?) {
        FloatingProgressManager.isFloatingVisible = false
        visibility = GONE
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Disabling hides the view; enabling shows it only when canShowFloating also agrees.
        visibility = if (enabled && canShowFloating()) {
            VISIBLE
        } else {
            GONE
        }
    }

    /**
     * 화면에서 강제로 버튼을 가려야 하는 경우
     */

    override fun setVisibility(visibility: Int) {
        // While the view is disabled, any requested visibility becomes GONE, so every visibility
        // update in this class is also gated by isEnabled.
        super.setVisibility(
            if (isEnabled) {
                visibility
            } else {
                GONE
            }
        )
    }

    /**
     * Logs the tap with the response's shopping type name, then pushes a ProgressBarFragment built
     * from the response onto the stack through the app's activity context.
     */
    private fun openProgressScreen(response: ProgressBarResult) {
        val logData = logData

        sendReacting(
            "t00060", logData, arrayOf(
                UnitTextInfo("tarea_addt_val", "프로그레스바"),
                UnitTextInfo("text", response.uiData?.shppTypeNm)
            )
        )
        FragmentStackManager2.addScreen(
            SsgApplication.sActivityContext,
            ProgressBarFragment.newInstance(response)
        )
    }



    private fun canShowFloating(): Boolean {
        // The mall comes from the enclosing fragment's displayMall, or from the top display mall
        // when no fragment is found. All three checks must pass.
        val mall = findFragment(this as View)?.displayMall ?: MallManager.getTopDisplayMall()
        return ProgressBarHelper.isDisplayProgressBar(mall) && !checkValidWriteFloating(this) &&
                FloatingProgressManager.isFloatingVisible
    }

    /**
     * Null when the indicator background is not a GradientDrawable; the stroke updates are then
     * skipped.
     */
    private val borderBg: GradientDrawable?
        get() = binding.vIndicator.background as? GradientDrawable

    /**
     * Null when the builder has no inner log builder. The log detail is attached on every read.
     */
    private val logData: ReactingLogData?
        get() = logBuilder.logBuilder?.setDtlInfo(logDetail)?.get()

    /**
     * Declared after the init block, so these are initialized after it runs. They are read only
     * through logData on the tap path.
     */
    private val logBuilder: ScreenLogBuilder = ScreenLogBuilder(this, "00042_000000454")
    private val logDetail = ReactingLogData.DtlInfo("text")

}
