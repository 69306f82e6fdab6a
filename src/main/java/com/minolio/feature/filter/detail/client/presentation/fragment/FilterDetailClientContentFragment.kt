/*
 * Shows the content of one filter type inside a parent filter-detail screen, with a content view
 * model built on top of a view model shared with the parent. The shared client view model supplies
 * a map of origin data; loadData and onPreRefresh pass that map's entry for filterType into
 * loadInit. Each holder list the content view model emits is grouped into sections and saved into
 * the client view model's sectionStateStorage under screenSectionKey. A touch listener clears
 * focus inside user-made filter rows when another row is tapped.
 */
package com.minolio.feature.filter.detail.client.presentation.fragment

import android.os.Bundle
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.filter.detail.abcmm.presentation.fragment.BaseFilterDetailContentFragment
import com.minolio.feature.filter.detail.abcmm.presentation.screen.FilterDetailFragment
import com.minolio.feature.filter.detail.abcmm.presentation.vm.BaseFilterDetailViewModel
import com.minolio.feature.filter.detail.client.data.entity.FilterDetailScreenDiData
import com.minolio.feature.filter.detail.client.presentation.fragment.vm.FilterDetailClientContentViewModel
import com.minolio.feature.filter.detail.client.presentation.vm.FilterDetailClientViewModel
import unnamed.HolderInfo
import unnamed.SectionInfo
import unnamed.ShoeEvent
import unnamed.UnitViewState
import unnamed.UserMadeFilterHolder
import unnamed.ViewModelOwnerHolder

class FilterDetailClientContentFragment : BaseFilterDetailContentFragment() {

    /**
     * Resolved only on first use, so the producers below read the owner only when the parent view
     * model is first requested.
     */
    private val parentOwner by lazy(LazyThreadSafetyMode.NONE) { ViewModelOwnerHolder.getViewModelOwner(this) }

