/*
 * Shows a rounded, shadowed message bubble that slides up into place over an anchor view and
 * slides back down to hide. show fills in the texts, records the anchor and starts a 250 ms
 * translation of lyrMessage from the height of lyMessage to 0. When the view has not been laid out
 * yet, show first waits for one layout pass. ShowAnimatorListener makes the popup visible and sets
 * the anchor's alpha to 0 when that slide starts. hide runs the reverse slide, and when it ends it
 * sets the popup to GONE and restores the anchor's alpha to 1.
 */
package com.tool.appbar.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.PaintDrawable
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.minolio.feature.template.data.entity.unit.popup.TToastPopupUnitDiData

import java.lang.ref.WeakReference

import unnamed.AppBarQuickPopupBinding
import kr.co.minolio.R
import unnamed.StringResourceIds
import unnamed.AccessibilityUtils
import unnamed.inflater
import unnamed.toPx

internal class AppBarViewQuickPopup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding: AppBarQuickPopupBinding = AppBarQuickPopupBinding.inflate(inflater, this)
    /**
     * Held weakly so the popup does not keep the anchor alive; show sets it, and both animation
     * listeners read it to switch the anchor's alpha.
     */
    var anchorView: WeakReference<View>? = null

    init {
        // Both are off so children, including the bubble with its shadow layer, may draw outside
        // their bounds.
        clipChildren = false
        clipToPadding = false

        // Layer 0 draws the shadow, with a blur of 8 and a downward offset of 2 (each passed
        // through toPx) in black_alpha20, and layer 1 draws the fill; onSizeChanged relies on this
        // order to round both layers.
        binding.lyMessage.background = LayerDrawable(
            arrayOf(
                PaintDrawable().apply {
                    paint.setShadowLayer(
                        8.toPx(context = context),
                        0f,
                        2.toPx(context = context),
                        context.getColor(R.color.black_alpha20)
                    )
                },
                GradientDrawable().apply {
                    color = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.baroquick))
                }
            )
        )
        binding.vCloseBox.setOnClickListener {
            hide()
        }

        AccessibilityUtils.setContentDescription(binding.vCloseBox, context.getString(StringResourceIds.accessibility_close_btn))
    }

    fun hide() {
        // Returns early when the popup is GONE or still INVISIBLE, so a popup whose show animation
        // has not started is never slid out.
        if (visibility != View.VISIBLE) return

        AnimatorSet().apply {
            // Slides lyrMessage down by the full height of lyMessage, for example from 0 to 120
            // for a 120-pixel bubble.
            play(ObjectAnimator.ofFloat(binding.lyrMessage, View.TRANSLATION_Y, 0f, binding.lyMessage.height.toFloat()))
            duration = 250
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // Only the end callback resets state, so the popup and the anchor's alpha are
                // restored only once the slide finishes.
                override fun onAnimationEnd(animation: Animator) {
                    visibility = View.GONE
                    anchorView?.get()?.alpha = 1f
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    /**
     * The radius is half of this view's new height, which gives fully round ends: for h = 96, both
     * layers get a radius of 48.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)


        val background = binding.lyMessage.background
        if( background is LayerDrawable ) {
            background.apply {
                (getDrawable(0) as? PaintDrawable)?.setCornerRadius(h / 2f)
                (getDrawable(1) as? GradientDrawable)?.cornerRadius = h / 2f
            }
        }

    }

    fun show(lyFloating: View,
             data:TToastPopupUnitDiData
    ) {
        binding.apply {
            // The texts are replaced even when the popup is already visible, because this happens
            // before the early return below.
            tvEmoji.text = data.subtitlNm1
            tvTitle1.text = data.maiTitleNm1
            tvTitle2.text = data.maiTitleNm2
        }


        if (visibility == View.VISIBLE) return

        // INVISIBLE keeps the popup in layout so it can be measured while hidden;
        // ShowAnimatorListener switches it to VISIBLE when the slide begins.
        visibility = View.INVISIBLE
        anchorView = WeakReference(lyFloating)

        // Animates right away only when a current layout exists; otherwise lyMessage.height might
        // not be measured yet, so the animation waits for the next layout.
        if (isLaidOut && !isLayoutRequested) {
            AnimatorSet().apply {
                play(
                    ObjectAnimator.ofFloat(
                        binding.lyrMessage,
                        View.TRANSLATION_Y,
                        binding.lyMessage.height.toFloat(), 0f
                    )
                )
                duration = 250
                addListener(ShowAnimatorListener(this@AppBarViewQuickPopup))
                start()
            }
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so the slide runs after a single layout
                    // pass only.
                    v.removeOnLayoutChangeListener(this)

                    AnimatorSet().apply {
                        play(
                            ObjectAnimator.ofFloat(
                                binding.lyrMessage,
                                View.TRANSLATION_Y,
                                binding.lyMessage.height.toFloat(), 0f
                            )
                        )
                        duration = 250
                        addListener(ShowAnimatorListener(this@AppBarViewQuickPopup))
                        start()
                    }
                }
            })
        }
    }
}
