/*
 * Sticky horizontal tab strip with a more button that opens a sheet listing the same tabs.
 * initView must run first to create the tab adapter and wire up the list and the sheet button.
 * setData then stores the TabSheetData, whose selectedPosition holds the selection that onClickTab
 * writes. A click in the strip or in the sheet goes through onClickTab, which redraws the old and
 * new tabs, notifies the listener and smooth-scrolls the chosen tab toward the center. After
 * layout, updateEdgeState shows the button group only when the list overflows and adjusts the end
 * spacing to match.
 */
package com.minolio.feature.abcmm.presentation.unit.tab

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.abcmm.presentation.view.sheetbutton.SheetButton
import com.tool.component.constants.button.ButtonCornerType
import com.tool.layoutmanager.center.CenterScrollLayoutManager
import com.tool.sticky.StickyLayout
import kotlin.math.roundToInt
import unnamed.BridgeCallback
import unnamed.ButtonColorSet as ButtonSet
import unnamed.StoreTabButtonUiData as ButtonUiData
import unnamed.ReactingTabAdapter as CenterTabAdapter
import unnamed.DrawableRes2
import unnamed.SheetTitleButtonAdapter as MoreSheetAdapter
import unnamed.ScrollbarItemDecoration as RectDividerDecoration
import unnamed.ScreenContext
import unnamed.SpacingItemDecoration2 as SpacingItemDecoration
import unnamed.StringResources
import unnamed.TabListState as TabSheetData
import unnamed.ViewStoreTabBinding
import unnamed.notifyItemRangeChangedAll
import unnamed.sendReacting

/**
 * 매장 탭 뷰.
 */
@Suppress("unused")
class StoreTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : StickyLayout(context, attrs) {

    /**
     * Null until initView; every call on it is skipped before then.
     */
    private var tabAdapter: CenterTabAdapter? = null
    private var tabClickListener: OnTabClickListener<*>? = null
    /**
     * Set by setData. While it is null, onClickTab and configuration changes do nothing.
     */
    private var tabData: TabSheetData<*>? = null
    /**
     * Log context sent with each sheet event; null until setData.
     */
    private var reactingLogData: ReactingLogData? = null
    val binding = ViewStoreTabBinding.inflate(LayoutInflater.from(context), this)

    // Devider
    private val dividerProvider = lazy { SpacingItemDecoration(16, 6) }
    /**
     * Spacing between tabs: 16 at the start, with an end space that updateEdgeState changes.
     */
    private val dividerDecoration: SpacingItemDecoration by dividerProvider
    /**
     * Separator between tab items, tinted with the tab background in setData.
     */
    private val separatorDecoration = AppCompatResources.getDrawable(
        context, DrawableRes2.rectangle_140
    ).let { RectDividerDecoration(it) }