    /**
     * Store, extras and factory all come from parentOwner, so this fragment gets the same instance
     * as other users of that owner's store. If the owner has no default factory, this fragment's
     * own default factory is used.
     */
    private val parentViewModelLazy = createViewModelLazy(
        viewModelClass = BaseFilterDetailViewModel::class,
        storeProducer = { parentOwner.viewModelStore },
        extrasProducer = { (parentOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
        factoryProducer = { (parentOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory }
    )

    /**
     * The cast throws if the shared view model is not a FilterDetailClientViewModel.
     */
    private val clientViewModelLazy = lazy { parentViewModelLazy.value as FilterDetailClientViewModel }

    /**
     * Kept in this fragment's own store. The factory ignores modelClass and always builds the
     * content view model from the fragment's args, the shared client view model and this fragment.
     */
    override val viewModel by lazy {
        val contentOwner = this
        val contentViewModelLazy = createViewModelLazy(
            viewModelClass = FilterDetailClientContentViewModel::class,
            storeProducer = { contentOwner.viewModelStore },
            extrasProducer = { (contentOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
            factoryProducer = { object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    FilterDetailClientContentViewModel(this@FilterDetailClientContentFragment.toArgs(), clientViewModel, this@FilterDetailClientContentFragment) as T
                }
            }
        )
        contentViewModelLazy.value
    }

    private val clientViewModel get() = clientViewModelLazy.value

    private val stateLiveData = MutableLiveData<ShoeEvent>()

    /**
     * True when loadData found no origin map and so left an observer that reloads on every
     * emission. In that case onPreRefresh does not call loadInit itself, so the data is not loaded
     * twice.
     */
    private var observesEveryMap = false

    override fun loadData() {
        val originMap = clientViewModel.originDataMap.value
        // Set before branching so a later onPreRefresh knows which path loadData took.
        observesEveryMap = originMap.isNullOrEmpty()
        if (!originMap.isNullOrEmpty()) {
            viewModel.loadInit(originMap[filterType])
        } else {
            clientViewModel.originDataMap.observe(viewLifecycleOwner) { dataMap ->
                viewModel.loadInit(dataMap[filterType])
            }
        }
    }

    override fun onPreRefresh() {
        super.onPreRefresh()
        viewModel.dataList.removeObserver(dataListObserver)
        // 첫 번째 값은 건너뛰고, 새로 갱신된 원본 데이터로 다시 로드
        clientViewModel.originDataMap.observe(viewLifecycleOwner, object : Observer<HashMap<String, FilterDetailScreenDiData>> {
            var isInit = true

            override fun onChanged(value: HashMap<String, FilterDetailScreenDiData>) {
                if (isInit) {
                    isInit = false
                    return
                }
                // Runs once: it removes itself and restores the list observer detached in
                // onPreRefresh.
                clientViewModel.originDataMap.removeObserver(this)
                viewModel.dataList.observe(viewLifecycleOwner, dataListObserver)
                if (!observesEveryMap) viewModel.loadInit(value[filterType])
            }
        })
    }

    /**
     * Holders with a negative sectionKey are skipped. Each section takes its sectionKey from the
     * first holder seen for its sectionIndex. Example: holders (index 2, type 0), (2, 1), (0, 1)
     * give sections 0 and 2, and section 2 gets a header and one body. A later header or footer
     * for the same index replaces the earlier one.
     */
    private val dataListObserver = Observer<List<HolderInfo>> { dataList ->
        if (dataList.isEmpty()) return@Observer
        // 섹션 인덱스별로 홀더를 묶어 섹션 상태로 저장
        val sectionSparseArray = SparseArray<SectionInfo>()
        dataList.forEach { holderInfo ->
            val sectionKey = holderInfo.indexInfo.sectionKey.takeIf { it >= 0 } ?: return@forEach
            val section = sectionSparseArray[holderInfo.indexInfo.sectionIndex] ?: SectionInfo(mutableListOf()).apply {
                this.sectionKey = sectionKey
                indexInfo = SectionInfo.IndexInfo(holderInfo.indexInfo.sectionIndex)
            }.also { sectionSparseArray.put(holderInfo.indexInfo.sectionIndex, it) }

            // Any other type value still creates the section but adds nothing to it.
            when (holderInfo.type) {
                0 -> section.headerInfo = holderInfo
                1 -> section.bodyList.add(holderInfo)
                2 -> section.footerInfo = holderInfo
            }
        }
        val newSectionList = ArrayList<SectionInfo>()
        // SparseArray walks keys in ascending order, so sections are saved sorted by sectionIndex
        // whatever order the holders came in.
        for (i in 0 until sectionSparseArray.size()) {
            sectionSparseArray.keyAt(i)
            newSectionList.add(sectionSparseArray.valueAt(i))
        }
        // Happens when every holder had a negative sectionKey, so no section was built and nothing
        // is saved.
        if (newSectionList.isEmpty()) return@Observer
        clientViewModel.sectionStateStorage.saveData(screenSectionKey, newSectionList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerViewHelper?.getAdapter()?.apply {
            // Holders get stateLiveData through this property, which lets them post ShoeEvent
            // values back to the fragment.
            customProperty = UnitViewState(status, viewModel, stateLiveData)
            setFooterInfo(null)
        }
        viewModel.dataList.observe(viewLifecycleOwner, dataListObserver)
        stateLiveData.observe(viewLifecycleOwner) {
            when (it) {
                ShoeEvent.OnChangeShoeSize -> {
                    // Nothing happens if the parent is not a FilterDetailFragment.
                    val filterDetailFragment = parentFragment as? FilterDetailFragment
                    filterDetailFragment?.onChangeCustFitInfo()
                }
            }
        }
        // 다른 항목을 터치하면 UserMadeFilterHolder 안의 현재 포커스를 해제
        recyclerView?.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Acts only on ACTION_UP. The listener always returns false, so the touch still
                // reaches the tapped item.
                if (e.actionMasked == MotionEvent.ACTION_UP) {
                    // A tap on empty space below the items clears nothing.
                    val targetView = rv.findChildViewUnder(e.x, e.y) ?: return false
                    val holder = rv.findContainingViewHolder(targetView)
                    if (holder !is UserMadeFilterHolder) {
                        for (i in 0 until rv.childCount) {
                            val cHolder = rv.findContainingViewHolder(rv.getChildAt(i))
                            if (cHolder is UserMadeFilterHolder) {
                                // Only the first holder that holds focus is cleared.
                                cHolder.itemView.findFocus()?.let {
                                    it.clearFocus()
                                    return false
                                }
                            }
                        }
                    }
                }
                return false
            }
        })
    }
}
