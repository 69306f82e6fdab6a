/*
 * Changes FlexboxLayoutManager in one way: generateLayoutParams always builds
 * FlexboxLayoutManager.LayoutParams from the given params. Every constructor forwards its
 * arguments to the matching superclass constructor.
 */
package com.minolio.feature.product.detail.presentation.common.option.cmm.util

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager

class SafeFlexboxLayoutManager : FlexboxLayoutManager {
    // 항상 FlexboxLayoutManager.LayoutParams 로 변환해서 반환
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        return FlexboxLayoutManager.LayoutParams(lp)
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, flexDirection: Int) : super(context, flexDirection)

    constructor(
        context: Context?,
        flexDirection: Int,
        flexWrap: Int
    ) : super(context, flexDirection, flexWrap)

    /**
     * RecyclerView needs this four-argument signature to create a layout manager named in XML
     * attributes.
     */
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)
}
