/*
 * Gives every item, including the last, the same right-hand offset of 4 dp through dpToPx, and
 * leaves the other sides untouched.
 */
package com.minolio.base.infrastructure.pdunit.view.component

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.dpToPx

class ColorChipSpacingDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = context.dpToPx(4)
    }
}
