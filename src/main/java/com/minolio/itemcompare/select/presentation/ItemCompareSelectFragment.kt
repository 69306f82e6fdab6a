/*
 * Shows a list of products to tick for comparison and opens a chart or image comparison screen
 * with the chosen items. The fragment owns one SelectionManager, started in Chart mode, and hands
 * that same instance to its view model through a private factory, so both share one selection
 * state. Taps on items arrive as UnitActionEvents through a LiveData attached to the adapter's
 * custom property. Each tap toggles the selection, reloads the list and may show a limit dialog.
 * The selection count enables the compare button, and the navigation bar color follows that
 * button's state.
 */
package com.minolio.itemcompare.select.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.itemcompare.chart.presentation.ItemCompareChartFragment
import com.minolio.itemcompare.image.presentation.ItemCompareImageFragment
import com.minolio.itemcompare.select.presentation.vm.ItemCompareSelectViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.ButtonClickListener
import unnamed.DynamicSpaceHolder as ChartSpacerItem
import kr.co.minolio.R
import unnamed.CompareChartType
import unnamed.UnitActionHolder2 as CustomUnitProperty
import unnamed.DimensionUtils
import unnamed.BouncyEdgeEffectFactory as EdgeCallbackFactory
import unnamed.HistoryRequestService
import unnamed.HolderFactory
import unnamed.ItemCompareTabPresenter
import unnamed.MathUtils3 as MathUtils
import unnamed.ScreenNavigator
import unnamed.SelectionManager
import unnamed.SpacingItemDecoration
import unnamed.StringResources
import unnamed.NavigationBarHelper as SystemBarManager
import unnamed.UnitActionEvent
import unnamed.AlertDialogBuilder as DialogBuilder
import unnamed.ItemCompareSelectBinding

@AndroidEntryPoint
class ItemCompareSelectFragment : Hilt_ItemCompareSelectFragment<ItemCompareSelectBinding>() {

    companion object {
        /**
         * Stores the display mall in the arguments, which Android keeps when it re-creates the
         * fragment.
         */
        fun newInstance(displayMall: DisplayMall): ItemCompareSelectFragment {
            val fragment = ItemCompareSelectFragment()
            fragment.arguments = BaseFragment.createBundle(displayMall)
            return fragment
        }
    }

    /**
     * Filled in by Hilt; the view model factory reads it, so the view model must not be requested
     * before injection.
     */
    @Inject
    lateinit var repository: HistoryRequestService

    /**
     * Built lazily the first time setupView runs in onViewCreated; the same instance then lasts
     * for the fragment's life, across view re-creations.
     */
    private val itemAdapter by lazy { createAdapter() }

    /**
     * Carries item taps from the adapter: it is passed as unitAction in the custom property and
     * observed in onViewCreated.
     */
    private val selectionEvents =
        MutableLiveData<UnitActionEvent>()

    /**
     * This is public so ViewModelFactory can pass this same instance on. The screen starts in
     * Chart mode.
     */
    val selectionManager =
        SelectionManager(CompareChartType.Chart)

    /**
     * Resolved through binding on each access, so it is usable only while a view exists.
     */
    override val recyclerView: RecyclerView
        get() = binding.rvProducts

    /**
     * The factory runs only when no view model is stored yet for this fragment; later accesses
     * reuse the stored one.
     */
    private val viewModelLazy by viewModels<ItemCompareSelectViewModel> { createViewModelFactory() }
    override val viewModel: ItemCompareSelectViewModel get() = viewModelLazy

    override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ItemCompareSelectBinding {
        return ItemCompareSelectBinding.inflate(inflater, container, false)
    }

    override fun loadData() {
        viewModel.loadInit()
    }

    override fun onDestroyView() {
        itemAdapter.onDestroyView()
        super.onDestroyView()
    }

    override fun onPauseOption() {
        super.onPauseOption()
        // Undoes the color set while resumed; onResumeOption applies it again from the button
        // state.
        SystemBarManager.resetNavigationBarColor()
    }

