/*
 * Displays one real-time search keyword row with its keyword text, its rank followed by a period,
 * an optional ranking sub-view and a selected or unselected look. setData fills the row and then
 * applies the selection, which runs through the overridden setSelected to swap the box and arrow
 * drawables. When data is null or its keyword is empty, the root layout is hidden instead.
 */
package com.minolio.base.presentation.malltemplate.common.realtime.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.minolio.base.data.entity.ssg.RealTimeKeyword

import kr.co.minolio.R
import unnamed.RankingDao
import unnamed.RealTimeKeywordBinding
import unnamed.ResourceUtil

class RealTimeKeywordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with this view as parent, so the layout's views attach directly inside this
     * LinearLayout.
     */
    @JvmField
    val binding: RealTimeKeywordBinding =
        RealTimeKeywordBinding.inflate(LayoutInflater.from(context), this)

    @SuppressLint("SetTextI18n")
    fun setData(data: RealTimeKeyword?, isSelect: Boolean, rankingDao: RankingDao?) {
        // Resetting first means a reused row never keeps an earlier selection, and a hidden row
        // still gets its unselected drawables back.
        isSelected = false
        if (data != null && data.srchwd.isNotEmpty()) {
            binding.rootLayout.visibility = VISIBLE
            binding.tvTitle.text = data.srchwd
            binding.tvIndex.text = "${data.bestRankg}."
            // The raw rank is kept as a tag beside the shown text; for example, rank 3 displays
            // "3." and carries tag 3.
            binding.tvIndex.tag = data.bestRankg
            if (rankingDao != null) {
                binding.vRanking.visibility = VISIBLE
                binding.vRanking.setData(rankingDao)
            } else {
                binding.vRanking.visibility = GONE
            }
            // Selection is applied last, once the content is filled, and goes through setSelected
            // so the drawables match.
            isSelected = isSelect
        } else {
            binding.rootLayout.visibility = GONE
        }
    }

    // Selection also swaps the box background and the arrow direction.
    override fun setSelected(select: Boolean) {
        // Calling super keeps the View's own selected state in step with the drawables swapped
        // below.
        super.setSelected(select)
        if (select) {
            binding.rootLayout.background =
                ResourceUtil.getDrawable(R.drawable.hm_ssg_bg_trend20_box_on_bg)
            binding.ivArrow.background =
                ResourceUtil.getDrawable(R.drawable.hm_ssg_bt_trend20_arrow_up)
        } else {
            binding.rootLayout.background =
                ResourceUtil.getDrawable(R.drawable.hm_ssg_bg_trend20_box_bg)
            binding.ivArrow.background =
                ResourceUtil.getDrawable(R.drawable.hm_ssg_bt_trend20_arrow_down)
        }
    }
}
