/*
 * Makes each thumbnail after the first overlap its left neighbour by pulling it 4 dp to the left,
 * while the item at adapter position 0 keeps no offset.
 */
package com.minolio.base.infrastructure.pdunit.view.component

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.dpToPx

class ThumbnailSpacingDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) return

        // 썸네일이 서로 겹쳐 보이도록 음수 여백 적용
        outRect.left = context.dpToPx(-4)
    }
}
