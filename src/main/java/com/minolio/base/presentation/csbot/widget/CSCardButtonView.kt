/*
 * Two-column grid of card buttons; a click passes the clicked item's tag to the inherited
 * callback. The same value, 7 dp converted to pixels, is given for both spacing arguments of the
 * item decoration.
 */
package com.minolio.base.presentation.csbot.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import unnamed.CardButtonAdapter
import unnamed.DisplayUtils
import unnamed.SpacingItemDecoration

class CSCardButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CSAbstractInnerRecyclerView(context, attrs, defStyleAttr) {

    /**
     * item들이 2개씩 들어가게 설정
     */
    private class CardSpanSizeLookup(private val cardButtonView: CSCardButtonView) :
        GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // The span width comes from the CardButtonAdapter. If the adapter is anything else,
            // every item spans both columns, one per row.
            return (cardButtonView.adapter as? CardButtonAdapter)?.getSpanSize(position)
                ?: 2
        }
    }

    init {
        layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = CardSpanSizeLookup(this@CSCardButtonView
            )
        }
        val spacing = DisplayUtils.dpToPx(context, 7)
        addItemDecoration(SpacingItemDecoration(spacing, spacing))
        adapter = CardButtonAdapter {
            callback?.onClickItem(it.tag)
        }
    }
}
