/*
 * Shows one filter type's sections inside the brand filter detail screen, using a content view
 * model built from the fragment arguments and the shared brand view model. Loading waits for the
 * brand view model's origin map, then passes the entry for filterType to loadInit. Each holder
 * list the content view model emits is grouped by section index and saved into the brand view
 * model's section storage under screenSectionKey. During a refresh the list observer is detached
 * until a later map arrives. Adapter events ask the parent screen to update fit info, and a touch
 * listener clears focus left in user-made filter rows.
 */
package com.minolio.feature.filter.detail.brand.presentation.fragment

import android.os.Bundle
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.filter.detail.abcmm.presentation.fragment.BaseFilterDetailContentFragment
import com.minolio.feature.filter.detail.abcmm.presentation.screen.FilterDetailFragment
import com.minolio.feature.filter.detail.abcmm.presentation.vm.BaseFilterDetailViewModel
import com.minolio.feature.filter.detail.brand.presentation.fragment.vm.FilterDetailBrandFrontContentViewModel
import com.minolio.feature.filter.detail.brand.presentation.vm.FilterDetailBrandFrontViewModel
import com.minolio.feature.filter.detail.client.data.entity.FilterDetailScreenDiData
import unnamed.HolderInfo
import unnamed.SectionInfo as SectionData
import unnamed.ShoeEvent
import unnamed.UnitViewState
import unnamed.UserMadeFilterHolder
import unnamed.ViewModelOwnerHolder

class FilterDetailBrandFrontContentFragment : BaseFilterDetailContentFragment() {

    /**
     * Resolved from the owner that ViewModelOwnerHolder returns, so it is shared with other
     * fragments under that owner; the cast below throws if that instance is another subclass.
     */
    val baseViewModel: BaseFilterDetailViewModel<*> by viewModels(ownerProducer = { ViewModelOwnerHolder.getViewModelOwner(this) })
    val brandViewModel: FilterDetailBrandFrontViewModel by lazy { baseViewModel as FilterDetailBrandFrontViewModel }

    override val viewModel: FilterDetailBrandFrontContentViewModel by viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val fragment = this@FilterDetailBrandFrontContentFragment
                    // Ignores modelClass and always builds the content view model, so the
                    // unchecked cast only holds for that class.
                    return FilterDetailBrandFrontContentViewModel(
                        fragment.toArgs(),
                        brandViewModel,
                        fragment
                    ) as T
                }
            }
        }
    )

    /**
     * Kept as a field so onPreRefresh can remove this same instance and later re-add it.
     */
    private val dataListObserver = Observer<List<HolderInfo>> { holderList ->
        saveSections(holderList)
    }

    override fun loadData() {
        // If the map already has entries, loading starts at once; otherwise it waits for the
        // LiveData.
        val originData = brandViewModel.originDataMap.value

        if (!originData.isNullOrEmpty()) {
            viewModel.loadInit(originData[filterType])
        } else {
            brandViewModel.originDataMap.observe(viewLifecycleOwner, object : Observer<HashMap<String, FilterDetailScreenDiData>> {
                override fun onChanged(value: HashMap<String, FilterDetailScreenDiData>) {
                    // Once a loaded map has been used, later maps are handled by onPreRefresh.
                    if (value.isNotEmpty()) brandViewModel.originDataMap.removeObserver(this)
                    // An empty map keeps the observer attached and calls loadInit with null,
                    // because indexing an empty map by filterType returns null.
                    viewModel.loadInit(value[filterType])
                }
            })
        }
    }

    override fun onPreRefresh() {
        super.onPreRefresh()
        // Detaching here means lists emitted before the new map arrives are not saved.
        viewModel.dataList.removeObserver(dataListObserver)
        brandViewModel.originDataMap.observe(viewLifecycleOwner, object : Observer<HashMap<String, FilterDetailScreenDiData>> {
            // Skips the value that is already present when the observer is attached
            var isInit = true
            // LiveData hands an already set value to a new observer at once, so the first call is
            // ignored and only a later map reloads.
            override fun onChanged(value: HashMap<String, FilterDetailScreenDiData>) {
                if (isInit) {
                    isInit = false
                    return
                }
                brandViewModel.originDataMap.removeObserver(this)
                // Re-observed before loadInit so the list produced by the reload is saved.
                viewModel.dataList.observe(viewLifecycleOwner, dataListObserver)
                viewModel.loadInit(value[filterType])
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerViewHelper?.getAdapter()?.run {
            setCustomProperty(UnitViewState(status, viewModel, resultLiveData))
            setFooterInfo(null)
        }
        viewModel.dataList.observe(viewLifecycleOwner, dataListObserver)
        resultLiveData.observe(viewLifecycleOwner) {
            when (it) {
                ShoeEvent.OnChangeShoeSize -> {
                    (parentFragment as? FilterDetailFragment)?.onChangeCustFitInfo()
                }
            }
        }
        // On ACTION_UP outside a user-made filter row, clears focus from the first visible
        // user-made row holding it; a tap on such a row leaves focus alone.
        recyclerView?.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.actionMasked == MotionEvent.ACTION_UP) {
                    rv.findChildViewUnder(e.x, e.y)?.also { child ->
                        if (rv.findContainingViewHolder(child) is UserMadeFilterHolder) {
                            return false
                        }

                        repeat(rv.childCount) { i ->
                            rv.findContainingViewHolder(rv.getChildAt(i))?.also { vh ->
                                if (vh is UserMadeFilterHolder) {
                                    vh.itemView.findFocus()?.let {
                                        it.clearFocus()
                                        return false
                                    }
                                }
                            }
                        }
                    }
                }
                // Never intercepts, so the tap still reaches the rows.
                return false
            }
        })
    }

    /**
     * Initialized at construction, so it exists before onViewCreated passes it to the adapter.
     */
    val resultLiveData = MutableLiveData<ShoeEvent>()

    /**
     * Example: holders at section index 0 with types 0, 1, 1 and one at index 1 with type 2 give
     * two sections, the first with a header and two bodies, the second with only a footer.
     */
    private fun saveSections(holderList: List<HolderInfo>) {
        if (holderList.isEmpty()) return
        val sparseArray: SparseArray<SectionData> = SparseArray()
        holderList.forEach {
            // Holders with a negative section key belong to no section and are dropped.
            if (it.indexInfo.sectionKey < 0) return@forEach
            val key = it.indexInfo.sectionIndex
            // Holder types: 0 = header, 1 = body, 2 = footer
            val sectionData = sparseArray.get(key)?.apply {
                when (it.type) {
                    0 -> headerInfo = it
                    1 -> bodyList.add(it)
                    2 -> footerInfo = it
                    else -> {}
                }
            } ?: SectionData(ArrayList<HolderInfo>()).apply {
                // The section key is copied from the first holder seen for this index.
                sectionKey = it.indexInfo.sectionKey
                indexInfo = SectionData.IndexInfo(it.indexInfo.sectionIndex)
                when (it.type) {
                    0 -> headerInfo = it
                    1 -> bodyList.add(it)
                    2 -> footerInfo = it
                    else -> {}
                }

                sparseArray.put(key, this)
            }
        }
        val dataList = arrayListOf<SectionData>()
        // SparseArray keeps keys sorted, so sections are saved in ascending section index order.
        for (i in 0 until sparseArray.size()) {
            dataList.add(sparseArray.valueAt(i))
        }
        // If every holder was dropped, nothing is saved and earlier stored sections stay as they
        // were.
        if (dataList.isEmpty()) return
        brandViewModel.sectionStateStorage.saveData(screenSectionKey, dataList)
    }
}
