/*
 * Shows a frozen snapshot of the screen under this fragment and marks the TextViews found on it
 * with their text size and colour. updateTargetView takes the view of the fragment below in the
 * stack and passes it to OverlayView.setTargetView. That method captures a bitmap and walks the
 * view tree once, filling the areas list. onDraw then paints the snapshot, a green box for each
 * area, and a two-line label on a dark translucent backing, shrinking the label font until it fits
 * the box. The overlay consumes all touches and sits inside a white FrameLayout that has a zoom
 * helper attached.
 */
package com.admin.feature.text

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.environs.SsgApplication
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.minolio.base.presentation.BaseFragment
import com.melvetix.vm.GlobalViewModel
import com.tool.component.ButtonComponent
import com.tool.component.ChipComponent
import com.tool.component.InputChipComponent
import com.tool.component.LabelComponent

import java.util.Locale

import kotlin.math.roundToInt

import okhttp3.internal.toHexString

import unnamed.AnimationMutex
import unnamed.MallManager as DisplayMallStore
import kr.co.minolio.R
import unnamed.FragmentStackManager2 as FragmentStackUtils
import unnamed.DensityUtils as ScreenUtils
import unnamed.ViewZoomHandler as ZoomHelper
import unnamed.toPx
import unnamed.getFragmentActivity

class TextCheckerFragment : AbstractGlobalCustomFragment<ViewBinding>() {
    /**
     * Created lazily on first access, which happens in onCreateBindView; requireContext throws if
     * the fragment is not attached at that point.
     */
    val overlay: OverlayView by lazy { OverlayView(requireContext()) }
    override val recyclerView: RecyclerView? = null
    override val viewModel: GlobalViewModel? = null

    /**
     * One measured TextView: bounds are in overlay coordinates, and textColor and textSize are the
     * ready-made label strings drawn in onDraw.
     */
    data class TextArea(
        val view: TextView,
        val bounds: Rect,
        val textColor: String,
        val textSize: String
    )

    /**
     * Holds the snapshot and the collected areas; setTargetView must run before onDraw has
     * anything beyond an empty canvas to show.
     */
    inner class OverlayView(context: Context) : View(context) {
        private var targetView: View? = null
        private var snapshot: Bitmap? = null
        /**
         * Paint text sizes are in pixels, so labels start at 24px and never shrink below 4px.
         */
        private val minTextSize = 4f  // 최소 텍스트 크기
        private val defaultTextSize = 24f
        private val tempRect = Rect()
        private val boxPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = 0.5f.toPx(context = context)
            // Left as 0.5 converted through toPx, so the outline keeps the same physical thickness
            // across screen densities.
            color = 0xFF00FF00.toInt() // Green
        }
        
        private val textPaint = Paint().apply {
            color = Color.WHITE
            isAntiAlias = true
            textSize = defaultTextSize
            textAlign = Paint.Align.LEFT
            typeface = ResourcesCompat.getFont(context, R.font.gothic_base)
        }
        
        private val backgroundPaint = Paint().apply {
            // Alpha 150 of 255, so the snapshot stays faintly visible behind each label.
            color = Color.argb(150, 0, 0, 0) // 반투명 검은색
            style = Paint.Style.FILL
        }
        
        private val areas = mutableListOf<TextArea>()
        /**
         * Reused for every label background so onDraw allocates no RectF per area.
         */
        private val labelRect = RectF()

        init {
            isClickable = false
            isFocusable = false
        }

