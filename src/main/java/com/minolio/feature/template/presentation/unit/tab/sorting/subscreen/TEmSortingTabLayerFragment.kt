/*
 * A full-screen layer that shows every tab of a TabSectionUiData as a flexbox grid and closes
 * after a tap. It must be built through newInstance, which stores the tab data and selection
 * callback that initView reads during onViewCreated. A tap on the grid goes through
 * onSortSelected, which reports the choice and then goes back. A tap on the "all" label, its icon
 * or the dim background closes the layer through FragmentStackManager2. The fragment registers
 * with EventBus after its view is created so that DENSITY_CHANGE reapplies the grid sizing, and it
 * unregisters in onDestroy.
 */
package com.minolio.feature.template.presentation.unit.tab.sorting.subscreen

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.minolio.base.presentation.BaseFragment
import com.melvetix.vm.GlobalViewModel
import unnamed.AnimationMutex
import unnamed.BaseUnitViewHolder
import unnamed.CategoryTabAdapter
import unnamed.EventBus
import unnamed.EventTag
import unnamed.FragmentStackManager2
import unnamed.SortingTabBinding
import unnamed.TabSectionUiData
import unnamed.postOnView
import unnamed.setFlexBoxGirdLayout
import unnamed.toPx

/**
 * 탭을 전체보기 형태로 구성되는 UI
 *
 */
class TEmSortingTabLayerFragment(
   property: BaseUnitViewHolder.ViewHolderProperty
) : AbstractGlobalCustomFragment<SortingTabBinding>() {

    private var tabData: TabSectionUiData? = null
    /**
     * The default is a no-op, so a fragment created without newInstance ignores selections instead
     * of failing.
     */
    private var onItemClick: (Int, Int) -> Unit = Companion::ignoreSelection

    /**
     * The adapter reports both a tab position and an item position. The lambda captures this
     * fragment so the static companion handler can reach its callback and its back navigation.
     */
    private val tabAdapter: CategoryTabAdapter = CategoryTabAdapter(property) { newSelectedTabPosition, newSelectedItemPosition ->
        onSortSelected(this, newSelectedTabPosition, newSelectedItemPosition)
    }

    override val viewModel: GlobalViewModel? = null
    override val recyclerView: RecyclerView? = null

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering is wrapped so that an exception is only printed and does not interrupt
        // destruction.
        try {
            EventBus.get().unRegister(this)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    private fun initView() {
        binding.apply {
            tvAll.setOnClickListener { onTvAllClick(this@TEmSortingTabLayerFragment) }
            icAll.setOnClickListener  { onTvAllClickIc(this@TEmSortingTabLayerFragment) }
            vDim.setOnClickListener { onDimClick(this@TEmSortingTabLayerFragment) }
            rvDispCtgList.apply {
                // The animator is cleared so that data updates redraw in place without change
                // animations.
                itemAnimator = null
                setFlexBoxGirdLayout( 54.toPx(), 16.toPx())
                adapter = tabAdapter
                // If tabData was never set, the grid stays empty and no scroll happens.
                tabData?.let {
                    tabAdapter.setData(it.tabList)
                    // This brings the currently selected tab into view when the layer opens.
                    scrollToPosition(it.selectedPosition)
                }
            }
            // RecyclerView 커스텀 접근성 델리게이트 등록
            ViewCompat.setAccessibilityDelegate(binding.rvDispCtgList, SortingAccessibilityDelegate())
        }
    }

    /**
     * CollectionInfo, CollectionItemInfo 값을 null로 설정하는 접근성 델리게이트
     */
    class SortingAccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // With both infos cleared, accessibility services no longer announce the grid as a
            // collection with row and column positions.
            info.setCollectionInfo(null)
            info.setCollectionItemInfo(null)
        }
    }

    /**
     * EventBus calls this for the DENSITY_CHANGE tag once registration in onViewCreated has
     * happened. It reapplies the grid layout with the same arguments that initView uses.
     */
    @EventTag(eventTag = "DENSITY_CHANGE")
    fun changeWidth() {
        binding.rvDispCtgList.apply {
            setFlexBoxGirdLayout( 54.toPx(), 16.toPx())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        this.postOnView { announceRootAccessibility(this) }
        // Registration comes after initView, so changeWidth cannot run before the grid has its
        // layout and adapter.
        EventBus.get().register(this)
    }

    private fun close() {
        FragmentStackManager2.back(activity)
    }

    override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): SortingTabBinding {
        return SortingTabBinding.inflate(inflater, container, false)
    }

    companion object {
        fun newInstance(
           property: BaseUnitViewHolder.ViewHolderProperty,
           data: TabSectionUiData,
           onClick: (Int, Int) -> Unit
        ): TEmSortingTabLayerFragment {
            return TEmSortingTabLayerFragment(property).apply {
                tabData = data
                this.onItemClick = onClick
                // The arguments carry the display mall from the bridge callback, packed by
                // BaseFragment.createBundle.
                arguments = BaseFragment.createBundle(property.bridgeCallback.displayMall)
            }
        }

        private fun onTvAllClick(fragment: TEmSortingTabLayerFragment){
            fragment.close()
        }

        private fun onDimClick(fragment: TEmSortingTabLayerFragment){
            fragment.close()
        }

        private fun onTvAllClickIc(fragment: TEmSortingTabLayerFragment){
            fragment.close()
        }

        private fun onSortSelected(fragment: TEmSortingTabLayerFragment, newSelectedTabPosition: Int, newSelectedItemPosition: Int){
            // 두 위치가 다를 때만 콜백을 호출하고, 레이어를 닫음
            if (newSelectedTabPosition != newSelectedItemPosition) {
                // For example, positions 2 and 5 call onItemClick(2, 5), while 3 and 3 skip the
                // callback.
                fragment.onItemClick(newSelectedTabPosition, newSelectedItemPosition)
            }
            // Both cases close through onBackPressed, while the three other close paths use
            // FragmentStackManager2.back.
            fragment.onBackPressed()
        }

        private fun ignoreSelection(selectedTabPosition: Int, selectedItemPosition: Int) {
            // do nothing
        }

        private fun announceRootAccessibility(fragment: TEmSortingTabLayerFragment) {
            // A focus event on the root view makes accessibility services announce the layer once
            // it is shown.
            fragment.binding.root.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }
}
