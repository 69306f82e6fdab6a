/*
 * Adds a trend title image to the shared title bar by creating, in the constructor, a fixed-width
 * spacer and an image view between that spacer and the title bar's button container. The image is
 * positioned only through ConstraintLayout constraints that refer to the spacer's generated id and
 * to lyBtnContainer from GlobalTitleBarView, so callers need no further setup.
 */
package com.minolio.base.presentation.malltemplate.common.realtime.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.minolio.base.presentation.titlebar.GlobalTitleBarView
import unnamed.R
import unnamed.ResourceUtil.getDrawable
import unnamed.toPx
import kotlin.math.roundToInt

/**
 * 타이틀바에 트렌드 타이틀 이미지가 표시되도록 보완한 custom view
 */
class RealTimeTitleBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : GlobalTitleBarView(context, attrs, defStyleAttr) {

    private val trendImageView = AppCompatImageView(context)
    /**
     * Generated at runtime because the spacer has no XML id, and the image's leftToRight
     * constraint needs an id to refer to.
     */
    private val spacerId = View.generateViewId()

    init {
        Space(context).also {
            // A fixed 32dp-wide, full-height spacer that the trend image is anchored to on
            // its left.
            it.layoutParams = ConstraintLayout.LayoutParams(32.toPx().roundToInt(), ConstraintLayout.LayoutParams.MATCH_PARENT)
            it.id = spacerId

            addView(it)
        }

        trendImageView.also {
            it.adjustViewBounds = true
            it.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).also { param ->
                param.apply {
                    leftToRight = spacerId
                    // lyBtnContainer belongs to the superclass, which is fully constructed before
                    // this init block runs, so its id is already available here.
                    rightToLeft = lyBtnContainer.id
                    // Pinning both top and bottom to the parent centres the image vertically in
                    // the bar.
                    topToTop = ConstraintSet.PARENT_ID
                    bottomToBottom = ConstraintSet.PARENT_ID
                    // Caps the WRAP_CONTENT width at the gap between the spacer and the button
                    // container, so a wide image shrinks instead of overlapping the buttons.
                    constrainedWidth = true
                }
            }
            it.background = getDrawable(R.drawable.hm_ssg_tx_trend20_title_2)

            addView(it)
        }
    }
}
