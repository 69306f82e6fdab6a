/*
 * Draws an add-to-cart button that, when clicked, turns off clicking, runs the caller's listener
 * and then plays an on animation showing the checked cart icon, which chains into an off animation
 * that turns clicking back on. A state list chooses the icon, and a circular progress drawable and
 * an animation mutex are handed to the progress and animation callbacks through the getI…
 * overrides. onHideProgress hides the icon when progress finishes normally, and the on animation's
 * start shows it again. Each attach stores a freshly generated id as a view tag, so an animation
 * queued under an earlier attach is skipped.
 */
package com.minolio.base.presentation.common.widget.component.button

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.minolio.base.presentation.common.widget.component.ButtonComponent
import unnamed.AnimationMutex as AnimationSpec
import unnamed.AnimationCallbacks
import unnamed.ButtonBackgroundType as BackgroundType
import kr.co.minolio.R
import unnamed.ButtonCornerType as CornerType
import unnamed.ProgressCallbacks
import unnamed.ButtonSize
import unnamed.ViewIds

class CartButton : ButtonComponent, AnimationCallbacks,
        ProgressCallbacks.Visibility,
        ProgressCallbacks.Tint {

    /**
     * States are matched in order and the first match wins, so a disabled button shows the plain
     * cart even when selected, and the wildcard must stay last as the fallback.
     */
    private val backgroundDrawable =
        StateListDrawable().apply {
            // mutate() gives each icon its own drawable state, so the alpha changes below don't
            // reach other users of the same resource.
            addState(
                intArrayOf(-android.R.attr.state_enabled),
                AppCompatResources.getDrawable(context, R.drawable.svg_cart)?.mutate()
            )
            addState(
                intArrayOf(android.R.attr.state_selected),
                AppCompatResources.getDrawable(context, R.drawable.svg_cart_check)?.mutate()
            )
            addState(
                StateSet.WILD_CARD,
                AppCompatResources.getDrawable(context, R.drawable.svg_cart)?.mutate()
            )
        }

    private val progressDrawable =
        CircularProgressDrawable(context).apply {
            setColorSchemeColors(ContextCompat.getColor(context, R.color.primary))
            // The 2 dp stroke is converted to pixels, so at density 3.0 it is 6 px.
            strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2.0f,
                resources.displayMetrics
            )
            arrowEnabled = false
        }

    /**
     * Shared by the click handler and onDetachedFromWindow, which releases it so a pending lock
     * does not outlive the attachment.
     */
    private val mutex = AnimationSpec()

    override fun getComponent(): ButtonComponent = this
    override fun getIOriginalDrawable(): Drawable = backgroundDrawable
    override fun getIProgressDrawable(): CircularProgressDrawable = progressDrawable

    override fun getIMutex(): AnimationSpec = mutex

    private val offAnimSet: AnimationSet
    private val onAnimSet: AnimationSet

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
        setCompoundDrawables(backgroundDrawable, null)

        clipChildren = false
        clipToPadding = false

        contentDescription = context.resources.getString(R.string.accessibility_cart)

        // The hold ends 1000 ms after the set starts (350 ms offset plus 650 ms), so the set lasts
        // at least that long.
        onAnimSet = getCoreOnAnimSet()
                .apply {
                    // Keeps the checked icon visible for a while before the off animation starts
                    addAnimation(
                        AlphaAnimation(1.0f, 1.0f).apply {
                            startOffset = 350L
                            duration = 650L
                        }
                    )
                }
                .apply {
                    setAnimationListener(
                        object : Animation.AnimationListener {
                            override fun onAnimationStart(p0: Animation?) {
                                // Selecting the view swaps in the checked icon, and alpha 255
                                // undoes the alpha 0 that onHideProgress sets after a successful
                                // load.
                                isSelected = true
                                backgroundDrawable.alpha = 255
                            }
                            override fun onAnimationEnd(p0: Animation?) {
                                isSelected = false
                                // offAnimSet is read only here, when the on animation ends, by
                                // which time the constructor has already assigned it.
                                vComponent.startAnimation(offAnimSet)
                            }
                            override fun onAnimationRepeat(p0: Animation?) {}
                        }
                    )
                }

        offAnimSet = getCoreOffAnimSet()
                .apply {
                    setAnimationListener(
                        object : Animation.AnimationListener {
                            override fun onAnimationStart(p0: Animation?) {}
                            override fun onAnimationEnd(p0: Animation?) {
                                // Clicking comes back only if a listener is set, which closes the
                                // loop opened by isClickable = false in the click handler.
                                isClickable = hasOnClickListeners()
                            }
                            override fun onAnimationRepeat(p0: Animation?) {}
                        }
                    )
                }
    }

    fun initAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(
                attrs,
                R.styleable.CartButton,
        ).also {
            readSize(it, R.styleable.CartButton_bc_size, ButtonSize.M)
            readBackgroundType(it, R.styleable.CartButton_bc_backgroundType, BackgroundType.Default)
            readCornerType(it, R.styleable.CartButton_bc_cornerType, CornerType.Default)
            setBackgroundColor(it.getColor(R.styleable.CartButton_android_background, Color.TRANSPARENT))

            // Maps the integer attribute to a tint name, so 0 gives CLEAR, 1 gives WHITE, and any
            // other value, such as 5, gives GRAY.
            it.getInteger(R.styleable.CartButton_offButtonTint, 0).also { type ->
                setButtonTint(
                    when (type) {
                        0 -> "CLEAR"
                        1 -> "WHITE"
                        else -> "GRAY"
                    }
                )
            }
        }.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new id on every attach makes any id captured by a click before a detach stop matching.
        setTag(ViewIds.id, View.generateViewId())
        isSelected = false
        // The on animation that would restore the icon is skipped after a re-attach.
        backgroundDrawable.alpha = 255
        isClickable = hasOnClickListeners()
    }

    override fun onDetachedFromWindow() {
        // Clearing the animation first stops the on-to-off chain from going on while the view is
        // detached.
        vComponent.clearAnimation()
        mutex.releaseCoroutine()
        setCompoundDrawables(backgroundDrawable, null)
        progressDrawable.stop()
        super.onDetachedFromWindow()
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener {
            // Clicks are turned off before the listener runs, so repeated taps are ignored until
            // the off animation ends or progress is aborted.
            isClickable = false
            listener?.onClick(it)
            // The attach id is captured before taking the lock, so the check inside compares
            // against the attachment that was current at click time.
            val id = getTag(ViewIds.id)
            mutex.withLock {
                // Skip the animation if the view was detached or re-attached in the meantime
                if (isAttachedToWindow && id == getTag(ViewIds.id)) {
                    vComponent.startAnimation(onAnimSet)
                }
            }
        }
    }

    override fun onHideProgress(abort: Boolean) {
        // On a normal finish the icon goes transparent until onAnimSet starts, while on abort no
        // animation here turns clicking back on, so it is restored directly.
        if (!abort) {
            backgroundDrawable.alpha = 0
        } else {
            isClickable = hasOnClickListeners()
        }
    }
}
