/*
 * Shows a bottom sheet with a vertical list of keyword tabs, one of them marked selected, and
 * reports which tab the user picks. Callers build it through newInstance, which puts the title,
 * the tab list and the callback straight into private fields rather than into fragment arguments.
 * onViewCreated reads those fields, sets up the sheet through BottomSheetHelper and fills a
 * RecyclerView with TabAdapter. Each TabViewHolder listens to its radio button; on a user press it
 * logs the click, closes the sheet and passes the tab position to the callback.
 */
package com.minolio.feature.search.aipick.presentation.unit.keywordswipe.bottomsheet

import android.animation.AnimatorSet
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.talmetec.reacting.dao.ReactingLogData
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.melvetix.vm.GlobalViewModel
import com.tool.bottomsheet.BottomSheetHelper

import java.util.ArrayList

import kotlin.math.roundToInt

import unnamed.AnimationMutex
import unnamed.BaseModuleAdapter
import unnamed.BaseViewHolder7 as BaseModuleViewHolder
import unnamed.BottomSheetKeywordSwipeBinding
import unnamed.BridgeCallback
import unnamed.LayoutInflaterProvider as InflaterUtils
import unnamed.ItemKeywordSwipeCtgBinding
import unnamed.KeywordSwipeItemUiData as KeywordSwipeTabItem
import unnamed.ListUtils
import unnamed.SpaceItemDecoration
import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.TextViewUtils
import unnamed.VideoEventListener
import unnamed.removeFromParent
import unnamed.toPx

class KeywordSwipeBottomSheetFragment : AbstractGlobalCustomFragment<ViewBinding>() {

    /**
     * 하단 시트 타이틀
     */
    private var title: String? = null

    /**
     * 하단 시트 및 탭 뷰 내 라벨 리스트
     */
    private var dataList: ArrayList<KeywordSwipeTabItem>? = null

    /**
     * 탭 클릭
     */
    private var onClickTab: ((position: Int) -> Unit)? = null

