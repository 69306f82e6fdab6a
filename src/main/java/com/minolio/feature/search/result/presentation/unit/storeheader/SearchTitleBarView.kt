/*
 * Builds a search-result title bar that shows either a store logo image or a one-line title
 * between the inherited back button and button container, then colors them from a
 * StoreHeaderUiModel. setData is the entry point: it stores the model as the view's tag, sizes the
 * bar, rebuilds the buttons, picks logo or title and applies colors. A layout-change listener
 * registered in init reads that tag after every layout and recomputes horizontal margins so the
 * logo or title clears the back button and button area. Clicks on the logo or title open the URL
 * held in that child's tag.
 */
package com.minolio.feature.search.result.presentation.unit.storeheader

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.minolio.base.presentation.common.widget.component.button.LikeButton
import com.minolio.base.presentation.titlebar.GlobalTitleBarView
import com.minolio.base.presentation.titlebar.widget.TitleBarCartButton
import com.minolio.feature.search.result.data.entity.unit.storeheader.StoreHeaderItemDiData
import com.tool.component.GlobalComponent
import kotlin.math.roundToInt
import kr.co.minolio.R
import unnamed.ImageLoader
import unnamed.LoadTag as MethodReference
import unnamed.RippleUtils
import unnamed.FIT_CENTER_VERTICAL
import unnamed.StoreHeaderUiModel
import unnamed.UrlOpener
import unnamed.toPx

class SearchTitleBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GlobalTitleBarView(context, attrs, defStyleAttr) {

