/*
 * Shows a row of promotion category labels built from a store response and sends taps to a
 * listener. The number of labels is capped by a configured count. setData fills both lists, then
 * rebuilds the view through inflateCategoryLayout, which creates a fresh category layout, fills
 * its flow container in setCategory and then replaces this view's children. Taps on a label or on
 * the show-all row go to the listener set by setOnHolidayStoreEventListener. While no listener is
 * set, taps and change notices do nothing.
 */
package com.minolio.base.presentation.holiday.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.minolio.base.data.entity.specialstore.CtgTree
import com.minolio.base.data.entity.specialstore.SpecialStoreMain
import com.minolio.feature.comm.unit.pagefilterlist.SearchFlowLayout as CenterFlowLayout

import unnamed.DisplayUtils
import unnamed.HolidayCategoryBinding
import unnamed.HolidayCategoryItemBinding
import unnamed.HolidayStoreEventListener
import kr.co.minolio.R

class HolidayStoreEmallCategoryLayoutKt @JvmOverloads constructor(
        private val context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0, ) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The capped subset that becomes labels. It is rebuilt on every setData call.
     */
    private val displayedCategories = ArrayList<CtgTree>()
    /**
     * The full subcategory list. It is handed out whole when the show-all row is tapped, not the
     * capped subset.
     */
    private val allCategories = ArrayList<CtgTree>()

    private var eventListener: HolidayStoreEventListener? = null

    fun handleAllClick(view: View) {
        eventListener?.onCategoryAllClick(allCategories)
    }

    fun handleCategoryClick(ctg: CtgTree, view: View) {
        // The second argument is a fixed tracking path with the tapped category's display name
        // appended at the end.
        eventListener?.onCategoryClick(ctg, "|이몰_카테고리|프로모션카테고리_선택|${ctg.dispCtgNm}")
    }

    private fun setCategory(binding: CenterFlowLayout) {
        // With no categories to show, the container keeps whatever it held and no labels are
        // added, but the listener is still notified below.
        if (displayedCategories.isNotEmpty()) {
            binding.removeAllViews()
            for (ctg in displayedCategories) {
                // Each item is inflated without a parent, so its layout params are set by hand
                // right after.
                val binding1 = HolidayCategoryItemBinding.bind(
                    LayoutInflater.from(context).inflate(R.layout.layout_holiday_category_item, null)
                )
                val params = CenterFlowLayout.LayoutParams(DisplayUtils.dpToPx(context, 7), DisplayUtils.dpToPx(context, 7))
                binding1.root.layoutParams = params

                // Limits one label to the screen width minus 30 dp, so a long category name cannot
                // grow wider than the screen.
                binding1.tvCategoryItem.maxWidth = DisplayUtils.getDisplayWidth(context) - DisplayUtils.dpToPx(context, 30)
                binding1.tvCategoryItem.text = ctg.dispCtgNm
                binding1.tvCategoryItem.setOnClickListener { handleCategoryClick(ctg, it) }
                // stop once the layout reports it has been filled
                if (binding.addChildWithMeasure(binding1.root)) {
                    break
                }
            }
        }
        eventListener?.onListNotifyDataChanged()
    }

    fun getInflater(context: Context): LayoutInflater {
        return context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    fun inflateCategoryLayout() {
        val binding =
            HolidayCategoryBinding.bind(getInflater(context).inflate(R.layout.layout_holiday_category, this, false))
        binding.fvHolidayCategory.setAlignType(CenterFlowLayout.NONE)
        binding.rlShowCategory.setOnClickListener { handleAllClick(it) }

        setCategory(binding.fvHolidayCategory)

        this.removeAllViews()
        this.addView(binding.root)
    }

    fun setData(data: SpecialStoreMain) {
        displayedCategories.clear()
        allCategories.clear()

        // 최대 노출 카테고리 수
        val maxCnt = try {
            // If value2 does not parse as an integer, every subcategory is shown. For example, "3"
            // with five subcategories shows the first three, while "abc" shows all five. Zero or a
            // negative value shows none.
            data.option.navi.value2.toInt()
        } catch (e: Exception) {
            data.ctgTree.subDispCtgList.size
        }

        data.ctgTree.subDispCtgList.forEach {
            if (displayedCategories.size < maxCnt) {
                displayedCategories.add(it)
            }
        }

        // 모든 카테고리 저장
        allCategories.addAll(data.ctgTree.subDispCtgList)

        // Runs last so the layout is built from the lists just filled.
        inflateCategoryLayout()
    }

    fun setOnHolidayStoreEventListener(eventListener: HolidayStoreEventListener) {
        this.eventListener = eventListener
    }
}