        /**
         * Depth-first walk that appends one TextArea per qualifying TextView and then recurses
         * into ViewGroup children.
         */
        private fun collectTextAreas(view: View) {
            // A fresh Rect per call is required because it is stored as the area's bounds; reusing
            // the tempRect field would make every area share, and end up with, the last rectangle.
            val tempRect = Rect()

            if (view is TextView) {
                if (view.visibility == View.GONE) return

                val parentView = view.parent
                // Text inside these components is skipped, and the early return also ends this
                // call for that view.
                if (parentView is ButtonComponent
                    || parentView is LabelComponent
                    || parentView is ChipComponent
                    || parentView is InputChipComponent) {
                    return
                }

                // getGlobalVisibleRect returns false when the view is fully clipped or off screen,
                // so such text gets no box.
                if (!view.getGlobalVisibleRect(tempRect)) return

                val statusBarHeight = ScreenUtils.getStatusBarHeight(view.context)
                val actionBarHeight = SsgApplication.sActivityContext?.let { ScreenUtils.getActionBarHeight(it) }
                    ?: 0

                // Moves the screen rectangle up by status bar plus action bar height; the action
                // bar part counts as 0 when sActivityContext is null.
                tempRect.top -= statusBarHeight + actionBarHeight
                tempRect.bottom -= statusBarHeight + actionBarHeight

                // TextView.textSize is in pixels; for example, 48px at density 3 is reported as
                // "16dp", or as "16sp" at scaledDensity 3.
                val textSizeInSp = view.textSize
                val displayMetrics = view.resources.displayMetrics
                val formattedTextSize =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        when (view.textSizeUnit) {
                            android.util.TypedValue.COMPLEX_UNIT_DIP ->
                                "${(textSizeInSp / displayMetrics.density).roundToInt()}dp"

                            android.util.TypedValue.COMPLEX_UNIT_SP ->
                                "${(textSizeInSp / displayMetrics.scaledDensity).roundToInt()}sp"

                            else -> "${textSizeInSp.roundToInt()}px"
                        }
                    } else {
                        "${(textSizeInSp / displayMetrics.scaledDensity).roundToInt()}sp"
                    }

                val color = view.textColors.defaultColor
                // Example: 0x80FF0000 becomes "80ff0000", then "ff0000" once the alpha byte is
                // dropped; padStart keeps eight digits when alpha is below 0x10.
                val hexColorStart = color.toHexString()
                    .padStart(8, '0')
                    .substring(2)
                    .lowercase()
                val alpha = (color shr 24 and 0xFF) / 255f
                // Using the same example, alpha 128/255 gives " (50.2%)"; fully opaque colours get
                // no suffix, so the label reads "#ff0000".
                val hexColorEnd = if (alpha < 1f) String.format(Locale.KOREAN, " (%.1f%%)", alpha * 100) else ""
                val formattedHexColor = "#$hexColorStart$hexColorEnd"

                areas.add(
                    TextArea(
                        view = view,
                        bounds = tempRect,
                        textColor = formattedHexColor,
                        textSize = formattedTextSize
                    )
                )
            }