    /**
     * Gets the same centered, width-constrained params in init; setLogoOrText later overwrites its
     * size and horizontal bias.
     */
    val logoImage: SimpleDraweeView = SimpleDraweeView(context)
    val titleText: AppCompatTextView = AppCompatTextView(context).apply {
        setOnClickListener(::onTitleClick)
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        setEllipsize(TextUtils.TruncateAt.END)
        setMaxLines(1)
        setTextColor(ContextCompat.getColor(context, R.color.gray900))
        setGravity(Gravity.CENTER_VERTICAL)
        // Constrained to all four parent edges with constrainedWidth, so the wrap-content title
        // stays centered but is limited by the margins set in updateMarginsOnLayout and ellipsized
        // on one line.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            constrainedWidth = true
        }
    }

    init {
        logoImage.apply {
            setOnClickListener(::onLogoClick)
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                constrainedWidth = true
            }
        }

        addView(logoImage)
        addView(titleText)

        // Fires on every layout pass, so margins track the current back button and container
        // positions; the handler lives in the companion and reaches the bar through its view
        // argument.
        addOnLayoutChangeListener(::updateMarginsOnLayout)
    }

    fun setData(data: StoreHeaderUiModel) {
        // Kept as the tag so updateMarginsOnLayout can read the logo alignment; it is set before
        // the layout that setData triggers.
        tag = data
        // Store mode fixes the height at 56 through toPx, rounded; otherwise height follows
        // content. The existing params are mutated and reassigned so the change is applied.
        layoutParams = layoutParams.apply { height = if (data.isStoreMode) 56.toPx().roundToInt() else ViewGroup.LayoutParams.WRAP_CONTENT }

        setButtonList(data.origin)

        // Logo 와 title text 중 하나만 처리
        setLogoOrText(data)

        setColor(data)
    }

    private fun setButtonList(data: StoreHeaderItemDiData) {
        removeAllButtons()
        removeButton("BACK")
        // A null btnList adds nothing; CLIP and SHARE pass their extra info, other non-null names
        // are added by name, and null entries are skipped.
        data.btnList?.forEach {
            when (it) {
                "SEARCH" -> {
                    addButton("SEARCH")
                }

                "BACK" -> {
                    addButton("BACK")
                }

                "CLIP" -> {
                    addButton("CLIP", data.clipInfo)
                }

                "SHARE" -> {
                    addButton("SHARE", data.shareInfo)
                }

                else -> {
                    it?.let(::addButton)
                }
            }
        }
    }

    private fun setColor(c: StoreHeaderUiModel) {
        // A zero background color skips all coloring, including the back button and container
        // children.
        if (c.bgColor == 0) return

        // Tints at once only when the bar is laid out with no layout pending; otherwise a listener
        // waits for the next layout.
        if (ViewCompat.isLaidOut(this@SearchTitleBarView) && !isLayoutRequested) {
            setBackgroundTintList(ColorStateList.valueOf(c.bgColor))
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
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
                    // Removing itself first makes it fire once, so repeated setData calls don't
                    // leave stale listeners that reapply old colors.
                    v.removeOnLayoutChangeListener(this)
                    setBackgroundTintList(ColorStateList.valueOf(c.bgColor))
                }
            })
        }
        btnArrowBack.background = null
        RippleUtils.setRippleBackground(btnArrowBack, c.bgColor)

        // A zero tint leaves the icons as they are, while the background and ripple above are
        // already applied.
        if (c.tintColor == 0) return

        TextViewCompat.setCompoundDrawableTintList(
            btnArrowBack, ColorStateList.valueOf(c.tintColor)
        )
        (lyBtnContainer as? ViewGroup)?.let { viewGroup ->
            for (i in 0 until viewGroup.childCount) {
                val view = viewGroup.getChildAt(i)
                if (view is GlobalComponent) {
                    view.setBackgroundColor(c.bgColor)
                    TextViewCompat.setCompoundDrawableTintList(
                        view, ColorStateList.valueOf(c.tintColor)
                    )
                } else if (view is LikeButton) {
                    // Only exactly Color.WHITE selects "WHITE"; any other tint gets "CLEAR".
                    view.setButtonTint(if (c.tintColor == Color.WHITE) "WHITE" else "CLEAR")
                } else if (view is TitleBarCartButton) {
                    view.setDrawableColor(c.tintColor)
                }
            }
        }
    }

    private fun setLogoOrText(c: StoreHeaderUiModel) {
        // Both are hidden first so a view from an earlier bind does not linger; the logo wins when
        // both a logo URL and a title exist, and with neither both stay gone.
        logoImage.visibility = View.GONE
        titleText.visibility = View.GONE
        if (!c.origin.logoImgUrl.isNullOrEmpty()) {
            logoImage.visibility = View.VISIBLE
            // Holds mainUrl, which onLogoClick opens.
            logoImage.tag = c.origin.mainUrl
            logoImage.apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Sizes come from numeric strings; a missing or non-numeric value gives
                    // MATCH_PARENT (-1), which the load listener later replaces. Example: "120"
                    // gives 120 through toPx, rounded, while "auto" gives -1.
                    width = c.origin.imgWidth?.toIntOrNull()?.toPx()?.roundToInt() ?: ViewGroup.LayoutParams.MATCH_PARENT
                    height = c.origin.imgHeight?.toIntOrNull()?.toPx()?.roundToInt() ?: ViewGroup.LayoutParams.MATCH_PARENT
                    // Left pins to the start (0), right to the end (1), anything else centers
                    // (0.5); the scale type below matches so the bitmap sits on the same side.
                    horizontalBias =
                        if (c.origin.align == "left") 0.0f else if (c.origin.align == "right") 1.0f else 0.5f
                }
                hierarchy.setActualImageScaleType(
                    if (c.origin.align == "left") FIT_CENTER_VERTICAL
                    else if (c.origin.align == "right") ScalingUtils.ScaleType.FIT_END
                    else ScalingUtils.ScaleType.FIT_CENTER
                )
                ImageLoader.loadImage(
                    MethodReference(SearchTitleBarView::class.java, "setLogoOrText"),
                    700,
                    this,
                    c.origin.logoImgUrl,
                    null,
                    object : BaseControllerListener<ImageInfo>() {
                        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                            imageInfo?.let { image ->
                                val width = image.width
                                val height = image.height
                                // A zero dimension would make the ratio below divide by zero, so
                                // the layout is left unchanged.
                                if (width == 0 || height == 0) return

                                // Negative params (MATCH_PARENT or WRAP_CONTENT) are replaced by
                                // the image's own pixel size; explicit sizes are kept.
                                if (logoImage.layoutParams.width < 0 || logoImage.layoutParams.height < 0) {
                                    logoImage.layoutParams = logoImage.layoutParams.apply {
                                        if (this.width < 0) this.width = image.width
                                        if (this.height < 0) this.height = image.height
                                    }
                                }
                                // Example: a 300 by 100 image gives an aspect ratio of 3.0.
                                logoImage.aspectRatio = (width.toFloat() / height.toFloat())
                            }
                        }
                    })
            }
        } else if (!c.origin.title.isNullOrEmpty()) {
            // Reached only without a logo URL; the tag holds mainUrl for onTitleClick.
            titleText.visibility = View.VISIBLE
            titleText.tag = c.origin.mainUrl
            titleText.text = c.origin.title
        }
    }

    fun setDimView() {
        // The dim overlay is always hidden.
        findViewById<View>(R.id.vDim).visibility = View.GONE
    }

    companion object {
        // 뒤로 가기 버튼과 버튼 영역을 피하도록 로고/타이틀 여백 조정
        private fun updateMarginsOnLayout(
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
            // Any other view passed in is ignored.
            val titleBar = v as? SearchTitleBarView ?: return

            val context = titleBar.context
            val defaultMarginEdge = context.resources.getDimensionPixelSize(R.dimen.edge)
            // start is the back button's right edge when visible, else 0; end is the distance from
            // the container's left edge to the bar's right edge.
            val start = (if (titleBar.btnArrowBack.visibility == View.VISIBLE) titleBar.btnArrowBack.right else 0)
            val end = titleBar.width - titleBar.lyBtnContainer.left
            // Using the largest value on both sides keeps centered content symmetric. Example:
            // width 1080, back button right 120, container left 900, edge 48 give start 120, end
            // 180 and margin 180 per side.
            val margin = maxOf(start, end, defaultMarginEdge)

            titleBar.titleText.apply {
                val lp = layoutParams as ConstraintLayout.LayoutParams
                lp.leftMargin = margin
                lp.rightMargin = margin
                layoutParams = lp
            }
            titleBar.logoImage.apply {
                val lp = layoutParams as ConstraintLayout.LayoutParams
                // The tag is null before setData, so align is null and the centered branch is
                // used.
                val c = titleBar.tag as? StoreHeaderUiModel
                when (c?.origin?.align) {
                    "left" -> {
                        // A left-aligned logo clears only the back-button side, plus 8 through
                        // toPx; e.g. start 120 and edge 48 give 120 plus that offset.
                        lp.leftMargin = 8.toPx().roundToInt() + maxOf(start, defaultMarginEdge)
                        lp.rightMargin = 0
                    }

                    "right" -> {
                        lp.leftMargin = 0
                        // Mirrors the left case, clearing only the button container plus 8 through
                        // toPx.
                        lp.rightMargin = 8.toPx().roundToInt() + maxOf(end, defaultMarginEdge)
                    }

                    else -> {
                        lp.leftMargin = margin
                        lp.rightMargin = margin
                    }
                }
                layoutParams = lp
            }
        }

        /**
         * Opens the clicked view's tag as a string; a tag that is not a String passes null.
         */
        private fun onLogoClick(v: View) = UrlOpener.openUrl(v.tag as? String)

        private fun onTitleClick(v: View) = UrlOpener.openUrl(v.tag as? String)
    }
}