    /**
     * Builds and owns the sheet binding and its animations; the lifecycle overrides below only
     * forward to it.
     */
    private val bottomSheetHelper = BottomSheetHelper<ConstraintLayout, BottomSheetKeywordSwipeBinding>(this)

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        bottomSheetHelper.onConfigurationChanged()
    }

    override fun onCreateBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewBinding {
        return bottomSheetHelper.onCreateBindView(BottomSheetKeywordSwipeBinding.inflate(
            inflater, container, false))
    }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        bottomSheetHelper.onCreateEnterAnimation(mutex)
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        return bottomSheetHelper.onCreateExitAnimation()
    }

    override var recyclerView: RecyclerView? = null
    override var viewModel: GlobalViewModel? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Local copies let the nullable var fields smart-cast to non-null below.
        val dataList = dataList
        val onClickTab = onClickTab
        // These fields are set only by newInstance, so an instance made any other way gets here
        // with nulls and is removed at once.
        if (dataList == null || onClickTab == null) {
            removeFromParent()
            return
        }
        // 기본 높이 여백 설정
        bottomSheetHelper.getBehavior().setExpandedOffset(130.toPx().roundToInt())
        val binder = bottomSheetHelper.sheetBinding

        // With a null or empty title the title view keeps whatever text the layout gives it.
        if (!title.isNullOrEmpty()) {
            binder.tvTitle.text = title
        }
        binder.ivClose.setOnClickListener {
            onBackPressed()
        }
        val rv: RecyclerView = binder.rvCtg
        // 현재 선택된 탭 위치가 최대한 상단에 위치하도록 설정
        val linearLayoutManager = LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
        // If no tab is selected the index is -1 (RecyclerView.NO_POSITION), so no pending scroll
        // is set and the list starts at the top.
        val index = dataList.indexOfFirst { it.isSelected }
        linearLayoutManager.scrollToPositionWithOffset(index, 0)
        rv.layoutManager = linearLayoutManager
        rv.addItemDecoration(SpaceItemDecoration(8, 0, 60))
        // The fragment itself serves as the adapter's BridgeCallback, and its screen is what a tab
        // press later closes.
        rv.adapter = TabAdapter(this,getVideoViewModel(), dataList, onClickTab)
    }

    class TabAdapter(
        bridgeCallback: BridgeCallback,
        event:VideoEventListener,
        val dataList: ArrayList<KeywordSwipeTabItem>,
        val onClickTab: (Int) -> Unit
    ) :
        BaseModuleAdapter<TabAdapter.TabViewHolder, KeywordSwipeTabItem>(bridgeCallback,event) {
        override fun getLogData(
            holder: RecyclerView.ViewHolder,
            position: Int
        ): ReactingLogData? {
            // Logs are read from the same list the fragment was given, looked up by adapter
            // position.
            return ListUtils.safeGet(currentList, position)?.logData
        }

        /**
         * Backed directly by the caller's list, so changes to that list show up in the item count.
         */
        override val currentList: List<KeywordSwipeTabItem>
            get() = dataList

        override fun getItemCount(): Int {
            return currentList.size
        }

        /**
         * Nothing is drawn here; the holder's text, bold style and checked state are set only in
         * onDataChanged and onDataDuplicated.
         */
        override fun onBindHolder(holder: TabViewHolder, position: Int) {
            // 불필요한 로직 제거(binding 과정에서의 딜레이 방지)
        }

        override fun onViewAttachedToWindow(holder: TabViewHolder) {
            // 불필요한 로직 제거(recyclerview 스크롤 시 딜레이 방지)
        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
            return TabViewHolder(parent, property, onClickTab)
        }

        class TabViewHolder(parent: ViewGroup, property: ViewHolderProperty, onClickTab: (Int) -> Unit) : BaseModuleViewHolder<ItemKeywordSwipeCtgBinding, KeywordSwipeTabItem>(ItemKeywordSwipeCtgBinding.inflate(InflaterUtils.getInflater(parent), parent, false), property) {
            init {
                // The isPressed check keeps this to user touches, because setting isChecked in
                // onDataChanged also fires this listener.
                binding.rbCtg.setOnCheckedChangeListener { radioButton, isChecked ->
                    if (radioButton.isPressed && itemView.tag is KeywordSwipeTabItem) {
                        sendReacting("t00027")
                        // The sheet is closed before the callback runs, so the caller gets the
                        // chosen position after the sheet has begun to close.
                        bridgeCallback.screen.onBackPressed()
                        onClickTab.invoke(bindingAdapterPosition)
                    }
                }
            }

            override fun onDataChanged(item: KeywordSwipeTabItem, position: Int) {
                // Full rebind: the keyword label comes from the underlying item, and the bold
                // style follows the selection state.
                binding.rbCtg.text = item.getOrigin().keyword
                TextViewUtils.setBold(binding.rbCtg, item.isSelected)
                binding.rbCtg.isChecked = item.isSelected
            }

            /**
             * Same item again: the label stays and only the selection style and checked state are
             * refreshed.
             */
            override fun onDataDuplicated(item: KeywordSwipeTabItem, position: Int) {
                TextViewUtils.setBold(binding.rbCtg, item.isSelected)
                binding.rbCtg.isChecked = item.isSelected
            }
        }
    }

    companion object {
        const val TAG = "KeywordSwipeBottomSheetFragment"

        /**
         * The title may be null, but the list and the callback must be given, so a fragment built
         * here passes the null check in onViewCreated.
         */
        fun newInstance(
            title: String?,
            dataList: ArrayList<KeywordSwipeTabItem>,
            onClickTab: (Int) -> Unit
        ): KeywordSwipeBottomSheetFragment {
            return KeywordSwipeBottomSheetFragment().apply {
                this.title = title
                this.dataList = dataList
                this.onClickTab = onClickTab
            }
        }
    }
}
