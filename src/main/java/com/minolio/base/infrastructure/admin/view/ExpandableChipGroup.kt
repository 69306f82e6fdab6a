/*
 * Shows checkable chips with a toggle button that switches between a single horizontally scrolling
 * line and a wrapped multi-line layout. setDataList stores ChipDao items, and rebuildChips creates
 * one Chip per item, tagging the chip with its item and writing the chip id back to it. Check
 * changes flow through onChipChecked into the item's isChecked and its action. setSingleLine and
 * expandLayout move the same ChipGroup between the scroll container and this layout, with expanded
 * recording which mode is showing.
 */
package com.minolio.base.infrastructure.admin.view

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
import kotlin.math.roundToInt
import kr.co.minolio.R

class ExpandableChipGroup @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    ConstraintLayout(context, attr) {
    private val scrollContainer = HorizontalScrollView(context)
    private val chipGroup = ChipGroup(context)
    private val expandButton = ImageButton(context)

    /**
     * Holds the items in display order; rebuildChips recreates every chip from this list, and the
     * list owns each item's checked state.
     */
    private val chipItems = arrayListOf<ChipDao>()

    /**
     * Starts false to match the single-line layout that init sets up.
     */
    private var expanded = false

    /**
     * id and isChecked are declared in the body, so they do not take part in the data class
     * equals, hashCode or copy; isChecked carries the state across rebuilds.
     */
    data class ChipDao(val dispTxt: String, val action: ((Boolean) -> Unit)) {
        var id: Int = -1

        var isChecked = false
    }

    private fun onChipChecked(view: CompoundButton, isChecked: Boolean) {
        val tag = view.tag
        // isPressed limits checking to touch input. Unchecks made in code, such as the group
        // clearing the previous chip in single-selection mode, also update the item and fire its
        // action.
        if ((view.isPressed || !isChecked) && tag is ChipDao) {
            tag.isChecked = isChecked
            tag.action(isChecked)
        }
    }

    /**
     * Chooses the opposite of the current mode and then flips the flag, so each tap alternates
     * between the two layouts.
     */
    private fun onExpandClick(view: View) {
        if (expanded) {
            setSingleLine()
        } else {
            expandLayout()
        }
        expanded = !expanded
    }

    private fun setupExpandButton() {
        expandButton.apply {
            context.resources.run {
                val padding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f,
                    displayMetrics
                ).roundToInt()
                setPadding(padding, padding, padding, padding)
            }
            setImageResource(R.drawable.svg_circle_chevron_down)
            setBackgroundColor(Color.WHITE)
            setOnClickListener { onExpandClick(it) }

            // Both layouts constrain their right edge to this id, so it has to be set before
            // setSingleLine or expandLayout runs.
            id = generateViewId()
        }
        addView(
            expandButton,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also {
                it.topToTop = LayoutParams.PARENT_ID
                it.rightToRight = LayoutParams.PARENT_ID
                it.marginEnd = context.resources.run {
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 8f, displayMetrics
                    ).roundToInt()
                }
            }
        )
    }

    private fun setupChipGroup() {
        val padding = context.resources.run {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, displayMetrics)
                .roundToInt()
        }
        chipGroup.setPadding(padding, 0, padding, 0)
        // Spacing is half the side padding; at density 2.0 that is 16px of padding and 8px between
        // chips.
        chipGroup.setChipSpacing(padding / 2)
    }

    private fun rebuildChips() {
        chipGroup.removeAllViews()
        chipItems.forEach {
            val chip = Chip(context).apply {
                tag = it
                setEnsureMinTouchTargetSize(false)
                id = generateViewId()
                isCheckable = true
                // The checked state is restored before the listener is attached below, so
                // rebuilding does not call onChipChecked or fire any actions.
                isChecked = it.isChecked
                text = it.dispTxt
                setTextColor(ContextCompat.getColorStateList(context, R.color.gray800))
                setChipBackgroundColor(ContextCompat.getColorStateList(context, R.color.gray300))
                checkedIcon = ResourcesCompat.getDrawable(resources, R.drawable.svg_circle_check, null)
                checkedIconTint = ContextCompat.getColorStateList(context, R.color.gray800)
                setOnCheckedChangeListener { button, b -> onChipChecked(button, b) }
            }
            // Writes the generated chip id back to the item, linking each item to the chip it is
            // shown as.
            it.id = chip.id
            chipGroup.addView(chip)
        }
    }

    private fun removeOtherViews() {
        // Iterates from the end so removing a child does not shift the index of children still to
        // be visited.
        for (index in childCount - 1 downTo 0) {
            if (getChildAt(index) != expandButton) {
                removeViewAt(index)
            }
        }
        // Detaches the chip group from the scroll container as well, because a view that still has
        // a parent cannot be added to another one.
        scrollContainer.removeAllViews()
    }

    private fun expandLayout() {
        removeOtherViews()

        addView(
            chipGroup, LayoutParams(0, LayoutParams.WRAP_CONTENT).also {
                it.topToTop = LayoutParams.PARENT_ID
                it.leftToLeft = LayoutParams.PARENT_ID
                it.rightToLeft = expandButton.id
            }
        )
        chipGroup.isSingleLine = false
        // Turns the chevron upside down to show the expanded state; setSingleLine turns it back to
        // 0.
        expandButton.animate().rotation(180f).start()
    }

    fun setDataList(dataList: ArrayList<ChipDao>, singleSelection: Boolean = false) {
        // Returns to the start of the row so a new list is not shown partly scrolled.
        scrollContainer.scrollTo(0, 0)
        with(chipGroup) {
            // The old chips are removed first, so the clearCheck run by a selection mode change
            // does not uncheck them and fire their actions.
            removeAllViews()
            isSingleSelection = singleSelection
            chipItems.clear()
            chipItems.addAll(dataList)
        }
        rebuildChips()
    }

    fun setSingleLine() {
        removeOtherViews()

        scrollContainer.addView(chipGroup,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(scrollContainer, LayoutParams(0, LayoutParams.WRAP_CONTENT).also {
            it.topToTop = LayoutParams.PARENT_ID
            it.leftToLeft = LayoutParams.PARENT_ID
            it.rightToLeft = expandButton.id
        })
        // Keeps the chips in one row, so the HorizontalScrollView supplies the sideways scrolling.
        chipGroup.isSingleLine = true
        expandButton.animate().rotation(0f).start()
    }

    init {
        // The button is added before setSingleLine, which builds the first layout against the
        // button's id.
        setupChipGroup()
        setupExpandButton()
        setBackgroundColor(Color.WHITE)
        setSingleLine()
    }
}