            if (view is ViewGroup) {
                view.children.forEach { child ->
                    collectTextAreas(child)
                }
            }
        }

        /**
         * Draw order matters: the snapshot goes first, then every box, then every label, so no box
         * is drawn over a label.
         */
        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)

            snapshot?.let {
                canvas.drawBitmap(it, 0f, 0f, null)
            }

            areas.forEach { area ->
                canvas.drawRect(area.bounds, boxPaint)
            }

            areas.forEach { area ->
                val textSize = area.textSize
                val textColor = area.textColor
                val labelPadding = 10f
                
                // 텍스트 정렬 정보 가져오기
                val textAlignment = when (area.view.gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
                    Gravity.LEFT -> Paint.Align.LEFT
                    Gravity.RIGHT -> Paint.Align.RIGHT
                    Gravity.CENTER_HORIZONTAL -> Paint.Align.CENTER
                    Gravity.START -> Paint.Align.LEFT
                    Gravity.END -> Paint.Align.RIGHT
                    else -> Paint.Align.LEFT
                }

                // 텍스트 크기 자동 조절을 위한 초기 텍스트 페인트 크기 저장
                val originalTextSize = textPaint.textSize
                var adjustedTextSize = originalTextSize

                // 박스의 최대 너비와 높이
                val maxWidth = area.bounds.width().toFloat() - (labelPadding * 2)
                val maxHeight = area.bounds.height().toFloat() - (labelPadding * 2)

                // 텍스트 크기 자동 조절
                while (adjustedTextSize >= minTextSize) {
                    textPaint.textSize = adjustedTextSize
                    
                    // 텍스트 높이 계산
                    val metrics = textPaint.fontMetricsInt
                    val lineHeight = metrics.descent - metrics.ascent
                    
                    // 줄 간격 포함한 전체 높이 = 2줄 + 줄 간격
                    val totalHeight = (lineHeight * 2) + (lineHeight * 0.5f)  // 2줄 + 50% 간격
                    
                    // 실제 문자열 폭 측정
                    textPaint.getTextBounds(textSize, 0, textSize.length, tempRect)
                    val textWidth = tempRect.width()
                    
                    textPaint.getTextBounds(textColor, 0, textColor.length, tempRect)
                    val textColorWidth = tempRect.width()
                    
                    val currentMaxWidth = maxOf(textWidth, textColorWidth)
                    
                    if (currentMaxWidth <= maxWidth && totalHeight <= maxHeight) {
                        break
                    }
                    
                    adjustedTextSize -= 1f
                    if (adjustedTextSize < minTextSize) {
                        adjustedTextSize = minTextSize
                        break
                    }
                }

                // 최종 조정된 텍스트 크기로 설정
                textPaint.textSize = adjustedTextSize
                
                // 텍스트 세로 중앙 정렬을 위한 계산
                val metrics = textPaint.fontMetricsInt
                val lineHeight = metrics.descent - metrics.ascent
                val spacing = lineHeight * 0.5f  // 50% 간격
                val totalHeight = (lineHeight * 2) + spacing  // 2줄 + 간격
                
                // 박스의 세로 중앙에서 시작
                val boxCenterY = area.bounds.centerY().toFloat()
                // Centres the two-line block vertically in the box.
                val startY = boxCenterY - totalHeight / 2
                
                // 텍스트 y 좌표 계산
                val firstLineBaseline = startY - metrics.ascent
                val secondLineBaseline = firstLineBaseline + lineHeight + spacing

                // x 좌표 계산
                textPaint.getTextBounds(textSize, 0, textSize.length, tempRect)
                val textWidth = tempRect.width()
                textPaint.getTextBounds(textColor, 0, textColor.length, tempRect)
                val colorWidth = tempRect.width()
                val textAreaWidth = maxOf(textWidth, colorWidth)
                
                // textPaint keeps Align.LEFT, so x is always where the text starts drawing.
                val x = when (textAlignment) {
                    Paint.Align.LEFT -> area.bounds.left.toFloat() + labelPadding
                    Paint.Align.CENTER -> area.bounds.centerX() - textAreaWidth / 2f
                    Paint.Align.RIGHT -> area.bounds.right.toFloat() - labelPadding
                }

                // 배경 사각형 계산
                val rectTop = startY - labelPadding
                val rectBottom = startY + totalHeight + labelPadding

                // 텍스트 뒤에 배경 추가 (텍스트 정렬에 따라 배경 위치 조정)
                when (textAlignment) {
                    Paint.Align.LEFT ->
                        labelRect.set(
                            area.bounds.left.toFloat() + labelPadding,
                            rectTop,
                            area.bounds.left.toFloat() + labelPadding +
                                    textAreaWidth + labelPadding * 2,
                            rectBottom
                        )

                    Paint.Align.CENTER ->
                        labelRect.set(
                            area.bounds.centerX() - (textAreaWidth / 2f + labelPadding),
                            rectTop,
                            area.bounds.centerX() + (textAreaWidth / 2f + labelPadding),
                            rectBottom
                        )

                    Paint.Align.RIGHT ->
                        labelRect.set(
                            area.bounds.right.toFloat() - labelPadding -
                                    textAreaWidth - labelPadding * 2,
                            rectTop,
                            area.bounds.right.toFloat() - labelPadding,
                            rectBottom
                        )
                }
                canvas.drawRect(labelRect, backgroundPaint)

                // 텍스트 그리기
                canvas.drawText(textSize, x, firstLineBaseline, textPaint)
                canvas.drawText(textColor, x, secondLineBaseline, textPaint)

                // 원래 텍스트 크기로 복원
                textPaint.textSize = originalTextSize
            }
        }

        /**
         * Consuming every touch keeps events from reaching the views beneath the overlay.
         */
        override fun onTouchEvent(event: MotionEvent): Boolean {
            // 터치 이벤트를 소비하여 하위 뷰로 전달되지 않도록 함
            return true
        }

        /**
         * The order matters: capture the snapshot, clear areas so repeated calls do not duplicate
         * boxes, collect, then invalidate to redraw. drawToBitmap throws if the view has not been
         * laid out.
         */
        fun setTargetView(view: View) {
            targetView = view
            snapshot = view.drawToBitmap()
            areas.clear()
            collectTextAreas(view)
            invalidate()
        }
    }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
    }

    override fun onCreateExitAnimation(): AnimatorSet? = null

    override fun onCreateBindView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ViewBinding = ViewBinding {
        FrameLayout(requireContext()).apply {
            setBackgroundColor(Color.WHITE)
            isClickable = true
            addView(
                this@TextCheckerFragment.overlay, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Attaches the zoom helper to the overlay with a maximum scale of 8.
            ZoomHelper(this@TextCheckerFragment.overlay).setMaxScale(8f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after binding, so the overlay is already in the layout when it gets its target.
        updateTargetView()
    }

    private fun updateTargetView() {
        // If the cast fails, or the back fragment or its view is null, no target is set and the
        // overlay stays empty.
        val prevFragment = FragmentStackUtils.getTopBelowFragmentInStack(getFragmentActivity()) as? BaseFragment
        prevFragment?.backFragment?.view?.let { backView ->
            overlay.setTargetView(backView)
        }
    }

    companion object {
        fun newInstance(): TextCheckerFragment {
            return TextCheckerFragment().apply {
                // The arguments bundle is built from the current top display mall.
                arguments = BaseFragment.createBundle(DisplayMallStore.getTopDisplayMall())
            }
        }
    }
}
