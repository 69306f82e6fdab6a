/*
 * Base RecyclerView holding a nullable click callback that subclasses invoke with an item's data;
 * while it is null, safe-call invocations do nothing.
 */
package com.minolio.base.presentation.csbot.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

abstract class CSAbstractInnerRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var callback: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onClickItem(data: Any?)
    }
}
