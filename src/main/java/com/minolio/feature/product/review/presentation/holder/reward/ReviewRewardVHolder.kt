/*
 * Shows a review's reward title row; a tap on it opens a popup over the screen that lists the
 * rewards. setData stores the RewardUiData and shows or hides the title group. A tap on any view
 * in that group calls togglePopupWindow, which builds the popup from the stored reward when none
 * exists, then either shows it at the row's screen position or dismisses it. Each dismissal, by
 * toggle or by loss of window focus, sets the popup field back to null, so the next tap builds a
 * fresh popup.
 */
package com.minolio.feature.product.review.presentation.holder.reward

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.environs.SsgApplication
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import com.tool.component.constants.icon.IconType
import unnamed.AccessibilityUtils
import unnamed.ListItemData as AdapterItem
import androidx.recyclerview.widget.DividerItemDecoration
import unnamed.CustomInfoUpdater
import unnamed.DisplayMallScreen
import unnamed.DisplayUtils
import unnamed.RewardListAdapter
import unnamed.RewardData as RewardUiData
import unnamed.ReviewRewardBinding
import unnamed.ReviewRewardPopupBinding
import unnamed.ValueCallback2

/**
 * 리워드 정보 Holder
 */
class ReviewRewardVHolder(
    @LayoutRes
    layoutRes: Int, parent: ViewGroup
) : AutoVHolder<ReviewRewardBinding, DisplayMallScreen, CustomInfoUpdater>(layoutRes, parent) {
    override val binding: ReviewRewardBinding

    /**
     * The latest reward from setReward. It is read only when a popup is built, so a popup that is
     * already open keeps the content it was built with.
     */
    private var reward: RewardUiData? = null

    /**
     * Non-null only between creation and dismissal; togglePopupWindow treats null as closed.
     */
    private var popupWindow: PopupWindow? = null
    override fun initView(handle: Handle<DisplayMallScreen, CustomInfoUpdater>?) {}
    override fun setData(position: Int, baseItem: AdapterItem) {
        (baseItem.item as? RewardUiData)?.let {
            setReward(it)
        } ?: run {
            show(false)
        }
    }

    private fun createPopupWindow(): PopupWindow {
        // 창 포커스를 잃으면 팝업을 닫는다.
        binding.vRoot.windowFocusListener = { isWindowFocus: Boolean ->
            if (!isWindowFocus && popupWindow != null) {
                popupWindow!!.dismiss()
                popupWindow = null
            }
        }

        val popup = PopupWindow(itemView.context)
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.setOutsideTouchable(true)
        // The width is the item view's width at creation time, so the popup is as wide as the row.
        popup.setWidth(itemView.width)
        val popBinding: ReviewRewardPopupBinding =
            ReviewRewardPopupBinding.inflate(LayoutInflater.from(itemView.context))
        popup.setContentView(popBinding.root)
        setPopupWindowData(popBinding, reward)
        return popup
    }

    /**
     * Group 에 포함된 모든 뷰에 같은 클릭 리스너를 설정한다.
     *
     * @param listener
     */
    private fun setAllOnClickListener(
        group: Group,
        listener: ValueCallback2<in View, Unit>
    ) {
        val referencedIds = group.referencedIds
        for (id in referencedIds) {
            // Each referenced id is looked up from the group's root view. setOnClickListener
            // replaces any earlier listener, so binding again does not stack handlers.
            val view = group.rootView.findViewById<View>(id)
            view.setOnClickListener { v ->
                listener.invoke(v)
            }
        }
    }

    private fun setPopupWindowData(
        popBinding: ReviewRewardPopupBinding,
        uiReward: RewardUiData?
    ) {
        // With a null reward or a null rewardInfo, the popup keeps its inflated layout unfilled.
        if (uiReward != null) {
            uiReward.rewardInfo?.let { rewardInfo ->
                popBinding.groupTitle.visibility = View.VISIBLE
                popBinding.tvRewardTitle.text = rewardInfo.title
                popBinding.icChevronIcon.iconType = IconType.XXS
                // Only the popup's chevron is set selected; the row's chevron is left as it is.
                popBinding.icChevronIcon.isSelected = true
                // Tapping the popup's own title calls toggle, and because the popup is showing,
                // this closes it.
                setAllOnClickListener(popBinding.groupTitle) {
                    togglePopupWindow()
                }
                popBinding.rvRewards.isNestedScrollingEnabled = false
                popBinding.rvRewards.layoutManager = LinearLayoutManager(
                    popBinding.root.context,
                    RecyclerView.VERTICAL,
                    false
                )
                val decoration = DividerItemDecoration(
                    popBinding.root.context,
                    RecyclerView.VERTICAL
                )
                val shapeDrawable = ShapeDrawable()
                shapeDrawable.intrinsicHeight = DisplayUtils.dpToPx(
                    popBinding.root.context,
                    5
                )
                // The zero-color SRC_IN drawable again gives a transparent spacer, here 5dp
                // between reward rows.
                shapeDrawable.setColorFilter(0, PorterDuff.Mode.SRC_IN)
                decoration.setDrawable(shapeDrawable)
                popBinding.rvRewards.addItemDecoration(decoration)
                val adapter = RewardListAdapter()
                popBinding.rvRewards.adapter = adapter
                adapter.setRewardList(rewardInfo.rewardList)
            }
        }
    }

    private fun setReward(reward: RewardUiData) {
        this.reward = reward
        reward.rewardInfo?.let { rewardInfo ->
            if (rewardInfo.title.isEmpty()) {
                show(false)
            } else {
                with(binding) {
                    show(true)
                    tvRewardTitle.text = rewardInfo.title
                    icChevronIcon.iconType = IconType.XXS
                    setAllOnClickListener(groupTitle) {
                        togglePopupWindow()
                    }
                }
            }
        } ?: run {
            show(false)
        }
    }

    private fun show(show: Boolean) {
        if (show) {
            binding.groupTitle.visibility = View.VISIBLE
        } else {
            binding.groupTitle.visibility = View.GONE
        }
    }

    private fun togglePopupWindow() {
        // Built only when needed. createPopupWindow reads reward, so a tap before any setReward
        // gives a popup with an unfilled body.
        if (popupWindow == null) {
            popupWindow = createPopupWindow()
        }
        popupWindow?.let { window ->
            if (!window.isShowing) {
                AccessibilityUtils.setContentDescription(binding.groupTitle, "펼쳐보기")
                val location = DisplayUtils.getLocationOnScreen(binding.root)
                // Placed with no gravity at the row's top-left screen coordinates, on the decor
                // view of the window of SsgApplication.sActivityContext.
                window.showAtLocation(
                    SsgApplication.sActivityContext.window?.decorView,
                    Gravity.NO_GRAVITY, location.left, location.top
                )
            } else {
                AccessibilityUtils.setContentDescription(binding.groupTitle, "접기")
                window.dismiss()
                // Clearing the field makes the next tap rebuild the popup from the current reward.
                popupWindow = null
            }
        }
    }

    init {
        binding = ReviewRewardBinding.bind(itemView)
    }
}
