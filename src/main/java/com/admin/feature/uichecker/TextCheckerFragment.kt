package com.admin.feature.uichecker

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
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.util.TypedValue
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
import unnamed.FontResourceIds
import unnamed.FragmentStackManager2 as FragmentStackManager
import unnamed.MallManager
import unnamed.ViewZoomHandler
import unnamed.concatString
import unnamed.getActionBarHeight
import unnamed.DensityUtils.getStatusBarHeight
import unnamed.toPx
import unnamed.getFragmentActivity

class TextCheckerFragment: AbstractGlobalCustomFragment<ViewBinding>() {
    companion object {
        fun newInstance(): TextCheckerFragment {
            return TextCheckerFragment().apply { arguments = BaseFragment.createBundle(MallManager.getTopDisplayMall()) }
        }
        private fun TextCheckerFragment.createOverlay(): OverlayView { return OverlayView(requireContext()) }

        private fun TextCheckerFragment.createRootLayout(): View {
            val context: Context = requireContext()
            return FrameLayout(context).apply {
                setBackgroundColor(Color.WHITE)
                isClickable = true
                addView(this@createRootLayout.overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // 확대 축소
                ViewZoomHandler(this@createRootLayout.overlay).setMaxScale(8f)
            }
        }
    }

    override var viewModel: GlobalViewModel? = null
    override var recyclerView: RecyclerView? = null
    /**
     * Created on first use in createRootLayout, so the view added to the layout is the same one
     * onViewCreated later fills.
     */
    val overlay: OverlayView by lazy { createOverlay() }

    override fun onCreateBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewBinding = ViewBinding { createRootLayout() }
    override fun onCreateEnterAnimation(mutex: AnimationMutex) {}
    override fun onCreateExitAnimation(): AnimatorSet? { return null }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // back 스택에서 이전(=바로 위) 프래그먼트의 view 를 뷰어에 설정
        (FragmentStackManager.getTopBelowFragmentInStack(getFragmentActivity()) as? BaseFragment)?.backFragment?.view?.let { overlay.setTargetView(it) }
    }

    // 텍스트 객체 정보를 저장 할 데이터 클래스
    data class TextArea(val view: TextView, val bounds: Rect, val textColor: String, val textSize: String)

    // 대상 화면의 스냅샷 위에 텍스트 영역과 크기/색상 정보를 그리는 뷰
    inner class OverlayView(context: Context): View(context) {
        private var targetView: View? = null
        private var snapshot: Bitmap? = null

        private val minTextSize = 4f
        private val labelTextSize = 24f
        private val textBounds = Rect()  // 텍스트 크기 계산용 Rect
        private val textAreas = mutableListOf<TextArea>()

        // 화면에 사각형 바운딩 rect 을 그리기 위한 페인트
        private val boxPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = 0.5f.toPx(context = context).toFloat()
            color = Color.GREEN
        }
        // 화면에 그릴 텍스트 정보의 폰트 페인트
        private val textPaint = Paint().apply {
            color = Color.WHITE
            isAntiAlias = true
            textSize = 24f
            textAlign = Paint.Align.LEFT
            typeface = ResourcesCompat.getFont(context, FontResourceIds.gothic_base)
        }
        // 화면에 그릴 텍스트 정보의 채우는 페인트
        private val backgroundPaint = Paint().apply {
            // Alpha 150 of 255 keeps the snapshot visible under the labels.
            color = Color.argb(150, 0, 0, 0)
            style = Paint.Style.FILL
        }

        private val labelRect = RectF()

        init {
            isClickable = false
            isFocusable = false
        }

