/*
 * Bottom text button that slides in and out rather than switching visibility at once.
 * setVisibility runs a 100 ms TranslateAnimation over the view's measured height plus its bottom
 * margin. The real visibility change goes through setSuperVisibility, at the start of a show or
 * the end of a hide. isEnabled is false while an animation runs.
 */
package com.minolio.base.presentation.csbot.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import kr.co.minolio.R

class CSBottomBtn @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setBackgroundResource(R.drawable.a_ssgtalk_chat_bottom)
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Bypasses the override so the animation listeners can change visibility without starting
     * another animation.
     */
    private fun setSuperVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }

    override fun setVisibility(visibility: Int) {
        // A call asking for the current visibility is dropped. So is a call made while the button
        // is disabled, including mid-animation, and the visibility then stays unchanged.
        if (this.visibility != visibility) {
            if (isEnabled) {
                val anim = if (visibility == VISIBLE) {
                    val bottomMargin =
                        (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                    // For example, a measured height of 48 px and a bottom margin of 16 px start
                    // the slide 64 px below, fully out of view.
                    val from = (measuredHeight + bottomMargin).toFloat()
                    TranslateAnimation(0f, 0f, from, 0f).apply {
                        duration = 100
                        setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationRepeat(animation: Animation?) {}
                            override fun onAnimationEnd(animation: Animation?) {
                                setEnabled(true)
                            }

                            override fun onAnimationStart(animation: Animation?) {
                                setEnabled(false)
                                // The view becomes visible when the slide starts, so the movement
                                // can be seen.
                                setSuperVisibility(visibility)
                            }
                        })
                        // fillBefore keeps the start offset applied, so the view does not flash in
                        // its final place before the first frame.
                        fillBefore = true
                        isFillEnabled = true
                    }
                } else {
                    val bottomMargin =
                        (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                    val to = (measuredHeight + bottomMargin).toFloat()
                    TranslateAnimation(0f, 0f, 0f, to).apply {
                        duration = 100
                        setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationRepeat(animation: Animation?) {}
                            override fun onAnimationEnd(animation: Animation?) {
                                setEnabled(true)
                                // The view is hidden only after the slide. Clearing the text goes
                                // through setText, which also resets contentDescription.
                                setSuperVisibility(visibility)
                                text = ""
                            }

                            override fun onAnimationStart(animation: Animation?) {
                                setEnabled(false)
                            }
                        })
                        // fillAfter holds the off-screen offset after the hide ends.
                        fillAfter = true
                        isFillEnabled = true
                    }
                }
                startAnimation(anim)
            }
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // Empty or null text leaves just the string resource. Otherwise the text and a fixed
        // phrase come before it.
        contentDescription = (if (text.isNullOrEmpty()) "" else "$text 확인을 위해") + context.getString(
            R.string.accessibility_ssgtalk_down_scroll
        )
    }
}
