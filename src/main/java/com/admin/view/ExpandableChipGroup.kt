/*
 * Hosts a ChipGroup next to an expand button and switches the chips between one horizontally
 * scrolling row (the group wrapped in a HorizontalScrollView) and a wrapping multi-line group.
 * setDataList replaces the ChipDao list and rebuilds one chip per entry. Each chip carries its
 * ChipDao as its tag, so check changes are written back to that entry and passed to its action.
 * Each layout switch first runs clearLayout, which strips every child but the button, then re-adds
 * the group in the chosen container. The init order matters because setSingleLine constrains
 * against the button id that setupExpandButton assigns.
 */
package com.admin.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.CompoundButton
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import kr.co.minolio.R
import unnamed.DrawableRes2
import kotlin.math.roundToInt

/**
 * 한 줄(가로 스크롤)과 여러 줄 사이를 전환하는 ChipGroup 뷰
 */
class ExpandableChipGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val scrollView: HorizontalScrollView = HorizontalScrollView(context)
    private val chipGroup = ChipGroup(context)
    private val expandButton = ImageButton(context)
    /**
     * Starts false to match the single-line layout built in init; onExpandClick flips it only
     * after switching layouts.
     */
    private var expanded = false
    /**
     * Holds the same ChipDao objects the caller passed in, so isChecked updates made by
     * onChipChecked are visible to the caller.
     */
    private var chips: ArrayList<ChipDao> = ArrayList()


    init {
        setupChipGroup()
        setupExpandButton()
        this.setBackgroundColor(Color.WHITE)
        this.setSingleLine()
    }

    private fun onExpandClick(view: View) {
        if (this.expanded)
            this.setSingleLine()
        else
            this.expandChips()

        this.expanded = ! this.expanded
    }

    /**
     * isChecked and id sit outside the constructor, so the data class equals and hashCode ignore
     * them and compare only dispTxt and action; id stays -1 until populateChips assigns a view id.
     */
    data class ChipDao(val dispTxt: String, val action: (Boolean) -> Unit) {
        var isChecked = false
        var id = -1
    }

    private fun populateChips() {
        // Clearing first keeps a rebuild from stacking new chips after the old ones.
        chipGroup.removeAllViews()
        for (element in this.chips) {
            val chip = Chip(this.context)

            chip.tag = element // Chip 에 데이터를 넣는 방법.
            // Turning off the touch-target padding keeps each chip at its drawn size, so rows stay
            // compact.
            chip.setEnsureMinTouchTargetSize(false)
            chip.id = View.generateViewId()
            chip.isCheckable = true
            // The checked state is restored before the listener is attached on the listener line
            // below, so restoring it does not fire the action.
            chip.isChecked = element.isChecked
            chip.text = element.dispTxt
            chip.setTextColor(ContextCompat.getColorStateList(chip.context, R.color.gray800))

            chip.chipBackgroundColor = ContextCompat.getColorStateList(chip.context, R.color.gray300)
            chip.checkedIcon = ResourcesCompat.getDrawable(chip.resources, DrawableRes2.svg_circle_check, null)
            chip.checkedIconTint = ContextCompat.getColorStateList(chip.context, R.color.gray800)
            chip.setOnCheckedChangeListener(this::onChipChecked)
            // Lets the entry be matched to its chip view through the generated id.
            element.id = chip.id
            this.chipGroup.addView(chip)
        }
    }

    private fun onChipChecked(button: CompoundButton, b: Boolean) {
        // Checks reach the element and its action only from touch. Unchecks made in code, such as
        // single selection unchecking the previous chip, also update the element and fire its
        // action.
        if (button.isPressed || !b) {
            // Chips without a ChipDao tag are ignored.
            if (button.tag is ChipDao) {
                val arg = button.tag as ChipDao
                arg.isChecked = b
                arg.action.invoke(b)
            }
        }
    }

    private fun setupExpandButton() {
        // 5dp is converted to pixels and rounded, e.g. 10px at density 2.0.
        val offset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics).roundToInt()
        expandButton.setPadding(offset, offset, offset, offset)
        expandButton.setImageResource(DrawableRes2.svg_circle_chevron_down)
        expandButton.setBackgroundColor(Color.WHITE)
        expandButton.setOnClickListener(this::onExpandClick)
        expandButton.id = View.generateViewId()
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topToTop = LayoutParams.PARENT_ID
            rightToRight = LayoutParams.PARENT_ID
            // 8dp gap from the right edge, e.g. 24px at density 3.0.
            marginEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).roundToInt()
        }

        this.addView(expandButton, params)
    }

    private fun setupChipGroup() {
        // 8dp side padding with chip spacing at half of it, e.g. at density 3.0 this gives 24px
        // padding and 12px spacing.
        val offset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).roundToInt()
        chipGroup.setPadding(offset, 0, offset, 0)
        chipGroup.setChipSpacing(offset / 2)
    }

    private fun clearLayout() {
        // Walks backward so removing a child does not shift the indexes still to be visited.
        for (i in this.childCount - 1 downTo 0) {
            if (this.getChildAt(i) != expandButton) {
                this.removeViewAt(i)
            }
        }
        // Detaches chipGroup from the scroll view so it can be added directly to this layout,
        // since a view that already has a parent cannot be added to another one.
        scrollView.removeAllViews()
    }

    private fun expandChips() {
        this.clearLayout()
        // A width of 0 with both side constraints makes the group fill the space between the left
        // edge and the button.
        val params = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            topToTop = LayoutParams.PARENT_ID
            leftToLeft = LayoutParams.PARENT_ID
            rightToLeft = expandButton.id
        }

        this.addView(chipGroup, params)
        this.chipGroup.isSingleLine = false
        // Turning the chevron 180 degrees marks the expanded state.
        this.expandButton.animate().rotation(180.0f).start()
    }

    fun setDataList(dataList: ArrayList<ChipDao>, isSingleSelection:Boolean = false) {
        // Returns the row to its start so new chips do not appear mid-scroll.
        this.scrollView.scrollTo(0, 0)
        // The old chips are removed first, so the clearCheck run by a selection mode change does
        // not uncheck them and fire their actions.
        this.chipGroup.removeAllViews()
        this.chipGroup.setSingleSelection(isSingleSelection)

        chips.clear()
        chips.addAll(dataList)
        this.populateChips()
    }

    fun setSingleLine() {
        this.clearLayout()

        val chipParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        this.scrollView.addView(this.chipGroup, chipParams)

        val params = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            topToTop = LayoutParams.PARENT_ID
            leftToLeft = LayoutParams.PARENT_ID
            rightToLeft = expandButton.id
        }

        this.addView(scrollView, params)
        // Keeps every chip in one row so the scroll view can pan across them.
        this.chipGroup.isSingleLine = true
        this.expandButton.animate().rotation(0f).start()
    }
}
