/*
 * Shows a list of tab items as a bottom sheet with one row per tab, and tapping a row closes the
 * sheet and passes that row's position to a callback. newInstance stores the list and the callback
 * in plain fields rather than in fragment arguments, and onViewCreated reads both before building
 * anything. Layout, animations and configuration changes are handed to BottomSheetHelper, and the
 * sheet's views are reached through its sheetBinding. TabAdapter shares the same list instance,
 * and its view holders style each row from the item's isSelected flag.
 */
package com.minolio.feature.search.result.presentation.unit.tabitemswipemore.bottomsheet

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
import com.minolio.feature.search.result.data.entity.unit.tabitemswipemore.TabItemSwipeMoreTabItemDiData
import com.tool.bottomsheet.BottomSheetHelper
import kotlin.math.roundToInt
import unnamed.AnimationMutex
import unnamed.BaseViewHolder7 as BaseBindingViewHolder
import unnamed.BaseModuleAdapter as BaseUnitAdapter
import unnamed.BridgeCallback
import unnamed.HorizontalEndlessTabInfo as DataItem
import unnamed.SpacingItemDecoration
import unnamed.TabItemSwipeMoreBottomSheetBinding
import unnamed.TabItemSwipeMoreItemBinding
import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.VideoEventListener
import unnamed.getInflater
import unnamed.removeFromParent
import unnamed.safeGet
import unnamed.setBold
import unnamed.toPx

internal class TabItemSwipeMoreBottomSheetFragment :
    AbstractGlobalCustomFragment<ViewBinding>() {
    companion object {
        const val TAG: String = "TabItemSwipeMoreBottomSheetFragment"

        fun newInstance(
            dataList: ArrayList<DataItem>,
            onClickTab: (Int) -> Unit
        ): TabItemSwipeMoreBottomSheetFragment {
            return TabItemSwipeMoreBottomSheetFragment().apply {
                this.tabItems = dataList
                this.onClickTab = onClickTab
            }
        }
    }

    /**
     * Built with this fragment at construction time, so every delegated lifecycle call below works
     * on the same helper and the sheet it inflated.
     */
    private val bottomSheetHelper = BottomSheetHelper<ConstraintLayout, TabItemSwipeMoreBottomSheetBinding>(this)

    /**
     * Set only through newInstance; a fragment created any other way leaves this and onClickTab
     * null.
     */
    private var tabItems: ArrayList<DataItem>? = null
    private var onClickTab: ((Int) -> Unit)? = null

    /**
     * Global ViewModel
     */
    override val viewModel: GlobalViewModel? get() = null

    /**
     * Returning null means the base class gets no list from this fragment; the rvCtg list is set
     * up in onViewCreated instead.
     */
    override val recyclerView: RecyclerView? get() = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        bottomSheetHelper.onConfigurationChanged()
    }

    /**
     * The sheet layout is inflated here and passed through the helper, which returns the binding
     * the base class uses and keeps it for later use as sheetBinding.
     */
    override fun onCreateBindView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ViewBinding =
        bottomSheetHelper.onCreateBindView(TabItemSwipeMoreBottomSheetBinding.inflate(inflater, container, false))

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        bottomSheetHelper.onCreateEnterAnimation(mutex)
    }

    override fun onCreateExitAnimation(): AnimatorSet? = bottomSheetHelper.onCreateExitAnimation()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabItems = this.tabItems
        val onClickTab = this.onClickTab
        // Without a list or callback, for example when the fragment was not made through
        // newInstance, the sheet cannot work, so the fragment removes itself and sets up nothing.
        if (tabItems == null || onClickTab == null) {
            removeFromParent()
            return
        }
        bottomSheetHelper.getBehavior()
            .setExpandedOffset(130.toPx().roundToInt())
        bottomSheetHelper.sheetBinding.run {

            ivClose.setOnClickListener {
                onBackPressed()
            }

            rvCtg.run {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false).apply {
                    // Scrolls so that the first item marked selected sits at the top of the list
                    // when the sheet opens.
                    scrollToPositionWithOffset(tabItems.indexOfFirst { it.isSelected }, 0)
                }
                addItemDecoration(
                    SpacingItemDecoration(
                        8,
                        0,
                        60,
                    )
                )
                // The fragment is passed as the BridgeCallback, which is what lets a view holder
                // close the sheet through bridgeCallback.screen.
                adapter = TabAdapter(this@TabItemSwipeMoreBottomSheetFragment, videoViewModel, tabItems,  onClickTab)
            }
        }
    }

    internal class TabAdapter(
        bridgeCallback: BridgeCallback,
        videoEventListener: VideoEventListener,
        val dataList: java.util.ArrayList<DataItem>,
        onClickTab: (Int) -> Unit
    ) : BaseUnitAdapter<TabAdapter.TabViewHolder, DataItem>(bridgeCallback, videoEventListener) {
        private val onClickTab = onClickTab

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): TabViewHolder =
            TabViewHolder(parent, property, onClickTab)

        /**
         * Returns the list passed to the constructor rather than a copy, so the fragment and the
         * adapter read the same items.
         */
        override val currentList: MutableList<DataItem> get() = dataList

        override fun getItemCount(): Int = currentList.size

        override fun onViewAttachedToWindow(holder: TabViewHolder) {
            // no-op
        }
        override fun onBindHolder(holder: TabViewHolder, position: Int) {
            // no-op
        }

        override fun getLogData(
            holder: RecyclerView.ViewHolder,
            position: Int,
        ): ReactingLogData? = currentList.safeGet(position)?.logData

        internal class TabViewHolder(
            parent: ViewGroup,
            property: ViewHolderProperty,
            onClickTab: (Int) -> Unit
        ) : BaseBindingViewHolder<TabItemSwipeMoreItemBinding, DataItem>(
            TabItemSwipeMoreItemBinding.inflate(parent.getInflater(), parent, false),
            property
        ) {
            init {
                // Order matters on a tap: the log is sent first, then the sheet is closed, and the
                // callback gets the row's adapter position last.
                binding.rbCtg.setOnCheckedChangeListener { btn, isChecked ->
                    // Only react to user taps, not to programmatic check changes
                    if (btn.isPressed) {
                        // Taps only count when the row's tag holds a DataItem.
                        if ((itemView.tag as? DataItem) != null) {
                            sendReacting("t00027")
                            bridgeCallback.screen.onBackPressed()
                            onClickTab.invoke(bindingAdapterPosition)
                        }
                    }
                }
            }

            /**
             * The label comes from origin only when origin is TabItemSwipeMoreTabItemDiData; for
             * any other origin the text is set to null.
             */
            override fun onDataChanged(data: DataItem, position: Int) {
                binding.rbCtg.setText((data.origin as? TabItemSwipeMoreTabItemDiData)?.keyword)
                binding.rbCtg.setBold(data.isSelected)
                binding.rbCtg.isChecked = data.isSelected
            }

            /**
             * Updates only the bold and checked state from isSelected and leaves the label as it
             * is.
             */
            override fun onDataDuplicated ( data: DataItem, position: Int){
                binding.rbCtg.setBold(data.isSelected)
                binding.rbCtg.isChecked = data.isSelected
            }
        }
    }
}