    /**
     * The sheet's row index is passed to onClickTab, so choosing in the sheet and tapping a tab
     * share one path. The default title is replaced in setData.
     */
    private val sheetAdapter: MoreSheetAdapter = MoreSheetAdapter(
        context.getString(StringResources.store_tab_default_sheet_title)
    ) { _, pos -> onClickTab(pos) }

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // 미리보기용
        if (isInEditMode) {
            // The edit-mode preview uses a plain LinearLayoutManager and 16dp start padding,
            // without the spacing decoration. scrollTabToCenter does nothing here, because it
            // needs a CenterScrollLayoutManager.
            binding.rvTab.addItemDecoration(separatorDecoration)
            binding.rvTab.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.lyTab.setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics
                ).roundToInt(), 0, 0, 0
            )
        }
    }

    @Suppress("SameParameterValue")
    private fun setMoreButton(data: ButtonUiData) {
        // Only the icon tint and outline colors are set, on the normal state.
        val stateSet = ButtonSet(
            iconColor = data.iconTintColor, outlineColor = data.borderColor,
        )
        binding.btnMore.apply {
            setCornerType(if (data.isCornerRound) ButtonCornerType.ROUND_RECT else ButtonCornerType.RECT)
            normalSet = stateSet
        }
    }

    /**
     * pos is not range-checked. Both the old and new positions are redrawn, then the listener
     * receives the updated selectedPosition.
     */
    fun onClickTab(pos: Int) {
        tabData?.also { tabData ->
            val oldPos = tabData.selectedPosition
            tabData.selectedPosition = pos
            tabAdapter?.notifyItemChanged(oldPos)
            tabAdapter?.notifyItemChanged(pos)
            tabClickListener?.dispatchOnClickTab(tabData, tabData.selectedPosition)
            scrollTabToCenter(pos)
        }
    }

    fun initView(bridgeCallback: ScreenContext) {
        tabAdapter = CenterTabAdapter(bridgeCallback, bridgeCallback.screen.videoViewModel, this::onClickTab)
        binding.rvTab.apply {
            layoutManager = CenterScrollLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(dividerDecoration)
            addItemDecoration(separatorDecoration)
            // With no item animator, notifyItemChanged redraws tabs without change animations.
            // Turning off event splitting keeps one multi-touch gesture from reaching two tabs at
            // once.
            itemAnimator = null
            setMotionEventSplittingEnabled(false)
            adapter = tabAdapter
        }
        binding.btnMore.apply {
            setAdapter(sheetAdapter)
            // Each sheet event sends the same event code with a different label, using the log
            // data from the latest setData.
            setCallback(object : SheetButton.Callback {
                override fun onClickClose() {
                    sendReacting(
                        "t00060",
                        reactingLogData,
                        arrayOf(UnitTextInfo("tarea_addt_val", "닫기"))
                    )
                }

                override fun onClickDim() {
                    sendReacting(
                        "t00060",
                        reactingLogData,
                        arrayOf(UnitTextInfo("tarea_addt_val", "딤드영역"))
                    )
                }

                override fun onOpenSheet() {
                    sendReacting(
                        "t00060",
                        reactingLogData,
                        arrayOf(UnitTextInfo("tarea_addt_val", "더보기"))
                    )
                }
            })
        }
    }

    private fun scrollTabToCenter(pos: Int) {
        val binding = this.binding
        // Stops any running fling so it does not fight the new smooth scroll.
        binding.rvTab.stopScroll()
        // Distance between the layout's right edge and the list's right edge. For example,
        // lyTab.right 1080 and rvTab.right 960 give an offset of 120.
        val offset = binding.lyTab.right - binding.rvTab.right
        // Posted so the scroll runs after pending layout. If the list has any other layout
        // manager, nothing happens.
        binding.rvTab.post {
            (binding.rvTab.layoutManager as? CenterScrollLayoutManager)?.run {
                smoothScrollToPositionWithOffset(pos, offset)
            }
        }
    }

    private fun updateEdgeState() {
        // -1 checks for room to scroll left, and 1 for room to the right.
        val hasScrollLeft = binding.rvTab.canScrollHorizontally(-1)
        val hasScrollRight = binding.rvTab.canScrollHorizontally(1)
        val hasScroll = hasScrollLeft || hasScrollRight
        binding.gpBtn.visibility = if (hasScroll) VISIBLE else GONE
        // The end space is 6 when the button group shows and 16 otherwise.
        val endSpace = if (hasScroll) 6 else 16
        dividerDecoration.updateEdgeSpace(16, endSpace)
        // Needed so the new edge space reaches the items already laid out.
        binding.rvTab.invalidateItemDecorations()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        tabData?.also { tabData ->
            binding.rvTab.post {
                binding.rvTab.scrollToPosition(tabData.selectedPosition)
                updateEdgeState()
            }
        }
    }

    fun setAttachInfo(fm: FragmentManager, containerId: Int) {
        binding.btnMore.setAttachInfo(fm, containerId)
    }

    fun <T> setData(data: TabSheetData<T>, logData: ReactingLogData?) {
        this.tabData = data
        this.reactingLogData = logData
        // INVISIBLE keeps the layout's space while the list and edge state settle; the posted
        // block below shows it again.
        binding.lyTab.visibility = INVISIBLE
        setBackgroundColor(data.bgColor)
        // 구분선 색
        separatorDecoration.setTint(data.bgColor)
        binding.rvTab.scrollToPosition(data.selectedPosition)
        // The strip and the sheet get the same list, so a position means the same tab in both.
        tabAdapter?.setData(data.tabList)
        setMoreButton(data.buttonUiData)
        sheetAdapter.sheetTitle = context.getString(data.sheetTitleId)
        sheetAdapter.setData(data.tabList)
        binding.rvTab.post {
            updateEdgeState()
            binding.lyTab.visibility = VISIBLE
        }
    }

    fun setItemClickCallback(callback: OnTabClickListener<*>) {
        tabClickListener = callback
    }

    fun setSheetButtonCallback(callback: SheetButton.Callback) {
        binding.btnMore.setCallback(callback)
    }

    fun <T> updateData(data: TabSheetData<T>) {
        // Redraws every tab. Only selectedPosition is read from data, and tabData keeps the object
        // given to setData. Scrolling is skipped while the list is detached.
        tabAdapter?.notifyItemRangeChangedAll()
        if (binding.rvTab.isAttachedToWindow) {
            scrollTabToCenter(data.selectedPosition)
        }
    }

    /**
     * dispatchOnClickTab casts star-projected data to ORIGIN without a check. The cast is erased,
     * so a listener whose ORIGIN differs from the setData type fails only when it reads the items.
     */
    interface OnTabClickListener<ORIGIN> {
        fun onClickTab(data: TabSheetData<ORIGIN>, selectedPos: Int)

        fun dispatchOnClickTab(data: TabSheetData<*>, selectedPos: Int) {
            @Suppress("UNCHECKED_CAST")
            onClickTab(data as TabSheetData<ORIGIN>, selectedPos)
        }
    }
}
