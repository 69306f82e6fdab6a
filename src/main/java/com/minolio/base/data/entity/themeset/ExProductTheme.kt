/*
 * Applies theme data to text. LabelInfo styles either a span range or a whole TextView, and
 * UiOption and ColorInfo push size, shape and colors onto a LabelComponent or TextView. IconOption
 * sets or clears a component's side icon and tint. The TextView form keeps at most one
 * medium-weight watcher per view in a weak map, so a repeated call replaces the earlier watcher
 * instead of stacking another.
 */
package com.minolio.base.data.entity.themeset

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.widget.TextView

import java.lang.ref.WeakReference
import java.util.WeakHashMap

import androidx.core.widget.TextViewCompat

import com.minolio.base.presentation.common.widget.component.LabelComponent

import unnamed.StringUtils as ColorUtils
import unnamed.FontUtils
import unnamed.FrescoImageLoader
import unnamed.SpanUtils

/**
 * Weak keys and weak values let views and watchers be collected; the entry only lets setTheme find
 * and remove the watcher it added before.
 */
private val mediumWatchers = WeakHashMap<TextView, WeakReference<TextWatcher>>()

/**
 * 라벨 폰트 텍스트 설정
 */
fun LabelInfo.setTheme(spannable: Spannable, start: Int, end: Int, flag: Int = 2) {
    // A custom font overrides the bold and medium flags, and bold wins when both isBold and
    // isMedium are set.
    if (!isCustomFont) {
        if (isBold) {
            SpanUtils.applyBold(spannable, start, end)
        } else if (isMedium) {
            SpanUtils.applyMedium(spannable, start, end)
        }
    } else {
        SpanUtils.applyCustomFont(spannable, fontStyle, start, end)
    }
    // Size is applied only when present, and flag is passed to the span unchanged.
    fontSize?.let {
        SpanUtils.applyAbsoluteSize(spannable, it, start, end, flag)
    }
    SpanUtils.applyColor(spannable, ColorUtils.toColorIntSafe(textColor), start, end)
}

/**
 * 라벨 폰트 설정
 */
fun LabelInfo.setTheme(view: TextView?, adjustTextUnit: Int) {
    view?.let {
        // Drops the watcher a previous call attached, so restyling the same view leaves no old
        // medium re-application running.
        mediumWatchers.remove(it)?.get()?.let { w -> it.removeTextChangedListener(w) }
        if (!isCustomFont) {
            if (isMedium) {
                // The typeface stays NORMAL because medium weight is applied as a span after each
                // text change.
                it.setTypeface(null, Typeface.NORMAL)
                it.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(editable: Editable?) {
                        editable?.let { SpanUtils.applyMedium(it) }
                        it.invalidate()
                    }
                }.also { w -> mediumWatchers[it] = WeakReference(w) })
            } else {
                it.setTypeface(null, if (isBold) Typeface.BOLD else Typeface.NORMAL)
            }
        } else {
            it.setTypeface(FontUtils.getFontTypeface(fontStyle), Typeface.NORMAL)
        }
        fontSize?.let { size ->
            it.setTextSize(adjustTextUnit, size.toFloat())
        }
        // A null color or tint leaves the view's current value as it is rather than resetting it.
        if (textColor != null) {
            it.setTextColor(ColorUtils.toColorIntSafe(textColor))
        }
        if (iconTintColor != null) {
            TextViewCompat.setCompoundDrawableTintList(it, ColorStateList.valueOf(ColorUtils.toColorIntSafe(iconTintColor)))
        }
    }
}

/**
 * LabelComponent 공통 크기, 모양 설정
 */
fun UiOption.setTheme(component: LabelComponent) {
    /**
     * 라벨 크기 설정
     */
    if (component.size != size) component.size = size
    /**
     * 라벨 모양 설정
     */
    if (component.cornerType != rectStyle) component.cornerType = rectStyle
    /**
     * 라벨 배경 영역 설정
     */
    if (component.backgroundType != background) component.backgroundType = background
    /**
     * 라벨 배경 컬러 설정
     */
    component.setBackgroundColor(mainColor)
    /**
     * 라벨 텍스트 컬러 설정
     */
    component.setTextColor(textColor)
}

/**
 * 라벨 Hex Color 설정
 */
fun ColorInfo.setTheme(view: TextView) {
    view.setBackgroundColor(mainColor)
    view.setTextColor(textColor)
}

/**
 * A null or empty option clears both drawables. With no URL a local resource id is used, otherwise
 * the image loads asynchronously. The tint is then cleared or set independently of which branch
 * ran.
 */
fun IconOption?.setTheme(component: LabelComponent) {
    if (this == null || this.isEmpty) {
        component.setCompoundDrawables(null, null)
    } else if (this.iconUrl.isNullOrEmpty()) {
        if (iconDirection == IconOption.IconDirection.RIGHT) component.setCompoundDrawables(0, iconResId)
        else component.setCompoundDrawables(iconResId, 0)
    } else {
        // Only RIGHT puts the loaded drawable on the right; every other direction places it on the
        // left.
        FrescoImageLoader.loadImage(700, iconUrl, component) {
            if (iconDirection == IconOption.IconDirection.RIGHT) component.setCompoundDrawables(null, it)
            else component.setCompoundDrawables(it, null)
        }
    }
    if (this == null || this.iconTintColor.isNullOrEmpty()) {
        component.setCompoundDrawableTintList(null)
    } else {
        component.setCompoundDrawableTintList(ColorStateList.valueOf(ColorUtils.toColorIntSafe(iconTintColor)))
    }
}
