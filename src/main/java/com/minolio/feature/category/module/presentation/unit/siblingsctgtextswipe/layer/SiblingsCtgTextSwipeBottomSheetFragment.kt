/*
 * Shows sibling categories as a text list in a bottom sheet built on a shared BottomSheetHelper.
 * The helper supplies the sheet view, the enter and exit animations and the reaction to
 * configuration changes. newInstance keeps the display mall in the arguments Bundle and sets the
 * items, log data and action LiveData as instance fields. Those fields feed the adapter created in
 * onViewCreated. There the sheet is also sized with an expanded ratio of 0.84 rather than a fixed
 * offset. A posted scroll then brings the first selected entry to the top.
 */
package com.minolio.feature.category.module.presentation.unit.siblingsctgtextswipe.layer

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
import unnamed.SiblingsCtgTextSwipeAdapter
import unnamed.SiblingsCtgTextSwipeBinding
import unnamed.SiblingsCtgTextSwipeItemUiData as SiblingsCtgTextSwipeItem
import unnamed.SpacingItemDecoration
import unnamed.UnitAction

class SiblingsCtgTextSwipeBottomSheetFragment: AbstractGlobalCustomFragment<ViewBinding>() {

    companion object {
        const val TAG = "SiblingsCtgTextSwipeBottomSheetFragment"

        fun newInstance(
            displayMall: DisplayMall,
            dataList: ArrayList<SiblingsCtgTextSwipeItem>,
            logData: ReactingLogData?,
            unitAction: MutableLiveData<UnitAction>
        ): SiblingsCtgTextSwipeBottomSheetFragment {
            val fragment = SiblingsCtgTextSwipeBottomSheetFragment()
            // displayMall is the only value stored in arguments; dataList, logData and unitAction
            // are written straight onto the fragment instance.
            fragment.arguments = BaseFragment.createBundle(displayMall)
            fragment.dataList = dataList
            fragment.logData = logData
            fragment.unitAction = unitAction
            return fragment
        }

    }

    override var recyclerView: RecyclerView? = null
    override var viewModel: GlobalViewModel? = null

    private var dataList: ArrayList<SiblingsCtgTextSwipeItem>? = null
    private var logData: ReactingLogData? = null
    private var unitAction: MutableLiveData<UnitAction>? = null
    /**
     * This helper backs every overridden hook below, and it receives the inflated binding in
     * onCreateBindView before onViewCreated reads its behavior and sheetBinding.
     */
    private val bottomSheet = BottomSheetHelper<ConstraintLayout, SiblingsCtgTextSwipeBinding>(this)

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        bottomSheet.onConfigurationChanged()
    }

    override fun onCreateBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewBinding {
        // The binding is inflated with attachToParent false and passed to the helper, whose result
        // is returned as the fragment's binding.
        return bottomSheet.onCreateBindView(SiblingsCtgTextSwipeBinding.inflate(inflater, container, false))
    }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) = bottomSheet.onCreateEnterAnimation(mutex)

    override fun onCreateExitAnimation() = bottomSheet.onCreateExitAnimation()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // BottomSheetHelper 설정
        bottomSheet.behavior.setExpandedRatio(0.84f)
        // 그 외 설정
        bottomSheet.sheetBinding.apply {
            // The close icon reuses onBackPressed, so it dismisses the sheet the same way as the
            // back key.
            ivClose.setOnClickListener(::onCloseClicked)
            rvCtg.layoutManager = LinearLayoutManager(rvCtg.context,RecyclerView.VERTICAL,false)
            rvCtg.addItemDecoration(SpacingItemDecoration(space = 8, firstSpace = 0, lastSpace = 60))
            // When dataList is null, orEmpty gives the adapter an empty list; unitAction is passed
            // through unchanged and may be null.
            rvCtg.adapter = SiblingsCtgTextSwipeAdapter(
                dataList = dataList.orEmpty(),
                fragment = this@SiblingsCtgTextSwipeBottomSheetFragment,
                unitAction = unitAction
            )
            // The scroll is posted to the view's message queue so that it runs after the adapter
            // and layout manager assigned above.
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
                // Example: with entries [X, Y, Z selected], indexOfFirst returns 2 and Z is
                // aligned to the top with offset 0; if dataList is null the position is 0.
                val selectedPosition = dataList?.indexOfFirst { it.isSelected } ?: 0
                scrollToPositionWithOffset(selectedPosition, 0)
            }
        }
    }

}
