/*
 * Shows a category path as up to three buttons (grandparent, parent, current), sends a "t00054"
 * reacting event on each tap, and shortens the ancestor buttons when the row is too narrow. The
 * click handlers are set once in init and read the data from itemView.tag at click time, so they
 * follow whichever item is bound then. onDataChanged sets the current button and calls
 * updateButtons. updateButtons measures each label as text width plus icon size plus right margin,
 * then checks the fit against itemView.width. If the view has no valid width yet, that check waits
 * for a one-shot layout listener. The root binding's callback posts relayoutAfterLayout so the fit
 * is computed again.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.ReactingInfoHolder.DtlInfoHolder
import com.talmetec.reacting.dao.ReactingLogData.DtlInfo
import com.environs.SsgApplication
import com.minolio.feature.abcmm.presentation.unit.menunavigation.selection.MenuNavigationSelectionFragment
import kotlin.math.ceil
import kotlin.math.roundToInt
import unnamed.DisplayUtils.getActionBarHeight
import unnamed.DisplayUtils.getStatusBarHeight

/**
 * 브랜드 스토어 메뉴 네비게이션
 */
class CategoryPathViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BindingViewHolder2<CategoryPathBinding, MenuNavigationUiData>(
        CategoryPathBinding.inflate(parent.inflater, parent, false),
        property
    ) {

    /**
     * Null when customProperty is not a ReviewActionListener; then an ancestor tap without a link
     * URL only sends the reacting event.
     */
    private val listener = property.customProperty as? ReviewActionListener

    init {
        // A missing tag or a null grandParent makes the tap a no-op, with no event sent.
        vBinding.btnCtgGrandParent.setOnClickListener {
            val data = itemView.tag as? MenuNavigationUiData
            data?.grandParent?.let { category ->
                // t00054 카테고리명 클릭 시
                sendReacting("t00054", ReactingInfoHolder(DtlInfoHolder(DtlInfo("disp_ctg", category.dispCtgId))))
                // A non-empty linkUrl wins: the URL is opened and the listener is not called.
                if (!category.linkUrl.isNullOrEmpty()) {
                    UrlOpener.openUrl(category.linkUrl)
                } else {
                    listener?.onClickGrandParent(category)
                }
            }
        }
        vBinding.btnCtgParent.setOnClickListener {
            val data = itemView.tag as? MenuNavigationUiData
            data?.parent?.let { category ->
                // t00054 카테고리명 클릭 시
                sendReacting("t00054", ReactingInfoHolder(DtlInfoHolder(DtlInfo("disp_ctg", category.dispCtgId))))
                if (!category.linkUrl.isNullOrEmpty()) {
                    UrlOpener.openUrl(category.linkUrl)
                } else {
                    listener?.onClickParent(category)
                }
            }
        }
        // The sibling selection screen opens only when siblings exist; with an empty siblingList
        // nothing happens and no event is sent.
        vBinding.btnCtgCurrent.setOnClickListener { btnCtgCurrent ->
            val data = itemView.tag as? MenuNavigationUiData
            if (data == null || data.siblingList.isEmpty())
                return@setOnClickListener
            // t00054 카테고리명 클릭 시
            sendReacting("t00054", ReactingInfoHolder(DtlInfoHolder(DtlInfo("disp_ctg", data.dispCtgId))))

            // y is the row's bottom edge in window coordinates minus the status bar and action bar
            // heights. For example, top 400, height 120, status bar 60 and action bar 140 give
            // 320, which is passed to MenuNavigationSelectionFragment.newInstance.
            val y = IntArray(2).also { coordinate ->
                itemView.getLocationInWindow(coordinate)
            }.let { location ->
                location[1] + itemView.measuredHeight - getStatusBarHeight(btnCtgCurrent.context) -
                        getActionBarHeight(SsgApplication.sActivityContext)
            }
            // Stays selected until the fragment's close listener clears it.
            btnCtgCurrent.isSelected = true
            FragmentStackManager2.addScreen(
                SsgApplication.sActivityContext,
                MenuNavigationSelectionFragment.newInstance(data.siblingList, y, property.customProperty)
                    .apply { onCloseEventListener = CloseListener { btnCtgCurrent.isSelected = false } })
        }

        // 화면 구성 변경 시 버튼 재배치
        vBinding.root.setCallback {
            // Posting defers the recompute until after the current pass, so updateButtons reads a
            // settled width.
            itemView.post {
                relayoutAfterLayout()
            }
        }
    }

    /**
     * Does nothing unless the tag holds a MenuNavigationUiData.
     */
    private fun relayoutAfterLayout() {
        val data = itemView.tag as? MenuNavigationUiData
        if (data != null) {
            updateButtons(data)
        }
    }

    override fun onDataChanged(data: MenuNavigationUiData, position: Int) {
        vBinding.run {
            // The arrow icon depends on whether siblings exist, matching the click handler that
            // ignores taps when siblingList is empty.
            btnCtgCurrent.setCompoundDrawables(
                0,
                if (data.siblingList.isEmpty()) R.drawable.svg_chevron_right_medium
                else R.drawable.selector_brand_store_menu_navigation_current_arrow
            )
            btnCtgCurrent.text = data.dispCtgNm
            updateButtons(data)
        }
    }

    fun updateButtons(data: MenuNavigationUiData) {
        val binding = vBinding
        // Every call first shows each ancestor with its full name, or hides it when null; the code
        // below only replaces these when space is short.
        binding.btnCtgParent.isVisible = data.parent != null
        binding.btnCtgParent.text = data.parent?.dispCtgNm
        binding.btnCtgGrandParent.isVisible = data.grandParent != null
        binding.btnCtgGrandParent.text = data.grandParent?.dispCtgNm

        // The left guideline's begin and the right guideline's end together form the horizontal
        // margin; a missing guideline counts as 0.
        val marginStart = (binding.glLeft.layoutParams as? ConstraintLayout.LayoutParams)
            ?.run { guideBegin } ?: 0
        val marginEnd = (binding.glRight.layoutParams as? ConstraintLayout.LayoutParams)
            ?.run { guideEnd } ?: 0
        val margin = marginStart + marginEnd
        // The current label's needed width is its text width, plus the icon size whenever compound
        // drawables are present.
        val currentTextLength = (binding.btnCtgCurrent.vComponent as TextView).paint.measureText(data.dispCtgNm ?: "") +
                if (binding.btnCtgCurrent.compoundDrawables.isNotEmpty()) {
                    binding.btnCtgCurrent.buttonType.typeValues.iconSizeWithText.size.toPx()
                } else {
                    0f
                }
        // Ancestor widths also add the button's right margin, and are 0 when the ancestor is
        // absent so it drops out of the fit check.
        val parentTextLength = if (data.parent == null) 0f else {
            (binding.btnCtgParent.vComponent as TextView).paint.measureText(data.parent?.dispCtgNm ?: "") +
                    (if (binding.btnCtgParent.compoundDrawables.isNotEmpty()) {
                        binding.btnCtgParent.buttonType.typeValues.iconSizeWithText.size.toPx()
                    } else {
                        0f
                    }) + ((binding.btnCtgParent.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
        }

        var grandParentTextLength = if (data.grandParent == null) 0f else {
            (binding.btnCtgGrandParent.vComponent as TextView).paint.measureText(data.grandParent?.dispCtgNm ?: "") +
                    (if (binding.btnCtgGrandParent.compoundDrawables.isNotEmpty()) {
                        binding.btnCtgGrandParent.buttonType.typeValues.iconSizeWithText.size.toPx()
                    } else {
                        0f
                    }) + ((binding.btnCtgGrandParent.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
        }

        (binding.btnCtgParent.layoutParams as ConstraintLayout.LayoutParams).run {
            // Clears any max width and width constraint from an earlier bind, so a reused holder
            // does not keep a previous shortening.
            matchConstraintMaxWidth = 0
            constrainedWidth = false
            binding.btnCtgParent.layoutParams = this
        }
        (binding.btnCtgGrandParent.layoutParams as ConstraintLayout.LayoutParams).run {
            matchConstraintMaxWidth = 0
            binding.btnCtgGrandParent.layoutParams = this
        }

        // Before layout, or while a layout is pending, itemView.width cannot be relied on, so the
        // fit check runs in a listener after layout.
        if (!itemView.isLaidOut || itemView.isLayoutRequested) {
            // 레이아웃이 끝난 뒤 itemView.width 기준으로 계산
            itemView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing itself makes the listener run once per updateButtons call.
                    view.removeOnLayoutChangeListener(this)
                    // w is the width left for the ancestors after the margins and the current
                    // label.
                    val w = itemView.width - margin - currentTextLength
                    // Nothing changes unless both ancestors together exceed w; otherwise the full
                    // labels set earlier stay.
                    if (w < parentTextLength + grandParentTextLength) {
                        if (data.grandParent != null) {
                            binding.btnCtgGrandParent.isVisible = true
                            // The grandparent keeps its full name only if it fits beside the full
                            // parent. Example: with w 300, parent 180 and grandparent 150, 300 −
                            // 180 = 120 < 150, so it becomes dot_dot_dot.
                            if (w - parentTextLength > grandParentTextLength) {
                                binding.btnCtgGrandParent.text = data.grandParent?.dispCtgNm
                            } else {
                                // Updating grandParentTextLength to the dots width lets the parent
                                // use the space freed by the shortening.
                                grandParentTextLength = (binding.btnCtgGrandParent.vComponent as TextView).paint.measureText(
                                    binding.root.resources.getString(kr.co.minolio.R.string.dot_dot_dot)
                                )
                                binding.btnCtgGrandParent.run {
                                    setText(kr.co.minolio.R.string.dot_dot_dot)
                                    (layoutParams as ConstraintLayout.LayoutParams).run {
                                        matchConstraintMaxWidth = grandParentTextLength.roundToInt()
                                        layoutParams = this
                                    }
                                }
                            }
                        } else {
                            binding.btnCtgGrandParent.isVisible = false
                        }

                        if (data.parent != null) {
                            binding.btnCtgParent.isVisible = true
                            // parentW is the space left after the grandparent, whether full or
                            // shortened.
                            val parentW = w - grandParentTextLength
                            val dotWidth = (binding.btnCtgParent.vComponent as TextView).paint.measureText(
                                binding.root.resources.getString(kr.co.minolio.R.string.dot_dot_dot)
                            ).run {
                                // Rounded up so the max width never cuts the dots string.
                                ceil(this).roundToInt()
                            }
                            // If more than the dots width remains, the full name is shown with
                            // constrainedWidth, so ConstraintLayout limits it to the space
                            // available. Otherwise the dots are shown with a fixed max width.
                            if (parentW > dotWidth) {
                                binding.btnCtgParent.text = data.parent?.dispCtgNm
                                (binding.btnCtgParent.layoutParams as ConstraintLayout.LayoutParams).run {
                                    constrainedWidth = true
                                    binding.btnCtgParent.layoutParams = this
                                }
                            } else {
                                binding.btnCtgParent.run {
                                    setText(kr.co.minolio.R.string.dot_dot_dot)
                                    (layoutParams as ConstraintLayout.LayoutParams).run {
                                        matchConstraintMaxWidth = dotWidth
                                        constrainedWidth = false
                                        layoutParams = this
                                    }
                                }
                            }
                        } else {
                            binding.btnCtgParent.isVisible = false
                        }
                    }
                }
            })
        } else {
            // itemView.width 에 값이 채워진 이후
            val w = itemView.width - margin - currentTextLength
            // Same fit logic as the layout listener, applied right away because the width is
            // already valid.
            if (w < parentTextLength + grandParentTextLength) {
                if (data.grandParent != null) {
                    binding.btnCtgGrandParent.isVisible = true
                    // Example: w 200, parent 120, grandparent 60: 200 − 120 = 80 > 60, so the full
                    // grandparent name stays.
                    if (w - parentTextLength > grandParentTextLength) {
                        binding.btnCtgGrandParent.text = data.grandParent?.dispCtgNm
                    } else {
                        grandParentTextLength = (binding.btnCtgGrandParent.vComponent as TextView).paint.measureText(
                            binding.root.resources.getString(kr.co.minolio.R.string.dot_dot_dot)
                        )
                        binding.btnCtgGrandParent.run {
                            setText(kr.co.minolio.R.string.dot_dot_dot)
                            (layoutParams as ConstraintLayout.LayoutParams).run {
                                matchConstraintMaxWidth = grandParentTextLength.roundToInt()
                                layoutParams = this
                            }
                        }
                    }
                } else {
                    binding.btnCtgGrandParent.isVisible = false
                }
                if (data.parent != null) {
                    binding.btnCtgParent.isVisible = true
                    // Uses the grandparent width as updated above, either full or shortened.
                    val parentW = w - grandParentTextLength
                    val dotWidth = (binding.btnCtgParent.vComponent as TextView).paint.measureText(
                        binding.root.resources.getString(kr.co.minolio.R.string.dot_dot_dot)
                    ).run {
                        ceil(this).roundToInt()
                    }
                    // Example: parentW 90 and dotWidth 30 keep the full parent name, limited by
                    // constrainedWidth; parentW 20 falls back to the dots.
                    if (parentW > dotWidth) {
                        binding.btnCtgParent.text = data.parent?.dispCtgNm
                        (binding.btnCtgParent.layoutParams as ConstraintLayout.LayoutParams).run {
                            constrainedWidth = true
                            binding.btnCtgParent.layoutParams = this
                        }
                    } else {
                        binding.btnCtgParent.run {
                            setText(kr.co.minolio.R.string.dot_dot_dot)
                            (layoutParams as ConstraintLayout.LayoutParams).run {
                                matchConstraintMaxWidth = dotWidth
                                constrainedWidth = false
                                layoutParams = this
                            }
                        }
                    }
                } else {
                    binding.btnCtgParent.isVisible = false
                }
            }
        }
    }

}
