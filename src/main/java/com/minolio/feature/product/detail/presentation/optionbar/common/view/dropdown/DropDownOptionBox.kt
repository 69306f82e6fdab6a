/*
 * A collapsible option group box: a header with text, arrow and outline, over a vertical item list
 * whose height is capped once its row count passes a per-type limit. setData stores the group
 * state in the root view's tag and then calls updateData, which refreshes the title and colours,
 * feeds the adapter, sizes the list and applies the expand state. Header and item clicks go to
 * replaceable callbacks, which do nothing by default. While the list is touched, the nearest
 * NestedScrollView ancestor is told not to intercept, so the list can scroll inside the page.
 */
package com.minolio.feature.product.detail.presentation.optionbar.common.view.dropdown

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.AlarmListAdapter
import kr.co.minolio.R
import unnamed.ColorState
import unnamed.DealOptionGroupUiData
import unnamed.DecorationUtils
import unnamed.DimensionIds
import unnamed.DropDownGroupState
import unnamed.DropDownOptionBinding
import unnamed.GroupUiState
import unnamed.ItemViewType
import unnamed.OptionGroupUiData
import unnamed.ProductDetailView
import unnamed.ProductItemInfo
import unnamed.ResourceUtil
import unnamed.StringResourceIds
import unnamed.actionFocusAccessibility

