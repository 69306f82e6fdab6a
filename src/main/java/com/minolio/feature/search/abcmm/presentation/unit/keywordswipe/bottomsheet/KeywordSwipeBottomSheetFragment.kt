/*
 * Shows a bottom sheet that lists keyword items as checkable rows and reports which row the user
 * picks through a callback. newInstance stores the title, items, log data and callback in fields,
 * and onViewCreated reads them to fill the sheet's title, close button and vertical list.
 * BottomSheetHelper owns the sheet binding, its behavior, the enter and exit animations and
 * configuration changes, so each lifecycle override forwards to it. KeywordAdapter draws the same
 * list it was given, and a user tap on a row closes the sheet before passing the row's adapter
 * position to the callback.
 */
package com.minolio.feature.search.abcmm.presentation.unit.keywordswipe.bottomsheet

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

import kotlin.math.roundToInt

import unnamed.AnimationMutex
import unnamed.BaseModuleAdapter as BaseRecyclerAdapter
import unnamed.BaseViewHolder7 as BaseViewHolder
import unnamed.BottomSheetBinding
import unnamed.BridgeCallback
import unnamed.ItemKeywordBinding
import unnamed.BaseUnitViewHolder.ViewHolderProperty as ItemProperty
import unnamed.KeywordSwipeItemUiData as KeywordItem
import unnamed.SpacingItemDecoration
import com.talmetec.reacting.dao.UnitTextInfo as TrackingParam
import unnamed.VideoEventListener
import unnamed.getInflater
import unnamed.removeFromParent
import unnamed.safeGet
import unnamed.sendReacting
import unnamed.setBold
import unnamed.toPx

internal class KeywordSwipeBottomSheetFragment :
    AbstractGlobalCustomFragment<ViewBinding>() {

    companion object {
        const val TAG = "KeywordSwipeBottomSheetFragment"

        /**
         * The only way the fields below get values; the returned fragment shares the given list
         * rather than holding its own copy.
         */
        fun newInstance(
            title: String?,
            dataList: ArrayList<KeywordItem>,
            logData: ReactingLogData?,
            onClickTab: (Int) -> Unit
        ) = KeywordSwipeBottomSheetFragment().apply {
            this.title = title
            this.dataList = dataList
            this.logData = logData
            this.onClickTab = onClickTab
        }
    }

    private var title: String? = null
    private var dataList: ArrayList<KeywordItem>? = null
    private var logData: ReactingLogData? = null
    private var onClickTab: ((Int) -> Unit)? = null

    override var recyclerView: RecyclerView? = null
    override var viewModel: GlobalViewModel? = null

    /**
     * Created at construction with this fragment, so the binding and behavior it hands out are
     * ready once onCreateBindView has run.
     */
    private val bottomSheetHelper = BottomSheetHelper<ConstraintLayout, BottomSheetBinding>(this)

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwarded after the super call so the sheet can adjust to the new configuration.
        bottomSheetHelper.onConfigurationChanged()
    }

    override fun onCreateBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewBinding {
        // The helper takes the inflated sheet binding and returns the view binding the base
        // fragment shows.
        return bottomSheetHelper.onCreateBindView(BottomSheetBinding.inflate(inflater, container, false))
    }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        bottomSheetHelper.onCreateEnterAnimation(mutex)
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        return bottomSheetHelper.onCreateExitAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These fields live only in memory and are not written to a Bundle, so a fragment created
        // without newInstance finds them null and removes itself instead of showing an empty
        // sheet.
        this.dataList?.let { dataList ->
            this.onClickTab?.let { onClickTab ->
                bottomSheetHelper.getBehavior().setExpandedOffset(130.toPx().roundToInt())
                with(bottomSheetHelper.sheetBinding) {
                    title?.let {
                        // A null or empty title leaves whatever text the layout already holds.
                        if (it.isNotEmpty()) tvTitle.text = it
                    }
                    ivClose.setOnClickListener {
                        sendReacting(
                            "t00060",
                            logData,
                            arrayOf(TrackingParam("tarea_addt_val", "닫기"))
                        )
                        // A sendReacting event is logged first, so a tap on the close button is
                        // recorded before the sheet is dismissed.
                        onBackPressed()
                    }
                    rvCtg.apply {
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false).apply {
                            // Scrolls so the first item marked selected sits at the top of the
                            // list when the sheet opens.
                            scrollToPositionWithOffset(dataList.indexOfFirst { it.isSelected }, 0)
                        }
                        addItemDecoration(SpacingItemDecoration(8, 0, 60))
                        adapter = KeywordAdapter(this@KeywordSwipeBottomSheetFragment, videoViewModel, dataList, onClickTab)
                    }
                }
            } ?: removeFromParent()
        } ?: removeFromParent()
    }

    /**
     * Renders the list passed in, so the item count and the log data always follow that list's
     * current contents.
     */
    class KeywordAdapter(
        bridgeCallback: BridgeCallback,
        videoEventListener: VideoEventListener,
        private val dataList: ArrayList<KeywordItem>,
        private val onClickTab: (Int) -> Unit
    ) : BaseRecyclerAdapter<KeywordAdapter.KeywordViewHolder, KeywordItem>(bridgeCallback, videoEventListener) {

        override val currentList: List<KeywordItem>
            get() = dataList

        override fun getItemCount(): Int = currentList.size

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): KeywordViewHolder {
            return KeywordViewHolder(
                parent,
                property,
                onClickTab
            )
        }

        class KeywordViewHolder(
            parent: ViewGroup,
            property: ItemProperty,
            onClickTab: (Int) -> Unit
        ) : BaseViewHolder<ItemKeywordBinding, KeywordItem>(
            ItemKeywordBinding.inflate(parent.getInflater(), parent, false),
            property
        ) {
            init {
                // Setting isChecked in onDataChanged also fires this listener, so the isPressed
                // check lets only a user touch count as a pick.
                binding.rbCtg.setOnCheckedChangeListener { _, checked ->
                    if (binding.rbCtg.isPressed && itemView.tag is KeywordItem) {
                        sendReacting("t00027")
                        // Closes the sheet before the callback runs, so the caller acts after the
                        // dismissal has begun.
                        bridgeCallback.screen.onBackPressed()
                        // Passes the position in the adapter, which matches the index in dataList
                        // because the adapter reads that same list.
                        onClickTab(bindingAdapterPosition)
                    }
                }
            }

            /**
             * A rebind of the same data refreshes only the bold style and the checked state and
             * leaves the text as it is.
             */
            override fun onDataDuplicated(data: KeywordItem, position: Int) {
                binding.rbCtg.setBold(data.isSelected)
                binding.rbCtg.isChecked = data.isSelected
            }

            override fun onDataChanged(data: KeywordItem, position: Int) {
                binding.rbCtg.text = data.getOrigin().keyword
                binding.rbCtg.setBold(data.isSelected)
                binding.rbCtg.isChecked = data.isSelected
            }
        }

        override fun onViewAttachedToWindow(holder: KeywordViewHolder) {
        }

        override fun onBindHolder(holder: KeywordViewHolder, position: Int) {
        }

        /**
         * Gives the log data of the item at this position, looked up with safeGet on the current
         * list.
         */
        override fun getLogData(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
            return currentList.safeGet(position)?.logData
        }
    }
}
