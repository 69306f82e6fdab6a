/*
 * Shows one real-time search keyword as a row. setData fills the inflated binding with the word,
 * its rank and an optional ranking view. The selected state switches the box background and arrow
 * drawables between on/up and off/down.
 */
package com.minolio.feature.nontemplate.realtime.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.minolio.feature.template.data.entity.unit.keyword.RealTimeKeyword
import unnamed.DrawableUtils
import unnamed.R
import unnamed.RankingDao
import unnamed.RealTimeKeywordBinding

class RealTimeKeywordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: RealTimeKeywordBinding =
        RealTimeKeywordBinding.inflate(LayoutInflater.from(context), this)

    @SuppressLint("SetTextI18n")
    fun setData(data: RealTimeKeyword?, isSelect: Boolean, rankingDao: RankingDao?) {
        // Selection is reset first, so the off drawables apply even when the early return below
        // hides the row.
        isSelected = false
        // A null keyword or an empty search word hides the whole row and leaves it unselected.
        if (data == null || data.srchwd.isEmpty()) {
            binding.rootLayout.visibility = View.GONE
            return
        }
        binding.rootLayout.visibility = View.VISIBLE

        binding.tvTitle.text = data.srchwd
        // A rank of 3 shows as "3.", and the next line also stores the raw rank as the view's tag.
        binding.tvIndex.text = data.bestRankg.toString() + "."
        binding.tvIndex.tag = data.bestRankg
        if (rankingDao == null) {
            binding.vRanking.visibility = View.GONE
        } else {
            binding.vRanking.visibility = View.VISIBLE
            binding.vRanking.setData(rankingDao)
        }
        isSelected = isSelect
    }

    /**
     * Every call replaces both backgrounds, including the false reset in setData.
     */
    override fun setSelected(select: Boolean) {
        super.setSelected(select)
        if (select) {
            binding.rootLayout.background =
                DrawableUtils.getDrawable(R.drawable.hm_ssg_bg_trend20_box_on_bg)
            binding.ivArrow.background =
                DrawableUtils.getDrawable(R.drawable.hm_ssg_bt_trend20_arrow_up)
        } else {
            binding.rootLayout.background = DrawableUtils.getDrawable(R.drawable.hm_ssg_bg_trend20_box_bg)
            binding.ivArrow.background =
                DrawableUtils.getDrawable(R.drawable.hm_ssg_bt_trend20_arrow_down)
        }
    }
}
