/*
 * Shows sibling categories as a vertical list inside a bottom sheet. The sheet view, its enter and
 * exit animations and its configuration handling are all handed to one BottomSheetHelper.
 * newInstance puts the display mall into the arguments Bundle and sets the item list, log data and
 * action LiveData as plain fields. onViewCreated later gives those fields to the adapter. Once the
 * list is wired, a posted call scrolls the first selected item to the top.
 */
package com.minolio.feature.category.module.presentation.unit.siblingsctglistdrawer.layer

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talmetec.reacting.dao.ReactingLogData
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.melvetix.vm.GlobalViewModel
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.tool.bottomsheet.BottomSheetHelper
import unnamed.AnimationMutex
import unnamed.SiblingsCtgListAdapter
import unnamed.SiblingsCtgListDrawerBinding
import unnamed.SiblingsCtgListDrawerItemUiData as SiblingsCtgListItem
import unnamed.SpacingItemDecoration
import unnamed.UnitAction
import kotlin.math.roundToInt
import unnamed.toPx

class SiblingsCtgListDrawerBottomSheetFragment: AbstractGlobalCustomFragment<ViewBinding>() {

    companion object {
        const val TAG = "SiblingsCtgListDrawerBottomSheetFragment"

        fun newInstance(
            displayMall: DisplayMall,
            dataList: ArrayList<SiblingsCtgListItem>,
            logData: ReactingLogData?,
            unitAction: MutableLiveData<UnitAction>
        ): SiblingsCtgListDrawerBottomSheetFragment {
            val fragment = SiblingsCtgListDrawerBottomSheetFragment()
            // Only displayMall travels through the arguments Bundle; the next three assignments
            // write instance fields directly on the new fragment.
            fragment.arguments = BaseFragment.createBundle(displayMall)
            fragment.dataList = dataList
            fragment.logData = logData
            fragment.unitAction = unitAction
            return fragment
        }

    }

    override var recyclerView: RecyclerView? = null
    override var viewModel: GlobalViewModel? = null

    private var dataList: ArrayList<SiblingsCtgListItem>? = null
    private var logData: ReactingLogData? = null
    private var unitAction: MutableLiveData<UnitAction>? = null
    /**
     * The same helper serves every lifecycle override below: onCreateBindView hands it the
     * inflated binding, and onViewCreated then reads its behavior and sheetBinding.
     */
    private val bottomSheet = BottomSheetHelper<ConstraintLayout, SiblingsCtgListDrawerBinding>(this)

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        bottomSheet.onConfigurationChanged()
    }

    override fun onCreateBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewBinding {
        // The binding is inflated without attaching to container and routed through the helper,
        // whose return value becomes this fragment's view binding.
        return bottomSheet.onCreateBindView(SiblingsCtgListDrawerBinding.inflate(inflater, container, false))
    }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) = bottomSheet.onCreateEnterAnimation(mutex)

    override fun onCreateExitAnimation() = bottomSheet.onCreateExitAnimation()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // BottomSheetHelper 설정
        bottomSheet.behavior.setExpandedOffset(130.toPx().roundToInt())
        // 그 외 설정
        bottomSheet.sheetBinding.apply {
            // Tapping close takes the same path as the back key through onBackPressed.
            ivClose.setOnClickListener(::onCloseClicked)
            rvCtg.layoutManager = LinearLayoutManager(rvCtg.context,RecyclerView.VERTICAL,false)
            rvCtg.addItemDecoration(SpacingItemDecoration(space = 8, firstSpace = 0, lastSpace = 60))
            // orEmpty gives the adapter an empty list when dataList is still null; unitAction is
            // passed as is and may be null.
            rvCtg.adapter = SiblingsCtgListAdapter(
                dataList = dataList.orEmpty(),
                fragment = this@SiblingsCtgListDrawerBottomSheetFragment,
                unitAction = unitAction
            )
            // Posting defers the scroll to a later message on the view's queue, after the layout
            // manager, decoration and adapter above are in place.
            view.post {
                scrollToSelected()
            }
        }
    }

    private fun onCloseClicked(view: View) {
        onBackPressed()
    }

    private fun scrollToSelected() {
        bottomSheet.sheetBinding.rvCtg.layoutManager.apply {
            if (this is LinearLayoutManager) {
                // Example: items [A, B selected, C] give index 1, and offset 0 puts B at the top
                // edge of the list; a null dataList falls back to position 0.
                val selectedPosition = dataList?.indexOfFirst { it.isSelected } ?: 0
                scrollToPositionWithOffset(selectedPosition, 0)
            }
        }
    }

}