    override fun onResumeOption() {
        super.onResumeOption()
        updateNavigationBarColor()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.vTitleBar.setTitle(StringResources.item_compare_select_title)
        binding.vTitleBar.setBackgroundResource(R.color.gray200)
        binding.vTitleBar.addCallback(object : ButtonClickListener {
            override fun onClickButton(
                buttonType: String,
                data: Any?
            ) {
                // Only the back button is handled; any other button type is ignored.
                if (buttonType == "BACK") {
                    onBackPressed()
                }
            }
        })

        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                space = 72,
                firstSpace = 10,
                lastSpace = 0
            )
        )
        recyclerView.setEdgeEffectFactory(EdgeCallbackFactory())
        // If recyclerViewHelper is null, neither the selection LiveData nor the footer is
        // attached, and item taps never reach onSelectionChanged.
        this.recyclerViewHelper?.getAdapter()?.let {
            it.setCustomProperty(
                CustomUnitProperty(
                    unitAction = selectionEvents
                )
            )
            // Footer spacer whose height is 100 passed through DimensionUtils.toPx and rounded to
            // an Int.
            it.setFooterInfo(
                HolderFactory.create(
                    ChartSpacerItem::class.java,
                    MathUtils.roundToInt(DimensionUtils.toPx(100))
                )
            )
        }

        // Runs after the custom property and footer are set on the helper's adapter.
        itemAdapter.setupView()

        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
        // added again for a new view.
        selectionManager.getSize().observe(viewLifecycleOwner, Observer { count ->
            // 활성화 상태 업데이트
            updateCompareButton(count)
        })

        binding.btnCompare.setOnClickListener { onCompareClick(it) }
        selectionEvents.observe(viewLifecycleOwner, Observer { event ->
            onSelectionChanged(event)
        })
    }

    /**
     * 선택 개수에 따라 비교하기 버튼 활성화 처리
     */
    private fun updateCompareButton(count: Int) {
        // Enabled once the count reaches the mode's validCount; with a validCount of 2, counts 0
        // and 1 disable the button and 2 enables it.
        val enable =
            count >= selectionManager.mode.validCount
        binding.btnCompare.setEnabled(enable)
        // The bar color is read back from the button's enabled state, so it must be updated after
        // setEnabled.
        updateNavigationBarColor()
    }

    /**
     * 비교하기 버튼 클릭 처리
     */
    private fun onCompareClick(v: View) {
        // The manager's current selection is passed on as itemList; the mode alone picks the
        // target screen.
        val resultIds = selectionManager.getSelectedItems()
        when (selectionManager.mode) {
            CompareChartType.Chart ->
                ScreenNavigator.addScreen(
                    SsgApplication.sActivityContext,
                    ItemCompareChartFragment.Companion.newInstance(
                        itemList = resultIds
                    ),
                )
            CompareChartType.Image ->
                ScreenNavigator.addScreen(
                    SsgApplication.sActivityContext,
                    ItemCompareImageFragment.newInstance(
                        itemList = resultIds
                    ),
                )
        }
    }

    private fun onSelectionChanged(event: UnitActionEvent) {
        when (event) {
            is UnitActionEvent.UnitActionSelection -> {
                // isChecked is the item's state at the tap: a checked item is removed and an
                // unchecked one added, and the manager's result is kept in isSelected.
                val isSelected =
                    if (event.isChecked) {
                        selectionManager.removeItem(itemUnit = event.origin)
                    } else {
                        selectionManager.addItem(itemUnit = event.origin)
                    }
                // Reloaded after every tap, including an add the manager refused.
                reloadItems()

                // An add that returns false gets this dialog naming the mode's maxCount; with a
                // maxCount of 4, tapping a fifth unchecked item shows it. The result of a remove
                // is not checked.
                if (event.isChecked.not() && isSelected.not()) {
                    DialogBuilder.Builder(
                        context = requireContext()
                    )
                        .setMessage(
                            message = "최대 ${selectionManager.mode.maxCount}개의 상품만 선택이 가능해요."
                        )
                        .setPositiveButton(
                            StringResources.confirm, null
                        )
                        .setCancelable(true)
                        .show()
                }
            }
        }
    }

    private fun createAdapter(): ItemCompareTabPresenter = ItemCompareTabPresenter(fragment = this)

    private fun createViewModelFactory(): ViewModelProvider.Factory =
        ViewModelFactory(fragment = this)

    private fun reloadItems() {
        // Stops any scroll in progress before the view model reloads the list data.
        recyclerView.stopScroll()
        viewModel.onReload()
    }

    private fun updateNavigationBarColor() {
        if (binding.btnCompare.isEnabled) {
            SystemBarManager.setNavigationBarColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.gray900, null
                ),
                false
            )
        } else {
            SystemBarManager.setNavigationBarColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.gray350, null
                ),
                true
            )
        }
    }

    /**
     * Builds the view model from the fragment's injected repository, its selectionManager instance
     * and the fragment itself as bridge callback; whatever class is requested, an
     * ItemCompareSelectViewModel is returned through an unchecked cast.
     */
    private class ViewModelFactory(
        private val fragment: ItemCompareSelectFragment
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(aClass: Class<T>): T {
            return ItemCompareSelectViewModel(
                repository = fragment.repository,
                selectionManager = fragment.selectionManager,
                bridgeCallback = fragment
            ) as (T)
        }
    }
}
