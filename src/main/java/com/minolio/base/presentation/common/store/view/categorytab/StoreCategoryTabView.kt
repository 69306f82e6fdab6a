/*
 * Shows a horizontally scrolling strip of category tabs, with a "more" button that appears once
 * the tabs overflow. setData stores the tab and log data and hands them to the adapter. It then
 * jumps to the selected tab and, after layout, calls updateScrollButtons to show or hide the
 * button and shadow and to widen the trailing edge gap. Tab clicks from the adapter pass through
 * TabClickDispatcher to tabClickListener. The popup opened by the more button sends its choice
 * back through adapter.onClickTab. Assigning bridgeCallback replaces the adapter and re-applies
 * any stored data.
 */
package com.minolio.base.presentation.common.store.view.categorytab

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.environs.SsgApplication
import com.minolio.base.presentation.common.widget.ctscroll.CenterScrollLayoutManager
import com.minolio.feature.store.view.categorytab.more.StoreCategoryTabMoreFragment
import com.tool.sticky.StickyLayout
import unnamed.BridgeCallback
import unnamed.CmmTabUiData
import kr.co.minolio.R
import unnamed.EdgeItemDecoration
import unnamed.FragmentStackManager2 as FragmentNavigator
import unnamed.InflaterUtils
import unnamed.DimensionUtils as ResourceUtils
import unnamed.StoreCategoryTabAdapter
import unnamed.StoreCategoryTabBinding
import unnamed.TabItemData
import unnamed.ViewUtils

class StoreCategoryTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attach set to true, so the tab layout becomes this ConstraintLayout's child as
     * the object is built.
     */
    private val binding: StoreCategoryTabBinding = StoreCategoryTabBinding.inflate(InflaterUtils.getInflater(this), this, true)

    private val edgeSpace: Int
    private val edgeDecoration: EdgeItemDecoration
    private var adapter: StoreCategoryTabAdapter
    var tabClickListener: ((CmmTabUiData<TabItemData>, ArrayList<TabItemData>, Boolean, Int) -> Unit)? = null
    var bridgeCallback: BridgeCallback? = null
        set(value) {
            field = value
            // Every assignment replaces the adapter, so earlier adapter state is dropped. Data is
            // only re-applied if setData already ran; otherwise the new adapter stays empty until
            // it does.
            adapter = StoreCategoryTabAdapter(value, TabClickDispatcher(binding.rvCtg))
            binding.rvCtg.adapter = adapter
            cmmTabUiData?.let { adapter.setData(it, logData) }
        }
    var cmmTabUiData: CmmTabUiData<TabItemData>? = null
    private var logData: ReactingLogData? = null


    init {
        edgeSpace =
            ResourceUtils.getRawDimension(resources, R.dimen.unit_edge).toInt() // RecyclerView EdgeGap 값 저장

        edgeDecoration = EdgeItemDecoration(edgeSpace, 6)  // EdgeDecoration 초기화 - base view 간격과 뷰 간격을 각각 설정하여 넣어줌.

        // bridgeCallback is still null at this point, so this first adapter never gets a callback
        // unless the property is assigned later.
        adapter = StoreCategoryTabAdapter(bridgeCallback, TabClickDispatcher(binding.rvCtg))

        with(binding.rvCtg)
        {
            // With no item animator, the notifyItemChanged calls below redraw items without change
            // animations.
            itemAnimator = null

            addItemDecoration(edgeDecoration) // EdgeDecorator 설정

            layoutManager = CenterScrollLayoutManager(this.context, RecyclerView.HORIZONTAL, false)

            adapter = this@StoreCategoryTabView.adapter

            // The listener keeps the shadow in step with the scroll position while the tabs are
            // scrolled.
            addOnScrollListener(ShadowScrollListener(this@StoreCategoryTabView.binding, this))
        }

        binding.btnMore.setOnClickListener {
            onMoreClick()
        }
    }

    /**
     * 더보기 버튼 클릭시 서브 탭이 펼쳐지는 팝업 노출 동작
     */
    private fun onMoreClick() {
        FragmentNavigator.addScreen(
            SsgApplication.sActivityContext,
            StoreCategoryTabMoreFragment.newInstance(
                cmmTabUiData,
                bridgeCallback,
                logData
            ) { position ->
                this@StoreCategoryTabView.adapter.onClickTab(null, position)
            }
        )
    }

    /**
     * 스크롤 상태에 따라 더보기 버튼과 그림자 처리를 하고 edge decorator의 간격을 수정한다.
     */
    fun updateScrollButtons() {
        val recyclerView = binding.rvCtg

        //스크롤이 있을경우
        val isScrolled =
            recyclerView.canScrollHorizontally(SCROLL_LEFT) || recyclerView.canScrollHorizontally(
                SCROLL_RIGHT
            )

        binding.layoutMoreBtn.isVisible = isScrolled
        binding.ivShadow.isVisible = isScrolled
        if (isScrolled) {
            val contetxt = context

            val width: Int = binding.btnMore.layoutParams?.width ?: 0

            val layoutParams: ViewGroup.MarginLayoutParams? =
                binding.btnMore.layoutParams as? ViewGroup.MarginLayoutParams

            val rightMargin = layoutParams?.rightMargin ?: 0

            // The trailing edge gap is widened so the last tab can scroll clear of the more
            // button. For example, a 100 px button with a 10 px right margin gives 100 + 10 + 15 =
            // 125, which is passed through pxToDp.
            edgeDecoration.updateEdgeSpace(
                edgeSpace,
                ViewUtils.pxToDp(
                    contetxt, width + rightMargin + MARGIN_BUTTON_SHADOW
                )
            )
        } else {
            edgeDecoration.updateEdgeSpace(edgeSpace)
        }
        // Without this, the changed edge offsets would not be applied to items that are already
        // laid out.
        recyclerView.invalidateItemDecorations()
    }

    fun getStickyLayout(): StickyLayout {
        return binding.layoutSticky
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

    fun notifyItemChanged(position: Int) {
        adapter.notifyItemChanged(position)
    }

    fun onEndlessDataChanged(prevIndex: Int, newIndex: Int) {
        adapter.notifyItemChanged(prevIndex)
        // The previous tab is fully rebound, while the new tab gets newIndex as a change payload
        // for the adapter's partial bind.
        adapter.notifyItemChanged(newIndex, newIndex)
    }

    fun scrollToPosition(position: Int) {
        binding.rvCtg.scrollToPosition(position)
    }

    companion object {
        //좌 우측 탭 스크롤 가능 여부를 확인하는 변수.
        private const val SCROLL_LEFT: Int = -1
        private const val SCROLL_RIGHT: Int = 1


        //우측 패딩을 15 더주기 위해 사용함.
        private const val MARGIN_BUTTON_SHADOW = 15
    }

    /**
     * 그림자 처리 스크롤 리스너 - 카테고리 탭
     */
    private class ShadowScrollListener(
        private val binding: StoreCategoryTabBinding, private val view: RecyclerView
    ) : RecyclerView.OnScrollListener() {

        private fun updateShadowVisibility(
            binding: StoreCategoryTabBinding,
            recyclerView: RecyclerView
        ) {
            val isShadowVisible =
                recyclerView.canScrollHorizontally(SCROLL_RIGHT) // 해당 뷰가 오른쪽으로 스크롤만 되면 그림자를 그려준다.
            binding.ivShadow.isVisible = isShadowVisible
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The shadow is only updated while the more button is showing, and the check is posted
            // to run after the current scroll pass.
            if (binding.layoutMoreBtn.isVisible) {
                view.post {
                    updateShadowVisibility(binding, recyclerView)
                }
            }
        }
    }

    private inner class TabClickDispatcher(
        private val recyclerView: RecyclerView
    ) : (CmmTabUiData<TabItemData>, ArrayList<TabItemData>, Boolean, Int) -> Unit {
        override fun invoke(
            data: CmmTabUiData<TabItemData>, dataList: ArrayList<TabItemData>, clickedNow: Boolean, position: Int
        ) {
            // The outer listener hears every dispatch; only clicks flagged clickedNow also trigger
            // the scroll below.
            tabClickListener?.invoke(data, dataList, clickedNow, position)

            if (clickedNow) {
                // The scroll waits 50 ms so it runs after the click's own rebind has been handled.
                recyclerView.postDelayed({
                    scrollToPositionDelayed(position)
                }, 50)
            }
        }

        private fun scrollToPositionDelayed(position : Int){
            recyclerView.scrollToPosition(position)
        }
    }

    fun setData(data: CmmTabUiData<TabItemData>, logData: ReactingLogData?) {
        this.cmmTabUiData = data
        this.logData = logData
        adapter.setData(data, logData)
        // Jumps straight to the selected tab so it is in view before the overflow check runs.
        binding.rvCtg.scrollToPosition(data.selectedPos)
        // Posted so canScrollHorizontally is measured after the new items have been laid out.
        binding.rvCtg.post {
            updateScrollButtons()
        }
    }
}
