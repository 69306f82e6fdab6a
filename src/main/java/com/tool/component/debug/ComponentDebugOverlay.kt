/*
 * Draws a debug layer over custom UI components and sets up long-press dialogs that list their
 * color sets, all gated by the "DisplayBaseComponent" admin toggle. A component calls onDraw from
 * its own drawing pass. The class then fills the view's measured bounds with a per-type tint,
 * crosses it with two diagonals, adds state dots and hands reusable drawing objects to an optional
 * callback. Separately, setDebugColors or setDebugColorSet installs a long-click listener that
 * builds ColorSetDebugUiData through the companion helpers and shows
 * ComponentColorSetDebugFragment.
 */
package com.tool.component.debug

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import com.environs.SsgApplication
import com.tool.component.ButtonComponent
import com.tool.component.CheckBoxComponent
import com.tool.component.ChipComponent
import com.tool.component.IconComponent
import com.tool.component.InputChipComponent
import com.tool.component.LabelComponent
import com.tool.component.NotificationComponent
import com.tool.component.RadioButtonComponent
import okhttp3.internal.toHexString
import unnamed.AdminMenuPrefs
import unnamed.ColorSetResolver
import unnamed.DimensionUtils
import kotlin.Pair
import unnamed.UiFormatUtils

/**
 * 컴포넌트에 디버그 오버레이를 그리는 클래스
 */