        private fun formatAbsoluteSize(view: View, displayMetrics: DisplayMetrics, absoluteSizeSpan: AbsoluteSizeSpan): String {
            return if (absoluteSizeSpan.dip) "${absoluteSizeSpan.size}dp" else "${absoluteSizeSpan.size.div(displayMetrics.scaledDensity).roundToInt()}sp"
        }
        private fun formatForegroundColor(foregroundColorSpan: ForegroundColorSpan): String {
            return foregroundColorSpan.foregroundColor.toHexColor()
        }
        // 레이아웃 계층을 순회하면서 텍스트 객체 수집
        private fun collectTextAreas(view: View) {
            val locationRect = Rect()
            if (view is TextView) {
                if (view.visibility == GONE) return
                // A TextView is not a ViewGroup, so these early returns never skip any children.
                if (view.parent is ButtonComponent || view.parent is LabelComponent || view.parent is ChipComponent || view.parent is InputChipComponent) return
                // Views that are off screen or fully clipped are left out; the rect is in window
                // coordinates.
                if (!view.getGlobalVisibleRect(locationRect)) return
                // 상태바 높이 + 액션바 높이 구하기
                val statusBarHeight = getStatusBarHeight(view.context)
                // Without an activity context, only the status bar height is subtracted.
                val toolbarHeight = SsgApplication.sActivityContext?.getActionBarHeight() ?: 0
                // 두 높이값의 전체 값만큼 상단 y 좌표를 지워서 콘텐츠 영역 높이의 top 부분을 동일하게 맞춰줌
                val y = statusBarHeight + toolbarHeight
                // Only the vertical position is shifted; left and right stay in window
                // coordinates.
                locationRect.top -= y
                locationRect.bottom -= y
                val displayMetrics = view.resources.displayMetrics
                val spannable = view.text as? Spanned
                // textSizeUnit exists only from API 30; older devices always report sp, e.g. 42px
                // at scaledDensity 3 shows as "14sp".
                val sizeValues = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) view.textSizeUnit.run {
                    when (this) {
                        TypedValue.COMPLEX_UNIT_DIP -> { "${view.textSize.div(displayMetrics.density).roundToInt()}dp" }
                        TypedValue.COMPLEX_UNIT_SP -> { "${view.textSize.div(displayMetrics.scaledDensity).roundToInt()}sp" }
                        else -> { "${view.textSize.roundToInt()}px" }
                    }
                } else { "${view.textSize.div(displayMetrics.scaledDensity).roundToInt()}sp" }).run { arrayListOf(this).also { arrays -> collectSpanValues(spannable, AbsoluteSizeSpan::class.java, arrays) { formatAbsoluteSize(view, displayMetrics, it) } } }

