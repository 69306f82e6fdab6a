/*
 * Renders a toggleable count button: a count label and thumb icon over two stacked backgrounds,
 * one shown when unselected and one when selected. setData loads the count and selection from a
 * SelectableCount without animation. A click then passes an animation guard and a login check,
 * logs a reaction and toggles selection. Toggling changes the count by one, writes it back into
 * the shared data object, plays a show or hide animation and tells the HelpfulActions callback to
 * insert or remove. Height is forced to a fixed pixel value while measuring, and counts at or over
 * maxCount are shown capped.
 */
package com.minolio.feature.product.detail.presentation.common.review.cmm.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import kr.co.minolio.R
import unnamed.DimensionIds
import unnamed.FragmentStackManager2 as FragmentStackManager
import unnamed.HelpfulActions
import unnamed.HelpfulButtonBinding
import unnamed.LoginChecker
import unnamed.ScreenContext
import unnamed.SelectableCount
import unnamed.StringResourceIds
import unnamed.sendReacting

/**
 * General purpose helpful button
 * for selectable interaction
 */
@StabilityInferred(parameters = 0)
open class HelpfulButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Shared with the caller: select and deselect write the new selection and count string back
     * into this object.
     */
    var data: SelectableCount? = null
    private val binding: HelpfulButtonBinding
    private var height: Int
    private var maxCount: Int
    /**
     * Count shown on the label, kept as an Int apart from the string count in data; after a toggle
     * it is never below zero.
     */
    var count = 0
    /**
     * Kept so isAnimating can see whether a select or deselect animation is still running; each
     * toggle replaces the stored set.
     */
    private var showAnimator: AnimatorSet? = null
    private var hideAnimator: AnimatorSet? = null
    var callback: HelpfulActions? = null
    /**
     * Supplies the activity used to open the login screen when a logged-out user taps.
     */
    var bridgeCallback: ScreenContext? = null
    var logData: ReactingLogData? = null
    /**
     * Sent as the extra value of the reaction log on each logged-in tap; subclasses override it.
     */
    open val reactUnitTextValue: String = "도움돼요"

    init {
        val res = context.resources
        // Defaults for height and maxCount are set before readAttributes, which uses them as
        // fallbacks when the XML leaves those attributes out.
        height = res.getDimensionPixelSize(DimensionIds.helpful_button_default_height)
        maxCount = 100

        binding = HelpfulButtonBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        // Clipping is turned off so the selected background can draw past the view's bounds while
        // its scale animation overshoots.
        clipChildren = false
        clipToPadding = false
        // Starts in the unselected look until setData or a click says otherwise.
        binding.vBackground.visibility = View.VISIBLE
        binding.vSelectedBackground.visibility = View.GONE

        readAttributes(context, attrs)
        contentDescription = context.resources.getString(
            StringResourceIds.accessibility_helpful
        )
        setOnClickListener { view ->
            handleClick(this, view)
        }
    }

    /**
     * Set current state for the view
     */
    fun setData(
        bridgeCallback: ScreenContext?,
        data: SelectableCount?,
        logData: ReactingLogData? = null
    ) {
        this.bridgeCallback = bridgeCallback
        if (data != null) {
            // A count string that is not a whole number, such as an empty string, shows as 0.
            count = data.count.toIntOrNull() ?: 0
            // Applies the selection without animation and without calling the callback, so loading
            // data is not treated as a user toggle.
            applyState(data.isSelected)
            setCountText(count)
        } else {
            this.data = null
        }

        this.data = data
        this.logData = logData
    }

    private fun formatCount(count: Int): String {
        // Counts at or over maxCount show as maxCount minus one with a plus sign: with maxCount
        // 100, both 100 and 150 show as 99+.
        return if (count >= maxCount) {
            maxCount.dec().toString() + "+"
        } else {
            count.toString()
        }
    }

    private fun handleClick(button: HelpfulButton, view: View) {
        // Taps during a running animation are dropped, so select and deselect animations never
        // overlap and the count cannot change twice mid-animation.
        if (button.isAnimating()) {
            return
        }
        // Logged-out users get the login screen, but only when bridgeCallback is set, and the
        // selection stays unchanged.
        if (!LoginChecker.isLogin()) {
            bridgeCallback?.let {
                FragmentStackManager.showLoginScreen(it.fragmentActivity)
            }
            return
        }
        sendReacting(
            "t00060",
            logData,
            UnitTextInfo("tarea_addt_val", button.reactUnitTextValue),
        )
        // Toggles from the current selected flag, which setData or the previous toggle set.
        button.setSelectedState(!button.isSelected)
    }

    private fun readAttributes(
        context: Context,
        attrs: AttributeSet?,
    ) {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.HelpfulButton, 0, 0)

        // Attribute values win over the defaults set in init; the TypedArray is recycled once both
        // values are read.
        this.height = arr.getDimensionPixelSize(
            R.styleable.HelpfulButton_btn_height,
            height
        )
        this.maxCount = arr.getInt(R.styleable.HelpfulButton_maxCount, maxCount)

        arr.recycle()
    }

    private fun setSelectedState(isSelected: Boolean) {
        // Order matters: the flag and count change first, so select and deselect write the
        // already-adjusted count into data before the callback fires.
        setSelected(isSelected)
        adjustCount(isSelected)
        if (isSelected) {
            select()
        } else {
            deselect()
        }
    }

    private fun isAnimating() =
        showAnimator?.isRunning == true || hideAnimator?.isRunning == true

    private fun select() {
        // The data object records the toggled state, so a later setData with the same object shows
        // it.
        data?.isSelected = true
        data?.count = count.toString()
        playSelectAnimation()
        callback?.insertHelpful()
    }

    /**
     * The selected background scales from 0 to 1 with overshoot over 300 ms and fades in over 800
     * ms, while the thumb and count fade in after a 100 ms delay over 200 ms.
     */
    private fun playSelectAnimation() {
        showAnimator = AnimatorSet().apply {
            val scaleX = ObjectAnimator.ofFloat(
                binding.vSelectedBackground, View.SCALE_X, 0f, 1f
            ).apply {
                duration = 300
                interpolator = OvershootInterpolator()
            }
            val scaleY = ObjectAnimator.ofFloat(
                binding.vSelectedBackground, View.SCALE_Y, 0f, 1f
            ).apply {
                duration = 300
                interpolator = OvershootInterpolator()
            }
            val alphaForBg = ObjectAnimator.ofFloat(
                binding.vSelectedBackground, View.ALPHA, 0f, 1f
            ).apply {
                duration = 800
                interpolator = OvershootInterpolator()
            }
            val alphaForThumb = createFadeAnimator(binding.ivThumb)
            val alphaForCount = createFadeAnimator(binding.tvCount)
            playTogether(
                scaleX, scaleY, alphaForBg, alphaForThumb, alphaForCount
            )
            // Backgrounds are swapped at the start so the selected one is visible while it grows.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    binding.vBackground.visibility = GONE
                    binding.vSelectedBackground.visibility = VISIBLE
                }
            })
        }
        showAnimator?.start()
    }

    private fun createFadeAnimator(view: View): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            view, View.ALPHA, 0f, 1f
        ).apply {
            this.startDelay = 100
            this.duration = 200
        }
    }

    /**
     * The plain background is made visible and fades in over 300 ms; the selected background fades
     * out from 100 ms to 200 ms and is hidden at the end, left at alpha 0.
     */
    private fun playDeselectAnimation() {
        hideAnimator = AnimatorSet().apply {
            val fadeIn = ObjectAnimator.ofFloat(
                binding.vBackground,
                View.ALPHA,
                0f,
                1f
            ).apply {
                duration = 300
                this.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animator: Animator) {
                        binding.vBackground.visibility = VISIBLE
                    }
                })
            }
            val fadeOut = ObjectAnimator.ofFloat(
                binding.vSelectedBackground,
                View.ALPHA,
                1f,
                0f
            ).apply {
                this.startDelay = 100
                duration = 100
                this.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.vSelectedBackground.visibility = GONE
                    }
                })
            }
            playTogether(fadeIn, fadeOut)
        }
        hideAnimator?.start()
    }

    private fun deselect() {
        data?.isSelected = false
        data?.count = count.toString()
        playDeselectAnimation()
        callback?.removeHelpful()
    }

    private fun adjustCount(plus: Boolean) {
        // Plus adds one and minus subtracts one; a deselect at 0 would give -1, which is clamped
        // back to 0.
        count = if (plus) count.inc() else count.dec()
        if (count < 0) {
            count = 0
        }
        setCountText(count)
    }

    private fun applyState(isSelected: Boolean) {
        updateBackground(isSelected)
        updateTextColor(isSelected)
        // The setSelected override refreshes the text color as well.
        setSelected(isSelected)
    }

    private fun updateBackground(isSelected: Boolean) {
        // Exactly one of the two backgrounds is visible.
        binding.vBackground.visibility = if (!isSelected) VISIBLE else GONE
        binding.vSelectedBackground.visibility = if (isSelected) VISIBLE else GONE
        // Restores full opacity, since a finished deselect animation leaves the selected
        // background at alpha 0.
        binding.vSelectedBackground.alpha = 1f
    }

    /**
     * Every selection change, from this class or from outside, also updates the count and thumb
     * color.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateTextColor(selected)
    }

    private fun updateTextColor(isSelected: Boolean) {
        val res = if (isSelected) {
            R.color.primary_dark
        } else {
            R.color.gray700
        }
        val color = ContextCompat.getColor(context, res)
        binding.tvCount.setTextColor(color)

        // The thumb icon takes the same color as the count text.
        binding.ivThumb.imageTintList = ColorStateList.valueOf(color)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is always the height field in pixels, whatever the parent asks; the width spec
        // passes through unchanged.
        val adjustedMeasureSpec = MeasureSpec.makeMeasureSpec(
            height, MeasureSpec.EXACTLY
        )
        super.onMeasure(widthMeasureSpec, adjustedMeasureSpec)
    }

    /**
     * Public so callers can set the label directly; the same maxCount cap applies.
     */
    fun setCountText(currentCount: Int) {
        val text = formatCount(currentCount)
        binding.tvCount.text = text
    }
}