class ComponentDebugOverlay @JvmOverloads constructor(
    private val colorSetLoader: ColorSetResolver<*>? = null
) {

    /**
     * Fill and stroke paints get their colors reassigned at the start of every drawing onDraw from
     * the view's type, so they keep whatever the last drawn view set.
     */
    private val backgroundPaint = Paint().apply {
        style = Paint.Style.FILL
    }

    private val strokePaint = Paint().apply {
        style = Paint.Style.STROKE
    }

    /**
     * Resolved once, on first access in onDraw, from the companion default; later draws reuse the
     * cached value.
     */
    private val dotSize: Float by lazy {
        defaultDotSize()
    }

    /**
     * Dot paints for the state indicators: greenPaint marks a state whose supplier returned true,
     * redPaint one that returned false.
     */
    private val redPaint = Paint().apply {
        color = Color.parseColor("#FF0000")
        style = Paint.Style.FILL
    }

    private val greenPaint = Paint().apply {
        color = Color.parseColor("#38761D")
        style = Paint.Style.FILL
    }


    /**
     * Handed unchanged to the onDraw callback; nothing here resets them between calls, so anything
     * the callback leaves in them carries over to the next draw.
     */
    private val drawPaint = Paint()
    private val drawPath = Path()
    private val bounds = Rect()

    /**
     * Picks a base color by the view's runtime type and passes it through
     * UiFormatUtils.toAlphaColor with factor 0.5f; the when takes the first matching branch, and
     * any view not listed falls to the last string.
     */
    private fun getComponentColor(view: View): Int {
        return UiFormatUtils.toAlphaColor(Color.parseColor(
            when (view) {
                is ButtonComponent -> "#4D00FF"
                is LabelComponent -> "#00FF11"
                is IconComponent -> "#B87E00"
                is CheckBoxComponent, is RadioButtonComponent -> "#FFEA00"
                is ChipComponent, is InputChipComponent -> "#FF7300"
                is NotificationComponent -> "#000000"
                else -> "#FFFFFF"
            }
        ), factor = 0.5f)
    }

    /**
     * The stroke color is derived from the same per-type fill color, so both always change
     * together.
     */
    private fun getComplementaryColor(view: View): Int {
        return UiFormatUtils.toComplementaryColor(getComponentColor(view))
    }

    fun onDraw(
        canvas: Canvas,
        view: View,
        isNormalSetApplied: () -> Boolean = { defaultNormalApplied() },
        isSelectedSetApplied: () -> Boolean = { defaultSelectedApplied() },
        isDisabledSetApplied: () -> Boolean = { defaultDisabledApplied() },
        isPressedSetApplied: () -> Boolean = { defaultPressedApplied() },
        onDraw: (paint: Paint, path: Path, bounds: Rect) -> Unit = drawNothing
    ) {
        // Skips all drawing, including the callback, when the toggle reads false.
        if (AdminMenuPrefs.getToggleState("DisplayBaseComponent") == true.not()) return
        backgroundPaint.color = getComponentColor(view)
        strokePaint.color = getComplementaryColor(view)
        // Measured size, not laid-out size, sets the drawing area, which starts at the canvas
        // origin; before the view is measured both are 0 and the shapes have no extent.
        val width = view.measuredWidth.toFloat()
        val height = view.measuredHeight.toFloat()

        // Draw the base rectangle
        canvas.drawRect(0f, 0f, width, height, backgroundPaint)

        // Two diagonals, corner to corner, form an X over the whole filled area.
        canvas.drawLine(0f, 0f, width, height, strokePaint)
        canvas.drawLine(width, 0f, 0f, height, strokePaint)

        // Shrinks dots on narrow views so the row stays within the width: with a cached dot size
        // of 18px and a width of 40px, 40 < 72, so each dot is 10px and three dots span 30px.
        val dotSize = if (width < this.dotSize * 4) width / 4f else this.dotSize

        // Define the small rect dimensions

        val smallRectF = RectF()

        // Dots appear only when at least one of the normal, selected or disabled suppliers returns
        // true; otherwise none are drawn. Each supplier runs once in the any check and again when
        // its dot is colored.
        arrayOf(isNormalSetApplied, isSelectedSetApplied, isDisabledSetApplied).let {
            if (it.any { sup -> sup.invoke() }) {
                it.forEachIndexed { index, sup ->
                    smallRectF.set(
                        index * dotSize,
                        0f,
                        (index + 1) * dotSize,
                        dotSize
                    )
                    canvas.drawOval(
                        smallRectF,
                        sup.invoke().let { applied -> if (applied) greenPaint else redPaint }
                    )
                }
            }
        }


        // Runs last so the callback's shapes land above the tint, diagonals and dots.
        onDraw.invoke(drawPaint, drawPath, bounds)
    }

    companion object {



        /**
         * Defaults for setDebugColors: a null array maps to an empty section, which the filter in
         * showColorsDialog drops.
         */
        private val NullNormalColorSupplier = { null as Array<Pair<String, Int?>>? }
        private val NullSelectedColorSupplier = { null as Array<Pair<String, Int?>>? }
        private val NullDisabledColorSupplier = { null as Array<Pair<String, Int?>>? }
        private val NullDisabledSelectedColorSupplier = { null as Array<Pair<String, Int?>>? }
        private val NullPressedColorSupplier = { null as Array<Pair<String, Int?>>? }
        /**
         * Invokes each supplier once and turns every name/color pair into a debug entry with the
         * color as a hex string, where a null color stays null. It then drops sections with no
         * entries and shows the fragment through the supportFragmentManager of
         * SsgApplication.sActivityContext. Every section uses styleResId 0. Returns true so the
         * long click counts as consumed.
         */
        fun showColorsDialog(
            getNormalColor: () -> Array<Pair<String, Int?>>?,
            getSelectedColor: () -> Array<Pair<String, Int?>>?,
            getDisabledColor: () -> Array<Pair<String, Int?>>?,
            getDisabledSelectedColor: () -> Array<Pair<String, Int?>>?,
            getPressedColor: () -> Array<Pair<String, Int?>>?,
            getTitle: () -> String,
            view: View,
        ): Boolean {
            val colorSetUi =
                ColorSetDebugUiData(getTitle.invoke(), colorSetList = arrayListOf(
                    ColorSetDebugItemUiData("normalColor", 0, data = getNormalColor.invoke()?.map {
                        ColorSetDebugColorUiData(it.first, it.second?.toHexString())
                    } ?: arrayListOf()),
                    ColorSetDebugItemUiData("selectedColor", 0, data = getSelectedColor.invoke()?.map {
                        ColorSetDebugColorUiData(it.first, it.second?.toHexString())
                    } ?: arrayListOf()),
                    ColorSetDebugItemUiData("disabledColor", 0, data = getDisabledColor.invoke()?.map {
                        ColorSetDebugColorUiData(it.first, it.second?.toHexString())
                    } ?: arrayListOf()),
                    ColorSetDebugItemUiData("disabledSelectedColor", 0, data = getDisabledSelectedColor.invoke()?.map {
                        ColorSetDebugColorUiData(it.first, it.second?.toHexString())
                    } ?: arrayListOf()),
                    ColorSetDebugItemUiData("pressedColor", 0, data = getPressedColor.invoke()?.map {
                        ColorSetDebugColorUiData(it.first, it.second?.toHexString())
                    } ?: arrayListOf()),
                ).filter { it.data.isNotEmpty() })

            val dialogFragment = ComponentColorSetDebugFragment.newInstance(colorSetUi)
            dialogFragment.show(SsgApplication.sActivityContext.supportFragmentManager, "ComponentColorSetDebugFragment")
            return true
        }

        /**
         * Computed through DimensionUtils.toPx from 6f; read only by the lazy dotSize.
         */
        private fun defaultDotSize(): Float {
            return DimensionUtils.toPx(6f)
        }

        /**
         * Default state suppliers for onDraw; with all of them false, no dots are drawn.
         */
        private val defaultNormalApplied = { false }
        private val defaultSelectedApplied = { false }
        private val defaultDisabledApplied = { false }
        private val defaultPressedApplied = { false }

        private val drawNothing: (Paint, Path, Rect) -> Unit = { _, _, _ -> }

        /**
         * Default set ids of 0, which showColorSetsDialog treats as no set and filters out.
         */
        private val defaultNormalSetId = { 0 }
        private val defaultSelectedSetId = { 0 }
        private val defaultDisabledSetId = { 0 }
        private val defaultPressedSetId = { 0 }

        /**
         * Builds one section per state, pairing the style resource id with the loader's debug data
         * for it, then keeps only sections whose id is not 0. Each id supplier runs twice. The
         * loader is called for every state, including those with id 0, before the filter removes
         * them.
         */
        private fun showColorSetsDialog(
            getNormalSet: () -> Int,
            colorSetLoader: ColorSetResolver<*>,
            getSelectedSet: () -> Int,
            getDisabledSet: () -> Int,
            getPressedSet: () -> Int,
            getTitle: () -> String,
            view: View
        ): Boolean {

            val colorSetUi =
                ColorSetDebugUiData(
                    getTitle.invoke(),
                    arrayListOf(
                        ColorSetDebugItemUiData(
                            "normalSet",
                            getNormalSet.invoke(),
                            colorSetLoader.getColorSet(view.context, styleResId = getNormalSet.invoke()).toDebugData()
                        ),
                        ColorSetDebugItemUiData(
                            "selectedSet",
                            getSelectedSet.invoke(),
                            colorSetLoader.getColorSet(
                                view.context,
                                styleResId = getSelectedSet.invoke()
                            ).toDebugData()
                        ),
                        ColorSetDebugItemUiData(
                            "disabledSet",
                            getDisabledSet.invoke(),
                            colorSetLoader.getColorSet(
                                view.context,
                                styleResId = getDisabledSet.invoke()
                            ).toDebugData()
                        ),
                        ColorSetDebugItemUiData(
                            "pressedSet",
                            getPressedSet.invoke(),
                            colorSetLoader.getColorSet(
                                view.context,
                                styleResId = getPressedSet.invoke()
                            ).toDebugData()
                        ),
                    ).filter { it.styleResId != 0 })

            val dialogFragment = ComponentColorSetDebugFragment.newInstance(colorSetUi)
            dialogFragment.show(SsgApplication.sActivityContext.supportFragmentManager, "ComponentColorSetDebugFragment")
            return true
        }
    }

    /**
     * Installs the long-click color-set dialog only if the toggle reads true when this is called
     * and a loader was given. The toggle is not re-read later, and any existing long-click
     * listener on the view is replaced.
     */
    fun setDebugColorSet(
        view: View,
        getTitle: () -> String,
        getNormalSet: () -> Int = defaultNormalSetId,
        getSelectedSet: () -> Int = defaultSelectedSetId,
        getDisabledSet: () -> Int = defaultDisabledSetId,
        getPressedSet: () -> Int = defaultPressedSetId
    ) {
        if (AdminMenuPrefs.getToggleState("DisplayBaseComponent") == true) {
            // Returning here also lets the lambda below use the loader as non-null.
            colorSetLoader ?: return
            view.setOnLongClickListener { me ->
                showColorSetsDialog(getNormalSet, colorSetLoader, getSelectedSet, getDisabledSet, getPressedSet, getTitle, view = me)
            }
        }
    }

    /**
     * Works like setDebugColorSet but needs no loader, since the caller supplies the name/color
     * pairs directly; states left at their null default are omitted from the dialog.
     */
    fun setDebugColors(
        view: View,
        getTitle: () -> String,
        getNormalColor: () -> Array<Pair<String, Int?>>? = NullNormalColorSupplier,
        getSelectedColor: () -> Array<Pair<String, Int?>>? = NullSelectedColorSupplier,
        getDisabledColor: () -> Array<Pair<String, Int?>>? = NullDisabledColorSupplier,
        getDisabledSelectedColor: () -> Array<Pair<String, Int?>>? = NullDisabledSelectedColorSupplier,
        getPressedColor: () -> Array<Pair<String, Int?>>? = NullPressedColorSupplier
    ) {
        if (AdminMenuPrefs.getToggleState("DisplayBaseComponent") == true) {
            // The listener passes the long-pressed view along; it replaces any long-click listener
            // already on the view.
            view.setOnLongClickListener { me ->
                showColorsDialog(getNormalColor, getSelectedColor, getDisabledColor, getDisabledSelectedColor, getPressedColor, getTitle, view = me)
            }
        }
    }

}