                // defaultColor is the colour for the default state, not the state the view is
                // currently in.
                val colorValues = view.textColors.defaultColor.toHexColor().run { arrayListOf(this).also { arrays -> collectSpanValues(spannable, ForegroundColorSpan::class.java, arrays) { formatForegroundColor(it) } } }
                val textArea = TextArea(view, locationRect, concatString(colorValues.joinToString(", ")), sizeValues.joinToString(", "))
                textAreas.add(textArea)
            }
            if (view is ViewGroup) view.children.forEach { collectTextAreas(it) }
        }
        private fun Int.toHexColor(): String {
            // toHexString gives eight digits only when the alpha byte is nonzero, so padStart
            // restores them before the alpha byte is dropped, e.g. 0x80FF0000 becomes "ff0000" and
            // 0x00FF0000 also becomes "ff0000".
            val hexCodeColor = this.toHexString().padStart(8, '0').substring(2).lowercase()
            // Infix calls bind left to right, so this is (this shr 24) and 0xFF; the mask removes
            // the sign bits the arithmetic shift copies in.
            val alphaValue = this shr 24 and 0xFF
            // Alpha shows only when not fully opaque, e.g. 128 gives " (50.2%)"; the fixed locale
            // keeps the decimal point as a dot.
            val alphaPercent = if (alphaValue < 255) " (%.1f%%)".format(Locale.KOREAN, alphaValue * 100f / 255) else ""
            return "#$hexCodeColor$alphaPercent"
        }
        // 여러개의 IntRange 를 정렬하고 겹치거나 연속된 구간을 병합해서 반환하는 함수(spannable 객체에 중복된 값을 가질수도 있으니(연속적) 이를 핸들링하기 위함)
        private fun mergeRanges(ranges: List<IntRange>): List<IntRange> {
            // 넘어온 구간이 없을 때
            if (ranges.isEmpty()) return emptyList()
            // IntRange 의 first(시작) 순서대로 오름차순 정렬
            val sorted = ranges.sortedBy { it.first }
            // 최종 결과를 저장할 리스트, 첫번째 구간을 일단 current 로 설정
            val merged = mutableListOf<IntRange>()
            var current = sorted.first()
            for (i in 1 until sorted.size) {
                val next = sorted[i]
                // 만약 현재 구간 range의 끝(last)과 다음 구간 range 의 시작(first)이 연속되거나 겹치면 병합
                if (current.last + 1 >= next.first) {
                    // current.last 와 next.last 중 큰 값까지를 하나의 range 로 병합
                    current = IntRange(current.first, maxOf(current.last, next.last))
                }
                // 겹치거나 연속되지 않은 경우, current 를 merged 리스트에 추가하고 current 를 next 로 재할당
                else {
                    merged.add(current)
                    current = next
                }
            }
            merged.add(current)
            return merged
        }
        // 일반화 함수: Span 클래스와 값 추출 방법을 받아서 value 목록 수집
        private fun <Span, Output> collectSpanValues(spannable: Spanned?, span: Class<Span>, outputs: MutableList<Output>, getOutput: (Span) -> Output) {
            // Plain text keeps only the view-level value.
            if (spannable == null) return
            // 스팬 정보 지정 및 스팬 스판 객체 설정(등록된 하나 또는 여러개의 스팬 정보, 전체 텍스트에 스판 설정이 되어 있다면 스팬 객체는 1개)
            val spans = spannable.getSpans(0, spannable.length, span)
            if (spans.isEmpty()) return
            // 전체 텍스트에 스팬이 설정 되어 있는지 검사
            val hasSpanOnWholeSpan = spans.any { spannable.getSpanStart(it) == 0 && spannable.getSpanEnd(it) == spannable.length }
            // 스팬 정보를 저장할 리스트(유효하지 않은 스팬 위치(첫번째 글자를 -1 로 지정한다던가 등 시작위치가 끝위치보다 위에있다던가))
            val ranges = spans.mapNotNull {
                val start = spannable.getSpanStart(it)
                val end = spannable.getSpanEnd(it)
                // getSpanStart and getSpanEnd return -1 for a span that is no longer attached, so
                // such spans and reversed or out-of-length positions are dropped; the end is
                // exclusive, so a span ending at length gives last = length - 1.
                if (start in 0..end && end <= spannable.length) start until end else null
            }
            val merged = mergeRanges(ranges)
            // Spans 0..4 and 5..9 on a 10-character text merge to 0..9, so no character uses the
            // view's own value even though no single span covers the whole text.
            val isFullyCovered = merged.size == 1 && merged[0].first == 0 && (merged[0].last == spannable.length - 1)
            // The first entry is the view-level value; it is dropped only when spans cover every
            // character, so the label lists just the span values.
            if (hasSpanOnWholeSpan || isFullyCovered) { outputs.clear() }
            spans.forEach { span ->
                val value = getOutput(span)
                // Duplicate values are skipped, so the label keeps first-seen order with the base
                // value first when it survives.
                if (!outputs.contains(value)) {
                    outputs.add(value)
                }
            }
        }
        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            // 배경을 스냅샷으로 그리기
            snapshot?.let { canvas.drawBitmap(it, 0f, 0f, null) }

            // 1. 텍스트 박스 (사각형) 모두 그리기
            textAreas.forEach { area ->
                canvas.drawRect(area.bounds, boxPaint)
            }

            // 2. 라벨 텍스트 모두 그리기
            textAreas.forEach { area ->
                val tx = area.textSize
                val cl = area.textColor
                val view = area.view
                val padding10f = 10f  // 라벨 여백

                // Gravity is compared as a whole value, so combined flags such as START or
                // CENTER_VERTICAL fall to LEFT.
                val g: Paint.Align = when (view.gravity) {  // 중력 값
                    Gravity.LEFT, Gravity.START -> { Paint.Align.LEFT }
                    Gravity.CENTER -> { Paint.Align.CENTER }
                    Gravity.RIGHT, Gravity.END -> { Paint.Align.RIGHT }
                    else -> { Paint.Align.LEFT }
                }
                val availableWidth = area.bounds.width() - padding10f * 2  // 가로 여백
                val availableHeight = area.bounds.height() - padding10f * 2  // 세로 여백
                val defaultSize = textPaint.textSize

                // 폰트 사이즈 조정
                var size = defaultSize
                run lit@ {
                    // Shrinks by 1px from the default 24 until both lines fit the width and 2.5
                    // line heights fit the height, e.g. a 28px line needs 70px plus 20px padding,
                    // so a box at least 90px tall.
                    while (size >= minTextSize) {
                        textPaint.textSize = size
                        val f = textPaint.fontMetricsInt
                        val lh = f.descent - f.ascent
                        val h1 = lh * 2 + lh * 0.5f
                        // 텍스트 가로 모음에서 가장 긴 넓이
                        textPaint.getTextBounds(tx, 0, tx.length, textBounds)
                        val l1 = textBounds.width()
                        textPaint.getTextBounds(cl, 0, cl.length, textBounds)
                        val l2 = textBounds.width()
                        if (maxOf(l1, l2) <= availableWidth && h1 <= availableHeight) { return@lit }
                        size--
                        if (size < minTextSize) { size = minTextSize; return@lit }
                    }
                }
                textPaint.textSize = size

                val metrics = textPaint.fontMetricsInt
                val lineHeight = metrics.descent - metrics.ascent
                // Two lines plus a half-line gap between them.
                val totalHeight = lineHeight * 2 + lineHeight / 2f
                val centerY = area.bounds.centerY()
                // ascent is negative, so subtracting it moves the first baseline down from the top
                // of the block, which is centred on the box.
                val lineY1 = centerY - totalHeight / 2f - metrics.ascent
                // The second baseline is one and a half lines below the first, leaving the
                // half-line gap.
                val lineY2 = lineY1 + lineHeight + lineHeight / 2f
                // 텍스트 가로 모음에서 가장 긴 넓이
                textPaint.getTextBounds(tx, 0, tx.length, textBounds)
                val l1 = textBounds.width()
                textPaint.getTextBounds(cl, 0, cl.length, textBounds)
                val l2 = textBounds.width()
                val maxLineWidth = maxOf(l1, l2)
                // 정렬에 따라 X좌표 계산
                val x = when (g) {
                    Paint.Align.LEFT -> { area.bounds.left + padding10f }
                    // textAlign stays LEFT, so centring is done by starting the text half the
                    // widest line left of centre.
                    Paint.Align.CENTER -> { area.bounds.centerX() - maxLineWidth / 2f }
                    Paint.Align.RIGHT -> { area.bounds.right - padding10f }
                }
                val bgTop = centerY - totalHeight / 2f - padding10f
                val bgBottom = centerY - totalHeight / 2f + totalHeight + padding10f
                // 배경 rect 의 가로 시작 및 끝 위치 값
                when (g) {
                    Paint.Align.LEFT -> labelRect.set(area.bounds.left + padding10f, bgTop, area.bounds.left + padding10f + maxLineWidth + padding10f * 2, bgBottom)
                    Paint.Align.CENTER -> labelRect.set(area.bounds.centerX() - (maxLineWidth / 2f + padding10f), bgTop, area.bounds.centerX() + (maxLineWidth / 2f + padding10f), bgBottom)
                    Paint.Align.RIGHT -> labelRect.set(area.bounds.right - padding10f - maxLineWidth - padding10f * 2, bgTop, area.bounds.right - padding10f, bgBottom)
                }

                // 3. 배경 사각형 그리기
                canvas.drawRect(labelRect, backgroundPaint)

                // 텍스트 그리기
                canvas.drawText(tx, x, lineY1, textPaint)
                canvas.drawText(cl, x, lineY2, textPaint)

                // 페인트 크기 복원(다음 루프 계산)
                textPaint.textSize = defaultSize
            }
        }
        /**
         * Every action returns true, so the overlay receives the whole gesture.
         */
        override fun onTouchEvent(event: MotionEvent): Boolean { return true }  // 이 뷰는 리스너 통과 막아줌
        fun setTargetView(view: View) {
            // 현재 클래스의 targetView 변수는 현재 프래스먼트 하위으로 쌓인 스택의 바로 하위 프래그먼트의 view
            targetView = view
            // 그 프래그먼트의 view 을 비트맵으로 전환
            snapshot = targetView?.drawToBitmap()
            // 바로 하위 프래그먼트의 스택의 텍스트 뷰에 텍스트 정보들 넣음
            textAreas.clear()
            collectTextAreas(view)
            invalidate()
        }
    }

}
