package com.minolio.base.infrastructure.pdunit.view.component

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.ColorChipItemAdapter as ColorChipAdapter
import unnamed.ColorChipItem

/**
 * 화면에 표시될 수 있는 제품의 모든 색상 정보 표시하기 위한 ProductColorChipView입니다.
 *
 * @see ColorChipAdapter
 */
class ProductColorChipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * The parent list is excluded from accessibility focus so only the chips themselves are
     * announced.
     */
    init {
        //접근성: 부모 RecyclerView를 포커스블 아이템에서 제외
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO

        // Chips are laid out in one horizontal row that never scrolls, so drags do not move the
        // chips.
        layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun canScrollHorizontally() = false
        }

        addItemDecoration(ColorChipSpacingDecoration(context))
        adapter = ColorChipAdapter()
    }

    /**
     * 제품의 Chip(Item)들을 적용한다. 목록이 비어 있으면 뷰를 숨긴다.
     * @param dataList 색상 칩 데이터 목록
     */
    fun setDataList(dataList: ArrayList<ColorChipItem>?) {
        // A null or empty list hides the view and leaves the adapter's previous data untouched.
        if (dataList.isNullOrEmpty()) {
            visibility = GONE
            return
        }

        (adapter as? ColorChipAdapter)?.setDataList(dataList)
        // Restores visibility after an earlier call hid the view.
        visibility = VISIBLE
    }
}
