package com.minolio.base.presentation.common.dialog.custom.card

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Span sizes of the card register grid: every card takes one cell, so two cards share a row.
 */
class CardSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = 1
}
