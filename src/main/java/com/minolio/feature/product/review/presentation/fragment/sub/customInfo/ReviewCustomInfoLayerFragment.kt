/*
 * Shows a bottom sheet where the user picks attributes for one review input item, then hands the
 * picks back to the caller. newInstance fills uiData, the bottom sheet helper and both handles
 * before the fragment is attached, so all three exist before any lifecycle callback reads them.
 * The view model builds the adapter items, and onViewCreated renders each new list it publishes.
 * Closing by back, close button, previous button or moveFocus all go through onBackPressed. That
 * path writes the sorted selection into uiData, passes it to dataHandle and asks uiHandle to
 * refresh the row at uiData.position.
 */
package com.minolio.feature.product.review.presentation.fragment.sub.customInfo

import android.animation.AnimatorSet
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.tool.bottomsheet.BottomSheetHelper
import unnamed.ListItemData as AdapterItem
import unnamed.AnimationMutex
import unnamed.ReviewCustomInfoInputUiData as AttrInputData
import unnamed.CustomInfoLayerAttrUiData as CustomInfoAttrUiData
import unnamed.CustomInfoLayerBinding
import unnamed.ItemNavigator
import unnamed.InputDataUpdater
import unnamed.ItemListAdapter2
import unnamed.KeepVisibleFragment
import unnamed.FocusNavigator as UiHandle

class ReviewCustomInfoLayerFragment :
    BaseFragment(),
    UiHandle,
    KeepVisibleFragment {

    private val viewModel by viewModels<ReviewCustomInfoLayerViewModel>()

    private lateinit var bottomSheetHelper: BottomSheetHelper<ConstraintLayout, CustomInfoLayerBinding>

    var uiHandle: ItemNavigator? = null
    var dataHandle: InputDataUpdater? = null
    lateinit var uiData: AttrInputData

    private lateinit var layerAdapter: ItemListAdapter2

    /**
     * Orders the selection by each attribute's position, so the order the user tapped in is not
     * kept. If sorting or the cast throws, the view model's own list is returned unsorted.
     */
    private fun sortedSelectedAttr(): ArrayList<CustomInfoAttrUiData> {
        return try {
            viewModel.selectedAttr.sortedWith(compareBy { it.position }).toMutableList() as ArrayList<CustomInfoAttrUiData>
        } catch (ignore: Exception){
            viewModel.selectedAttr
        }
    }

    private fun setupRecyclerView() {
        bottomSheetHelper.sheetBinding.rvAttr.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The adapter receives both this fragment and the view model, so it can reach focus
            // movement and the selection state.
            layerAdapter = ItemListAdapter2(this@ReviewCustomInfoLayerFragment, viewModel)
            adapter = layerAdapter
        }
    }

    private fun updateAdapter(list: ArrayList<AdapterItem>) {
        layerAdapter.setData(list)
    }

    private fun observeAttrList() {
        viewModel.attrList.observe(viewLifecycleOwner) { list ->
            updateAdapter(list)
        }
    }

    override fun loadData() {
        viewModel.loadData(uiData)
    }

    /**
     * Returns early if newInstance never set uiData. The sheet closes and focus moves only for
     * single-select groups or when multiSelect is true. With maxSelectCount 3 and multiSelect
     * false, nothing happens and the sheet stays open for more picks. With maxSelectCount 1, it
     * always closes.
     */
    override fun moveFocus(next: Boolean, multiSelect: Boolean) {
        if (!::uiData.isInitialized) return
        if (uiData.maxSelectCount <= 1 || multiSelect) {
            this.onBackPressed()
            applyUiData(uiData)
            uiHandle?.moveFocus(next, uiData.position)
        }
    }

    private fun handleCloseClick(v: View) {
        this.onBackPressed()
    }

    /**
     * After committing the selection, focus moves backward from this item's position.
     */
    private fun handlePrevClick(v: View) {
        this.onBackPressed()
        uiHandle?.moveFocus(false, uiData.position)
    }

    /**
     * The parameter shadows the field. The sorted list replaces selectedAttr on the object passed
     * in, and the caller reads it through dataHandle.
     */
    private fun applyUiData(uiData: AttrInputData) {
        uiData.selectedAttr = sortedSelectedAttr()
        dataHandle?.updateInputData(uiData)
        uiHandle?.updateItem(uiData.position)
    }

    /**
     * Every close path passes through here, so the selection is committed before the base class
     * handles the back action.
     */
    override fun onBackPressed(): Boolean {
        applyUiData(uiData)
        return super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        bottomSheetHelper.onConfigurationChanged()
    }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        bottomSheetHelper.onCreateEnterAnimation(mutex)
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        return bottomSheetHelper.onCreateExitAnimation()
    }

    /**
     * Inflation goes through bottomSheetHelper, so setBottomSheetHelper must have run first or the
     * lateinit access throws.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return bottomSheetHelper.onCreateBindView(CustomInfoLayerBinding.inflate(inflater, container, false)).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        val tvTitle: TextView = bottomSheetHelper.sheetBinding.tvTitle
        // Reads uiData, which newInstance must have set before the view is created.
        tvTitle.text = uiData.attrGroupTitle
        bottomSheetHelper.sheetBinding.btnClose.setOnClickListener { v ->
            handleCloseClick(v)
        }
        bottomSheetHelper.sheetBinding.btnPrev.setOnClickListener { v ->
            handlePrevClick(v)
        }

        observeAttrList()

    }

    /**
     * The pair's first value and its flag are passed to setCurrentStatusBarColor in that order.
     */
    fun setBottomSheetHelper(statusBar: Pair<Int, Boolean>) {
        bottomSheetHelper = BottomSheetHelper(
            this,
            BottomSheetHelper.Options.Builder()
                .setCurrentStatusBarColor(statusBar.first, statusBar.second)
                .build()
        )
    }

    fun setHandle(uiHandle: ItemNavigator?, dataHandle: InputDataUpdater?) {
        this.uiHandle = uiHandle
        this.dataHandle = dataHandle
    }

    companion object {

        /**
         * Only displayMall goes into the arguments bundle. The input data, status bar settings and
         * handles are kept in fields.
         */
        fun newInstance(displayMall: DisplayMall, data: AttrInputData, statusBar: Pair<Int, Boolean>, uiHandle: ItemNavigator?, dataHandle: InputDataUpdater?): ReviewCustomInfoLayerFragment {
            return ReviewCustomInfoLayerFragment()
                .apply {
                    uiData = data
                    setBottomSheetHelper(statusBar)
                    setHandle(uiHandle, dataHandle)

                    arguments = BaseFragment.createBundle(displayMall)
                }
        }
    }

}