open class DropDownOptionBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Fixed height, in pixels, given to the list once it holds more rows than resolveItemViewType
     * allows.
     */
    private val maxDropDownHeight =
        context.resources.getDimensionPixelSize(DimensionIds.option_bar_dropdown_max_height)

    val binding = DropDownOptionBinding.inflate(LayoutInflater.from(context), this, true)

    var optBarViewHelper: ProductDetailView? = null

    /**
     * Callers replace these callbacks; the defaults are empty functions, so a click before
     * assignment has no effect.
     */
    var onGroupClicked: () -> Unit = ::ignoreGroupClick
    var onItemClicked: (Int, ProductItemInfo) -> Unit = ::ignoreItemClick
    var onApplyAlarm: (ProductItemInfo) -> Unit = ::ignoreApplyAlarm

    /**
     * The adapter receives the dispatch functions, not the callbacks themselves, so each click
     * reads the callback's current value and a later reassignment still takes effect.
     */
    val itemAdapter = AlarmListAdapter(::dispatchItemClick, ::dispatchApplyAlarm)
    /**
     * Evaluated once, on the first intercepted touch, from the parent chain at that moment; the
     * result, including null, is then kept.
     */
    private val parentScrollView: ViewGroup? by lazy {
        findNestedScrollView(this)
    }

    /**
     * Returns null when nothing was set or the tag holds another type.
     */
    fun getData(): DropDownGroupState? = binding.root.tag as? DropDownGroupState

    fun setData(data: DropDownGroupState) {
        binding.root.tag = data
        updateData(data)
    }

    init {
        with(binding.rvOption) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(DecorationUtils.getNLDecoration(context, ContextCompat.getColor(context, R.color.gray150), 1, 1))
            // Nested scrolling is off here; scrolling inside the page is handled by the touch
            // listener below.
            isNestedScrollingEnabled = false
            setMotionEventSplittingEnabled(false)
            itemAnimator = null

            adapter = itemAdapter

            addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // Disallow ScrollView to intercept touch events.
                    parentScrollView?.requestDisallowInterceptTouchEvent(true)

                    // Returning false leaves the gesture with the RecyclerView; the listener only
                    // blocks the parent from taking it.
                    return false
                }
            })
        }

        with (binding) {
            tvGroupName.setOnClickListener(::onGroupClick)
        }
    }

    private fun onGroupClick(@Suppress("UNUSED_PARAMETER") view: View) {
        onGroupClicked()
    }

    private fun ignoreGroupClick() {}
    private fun dispatchItemClick(pos: Int, item: ProductItemInfo) { onItemClicked(pos, item) }
    private fun ignoreItemClick(@Suppress("UNUSED_PARAMETER") pos: Int, @Suppress("UNUSED_PARAMETER") item: ProductItemInfo) {}
    private fun dispatchApplyAlarm(item: ProductItemInfo) = onApplyAlarm(item)
    private fun ignoreApplyAlarm(@Suppress("UNUSED_PARAMETER") item: ProductItemInfo) {}

    /**
     * Starts at the given view and climbs the parent chain, returning the first NestedScrollView,
     * or null when the chain ends.
     */
    fun findNestedScrollView(view: ViewGroup?): ViewGroup? {
        if(view == null) return null

        // If there is NestedScrollView
        if(view is NestedScrollView) return view

        return findNestedScrollView(view.parent as? ViewGroup)
    }

    fun actionGroupFocusAccessibility() {
        binding.tvGroupName.actionFocusAccessibility()
    }

    // Number of rows shown before the list height is capped
    fun resolveItemViewType(data: DropDownGroupState): Int {
        // Any state that is not an OptionGroupUiData, or that has no matching type, falls to the
        // limit of 4.
        val itemViewType = (data as? OptionGroupUiData)?.optionItemType

        return when(itemViewType) {
            ItemViewType.IMAGE -> 2
            ItemViewType.COLOR_CHIP -> 3
            else -> 4
        }
    }

    fun getGroupDescription(data: DropDownGroupState) = when (data) {
        is OptionGroupUiData -> {
            // The description is the group name plus a selection prompt, followed by one of two
            // fixed suffixes chosen by uiState.expand.
            val focus = "${data.groupName} ${ResourceUtil.getString(StringResourceIds.deal_option_select)}"
            focus + if (data.uiState.expand) ", 펼침" else ", 닫힘"
        }
        is DealOptionGroupUiData -> data.groupName
        else -> ""
    }

    open fun updateData(data: DropDownGroupState) {
        updateTitle(data)

        itemAdapter.setData(data.itemList)

        with(binding.rvOption) {
            layoutParams = layoutParams.apply {
                // With an IMAGE group (limit 2), three items give maxDropDownHeight and two items
                // give WRAP_CONTENT.
                height = when {
                    data.itemList.size > resolveItemViewType(data) -> maxDropDownHeight
                    else -> LayoutParams.WRAP_CONTENT
                }
            }
        }

        updateViewByUiState(data.uiState)
    }

    /**
     * Sets the colour state only; the expand state is applied later by updateViewByUiState.
     */
    open fun updateTitle(data: DropDownGroupState) {
        binding.tvGroupName.text = data.groupTitle
        binding.tvGroupName.contentDescription = getGroupDescription(data)

        updateView(data.uiState.state)
    }

    open fun updateView(state: ColorState) {
        when(state) {
            ColorState.DEFAULT -> {
                binding.vOutline.setBackgroundResource(R.drawable.shape_pd_dropdown)

                binding.tvGroupName.setTextColor(ContextCompat.getColor(context, R.color.gray900))
                binding.ivArrow.imageTintList = ContextCompat.getColorStateList(context, R.color.gray900)
            }
            ColorState.SELECTED -> {
                binding.vOutline.setBackgroundResource(R.drawable.shape_pd_dropdown_selected)

                binding.tvGroupName.setTextColor(ContextCompat.getColor(context, R.color.gray900))
                binding.ivArrow.imageTintList = ContextCompat.getColorStateList(context, R.color.gray900)
            }
            ColorState.DISABLED -> {
                binding.vOutline.setBackgroundResource(R.drawable.shape_pd_dropdown)

                binding.tvGroupName.setTextColor(ContextCompat.getColor(context, R.color.gray400))
                binding.ivArrow.imageTintList = ContextCompat.getColorStateList(context, R.color.gray400)
            }
        }
    }

    /**
     * The colour state is applied again here, after updateTitle did it once, so calling this alone
     * still brings both the colour and the expand state up to date.
     */
    open fun updateViewByUiState(uiState: GroupUiState) {
        updateView(uiState.state)
        updateView(uiState.expand)
    }

    /**
     * Expanding points the arrow up with a 180 degree turn, shows the option group and moves
     * accessibility focus to the header; collapsing hides the group without moving focus.
     */
    open fun updateView(expand: Boolean) {
        binding.ivArrow.rotation = if (expand) 180f else 0f
        binding.grOption.visibility = if (expand) View.VISIBLE else View.GONE

        if (expand) {
            actionGroupFocusAccessibility()
        }
    }

}
