/*
 * Shows a horizontal strip of keyword tabs plus a sheet button listing the same tabs, and keeps
 * the chosen tab in KeywordSwipeUiData.selectedPosition, read from itemView.tag. Tab taps and
 * sheet item clicks both end in onClickTab, which updates the selection, rebinds the old and new
 * rows, notifies the KeywordTabCallback in customProperty and scrolls toward the tab. Binding
 * hides the strip, loads the data, then in a posted block shows it again and shows the button only
 * when the strip can scroll; configuration changes repeat that check.
 */
package unnamed

import android.content.res.Configuration
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.abcmm.presentation.view.sheetbutton.SheetButton
import com.tool.component.constants.button.ButtonCornerType
import com.tool.layoutmanager.center.CenterScrollLayoutManager
import com.tool.viewgroup.ConfigureConstraintLayout
import android.view.ViewGroup
import unnamed.KeywordTabAdapter as KeywordAdapter

class KeywordTabsHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BindingViewHolder2<ListBinding, KeywordSwipeUiData>(ListBinding.inflate(getInflater(parent), parent, false), property),
    ConfigureConstraintLayout.OnConfigurationChangedListener {

    private val keywordAdapter = KeywordAdapter(property.bridgeCallback, property.videoListener, ::onClickTab)
    /**
     * Starts at 16 left and 6 right; updateMoreButtonVisibility rewrites the right edge.
     */
    private val edgeSpaceDecoration = SpacingItemDecoration2(16, 6)

    // "전체" 시트용 어댑터
    private val moreSheetAdapter = SheetTitleButtonAdapter(
        sheetTitle = parent.context.getString(StringResourceIds.store_tab_default_sheet_title_show_all),
        onClick = ::onSubItemClicked,
    )

    init {
        // Registers this holder for onConfigurationChanged.
        binding.root.setCallback(this)
        val rvKeyword = binding.rvKeyword
        rvKeyword.layoutManager = CenterScrollLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        rvKeyword.addItemDecoration(edgeSpaceDecoration)
        rvKeyword.addItemDecoration(ScrollbarItemDecoration(AppCompatResources.getDrawable(rvKeyword.context, DrawableRes2.rectangle_140)))
        // With no item animator, the notifyItemChanged calls in onClickTab rebind rows without
        // change animations.
        rvKeyword.itemAnimator = null
        rvKeyword.adapter = keywordAdapter

        binding.btnMore.setCornerType(
            if (displayMall.isEmartMallOrGrocery) ButtonCornerType.ROUND_RECT else ButtonCornerType.RECT
        )
        // 시트 attach 정보: 화면의 childFragmentManager + aboveParentViewId
        binding.btnMore.setAttachInfo(
            fm = bridgeCallback.screen.childFragmentManager,
            containerId = (property.customProperty as? KeywordTabCallback)?.aboveViewHelper?.aboveParentViewId ?: 0,
        )
        binding.btnMore.setCallback(object : SheetButton.Callback {
            override fun onOpenSheet() {
                sendReacting("t00060", arrayOf(UnitTextInfo("tarea_addt_val", "더보기")))
            }

            override fun onClickClose() {
                sendReacting("t00060", arrayOf(UnitTextInfo("tarea_addt_val", "닫기")))
            }
        })
        binding.btnMore.setAdapter(moreSheetAdapter)
    }

    private fun onClickTab(position: Int) {
        val data = (itemView.tag as? KeywordSwipeUiData) ?: return
        // The old position is kept so both rows redraw, e.g. moving from tab 2 to 5 rebinds 2 and
        // 5.
        val selected = data.selectedPosition
        data.selectedPosition = position
        keywordAdapter.notifyItemChanged(selected)
        keywordAdapter.notifyItemChanged(position)
        (property.customProperty as? KeywordTabCallback)?.onClickKeywordTab(data, requireIndexInfo())
        scrollToSelectedAfterPost(position)
    }

    override fun onDataChanged(data: KeywordSwipeUiData, position: Int) {
        // layout pass 전 일시 hide 후 post 안에서 show
        binding.rvKeyword.visibility = View.INVISIBLE
        binding.btnMore.visibility = View.GONE

        // 선택된 탭 위치로 스크롤 복원
        binding.rvKeyword.scrollToPosition(data.selectedPosition)
        keywordAdapter.setData(data.tabList)

        // layerTitle 이 없으면 기본 시트 타이틀 사용
        moreSheetAdapter.sheetTitle = data.layerTitle
            ?: itemView.context.getString(StringResourceIds.bottom_sheet_title_all_category)
        moreSheetAdapter.setData(data.tabList)

        // Posted so it runs after layout, when canScrollHorizontally reflects the new tab list.
        binding.rvKeyword.post {
            updateMoreButtonVisibility()
            binding.rvKeyword.visibility = View.VISIBLE
        }
    }

    override fun onDataDuplicated(data: KeywordSwipeUiData, position: Int) {
        // 동일 객체 재바인드 — adapter 전체 알림 + selected 위치로 스크롤 복원
        keywordAdapter.notifyItemRangeChangedAll()
        // The scroll is skipped when the view is not attached to a window.
        if (itemView.isAttachedToWindow) scrollToSelectedAfterPost(data.selectedPosition)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        val data = itemView.tag as? KeywordSwipeUiData ?: return
        binding.btnMore.visibility = View.GONE
        // Restores the selected tab and keeps the button hidden until the posted check decides its
        // visibility again.
        binding.rvKeyword.scrollToPosition(data.selectedPosition)
        // 레이아웃 이후 edge / 버튼 visibility 재계산
        binding.rvKeyword.post { updateMoreButtonVisibility() }
    }

    // region util

    /**
     * RV 좌/우 스크롤 가능 여부에 따라 more 버튼 토글.
     * 가능하면 VISIBLE + 우측 여백 6, 불가능이면 GONE + 우측 여백 16.
     */
    private fun updateMoreButtonVisibility() {
        // If every tab fits, neither direction can scroll, so the button is hidden and the right
        // space goes back to 16.
        val showButton = binding.rvKeyword.canScrollHorizontally(-1) || binding.rvKeyword.canScrollHorizontally(1)
        binding.btnMore.visibility = if (showButton) View.VISIBLE else View.GONE
        val rightSpace = if (showButton) 6 else 16
        edgeSpaceDecoration.updateEdgeSpace(16, rightSpace)
        // Needed so the new edge spacing is applied to items that are already laid out.
        binding.rvKeyword.invalidateItemDecorations()
    }

    /**
     * 다음 프레임에 선택 위치로 스크롤.
     */
    private fun scrollToSelectedAfterPost(position: Int) {
        val rv = binding.rvKeyword
        rv.post {
            smoothScrollToCenter(rv, position)
        }
    }

    /**
     * itemView 와 RV 우측 끝의 차이를 오프셋으로 하여 선택 위치로 부드럽게 스크롤.
     */
    private fun smoothScrollToCenter(rv: RecyclerView, position: Int) {
        (rv.layoutManager as? CenterScrollLayoutManager)
            ?.smoothScrollToPositionWithOffset(position, itemView.width - rv.right)
    }
    // endregion

    /**
     * 시트 항목 클릭 → 로그 전송 후 탭 선택.
     */
    private fun onSubItemClicked(item: DescribedSheetButtonItem, position: Int) {
        // Sheet items other than KeywordSwipeItemUiData are ignored; since the sheet holds the
        // same tabList, its position matches the tab position.
        val tabItem = item as? KeywordSwipeItemUiData ?: return
        sendReacting("t00027", tabItem.logData, arrayOf())
        onClickTab(position)
    }
}
