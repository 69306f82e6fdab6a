/*
 * Vertical RecyclerView layout for planshop contents whose canScrollVertically always returns
 * false, so the list never scrolls by itself.
 */
package com.minolio.feature.abcmm.presentation.unit.planshopcontents

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class PlanshopContentsLayoutManager(context: Context) : LinearLayoutManager(context,
    VERTICAL, false) {
    override fun canScrollVertically(): Boolean = false
}
