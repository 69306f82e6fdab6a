/*
 * Shows a vertical list of product-information rows: it inflates a binding whose RecyclerView is
 * wired to a section adapter that definePrdInfoViews sets up. Callers fill it through setData,
 * which gives the adapter the log data before the rows. They empty it through clearData.
 */
package com.minolio.feature.product.detail.presentation.common.prdinfo.view

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.BaseSectionAdapter
import unnamed.BaseUnitViewHolder
import unnamed.PdViewPrdInfoExpandBinding
import unnamed.PrdInfoUiData
import unnamed.definePrdInfoViews

/**
 * 상품정보연동/상세상품정보
 */
class PrdInfoExpandView(context: Context, property: BaseUnitViewHolder.ViewHolderProperty) :
    ConstraintLayout(context) {

    private val binding = PdViewPrdInfoExpandBinding.inflate(
        LayoutInflater.from(context), this
    )
    val adapter: BaseSectionAdapter<PrdInfoUiData> = BaseSectionAdapter<PrdInfoUiData>(property).apply {
        definePrdInfoViews()
    }

    init {
        binding.recyclerView.apply {
            // Turns off nested scrolling so this inner list does not take part in an enclosing
            // container's nested scroll.
            setNestedScrollingEnabled(false)
            layoutManager = LinearLayoutManager(this@PrdInfoExpandView.rootView.context, RecyclerView.VERTICAL, false)
            adapter = this@PrdInfoExpandView.adapter
        }
    }

    fun clearData() {
        adapter.clear()
    }

    fun setData(uiDataList: ArrayList<PrdInfoUiData>?, logData: ReactingLogData?) {
        adapter.parentLogData = logData
        adapter.setData(uiDataList)
    }
}
