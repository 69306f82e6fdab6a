/*
 * Shows the category sub-list of the LNB filter as a single-choice list backed by the filter
 * manager's category cache. newInstance injects the query, the Listener, the manager and the state
 * listener. onCreate copies the query into tracking, and onViewCreated builds the list and shows
 * either every category or the list for the first selected one. A normal, recommended or "all"
 * click clears the cache's checks, rebuilds the shown items, updates the manager's filters and
 * notifies the Listener. Back asks the state listener to close this fragment.
 */
package com.minolio.feature.search.ui.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.environs.SsgApplication
import com.minolio.base.presentation.BaseFragment
import unnamed.FilterLogFactory
import unnamed.FilterManager
import unnamed.FilterType
import unnamed.FilterUiModel as FilterUiData
import unnamed.FragmentUtils
import unnamed.FilterUiDataFactory
import unnamed.LayoutIds
import unnamed.LogDataFilterUiData
import unnamed.ReactingLogger
import kr.co.minolio.R
import unnamed.SubCategoryAdapter
import unnamed.SubCategoryBinding
import unnamed.SubLnbStateListener

class LnbFilterSubCategoryFragment2 : BaseFragment(), SubCategoryAdapter.ItemClickListener {
    /**
     * Non-null only between onCreateView and onDestroyView, which is the window every binding!!
     * use relies on.
     */
    private var binding: SubCategoryBinding? = null
    lateinit var subCategoryAdapter: SubCategoryAdapter
    lateinit var filterManager: FilterManager
    lateinit var subLnbStateListener: SubLnbStateListener
    var parentList: ArrayList<FilterUiData>? = null
    lateinit var listener: Listener
    var query: String? = null

    private fun onBackClick(v: View) {
        subLnbStateListener.closeSubLnb(this)
    }

    /**
     * Works only when "all" is not already selected. It shows every cached category again, clears
     * their checks and removes the clicked item's filter type from FilterTypeAll before the
     * Listener hears of it.
     */
    override fun onAllTypeItemClick(v: View, position: Int, filterUiData: FilterUiData) {
        if (!v.isSelected) {
            val items = FilterUiDataFactory.createAllUiData(filterManager.loadCategoryCache())
            showItems(items)
            filterManager.uncheckCategoryCacheList()
            filterManager.deleteFilterType(FilterType.FilterTypeAll, filterUiData)
            listener.onSubCategoryAllTypeItemClick()
        }
    }

    /**
     * Tapping the already selected item does nothing. A reacting log is sent only for
     * LogDataFilterUiData items.
     */
    override fun onItemClick(v: View, position: Int, filterUiData: FilterUiData) {
        if (!v.isSelected) {
            if (filterUiData is LogDataFilterUiData) {
                val param = FilterLogFactory.createFilterReactLogData(filterUiData.logData, filterUiData)
                if (param != null) {
                    ReactingLogger.sendReacting("t00027", param)
                }
            }
            // Clears every cached category's check before checking this one, so the clicked item
            // is the one left checked.
            filterManager.uncheckCategoryCacheList()
            filterUiData.checked = true
            val items = FilterUiDataFactory.createClickedUiData(filterUiData)
            showItems(items)
            filterManager.addFilter(FilterType.FilterTypeAll, filterUiData)
            listener.onSubCategoryItemClick(v, position, filterUiData)
        }
    }

    /**
     * Unlike onItemClick, the shown list is built from the recommended item's last-depth data. The
     * cache is unchecked after it is shown, and the Listener is told before the filter is added.
     */
    override fun onRecommendItemClick(v: View, position: Int, filterUiData: FilterUiData) {
        if (!v.isSelected) {
            showItems(FilterUiDataFactory.createClickedUiData(FilterUiDataFactory.getLastDepthUiData(filterUiData)))
            filterManager.uncheckCategoryCacheList()
            // Always true here, because this branch runs only when the view was not selected.
            filterUiData.checked = !v.isSelected
            listener.onSubCategoryItemClick(v, position, filterUiData)
            filterManager.addFilter(FilterType.FilterTypeAll, filterUiData)
        }
    }

    fun initView() {
        subCategoryAdapter = SubCategoryAdapter(this)

        with(binding!!) {
            with(recyclerView) {
                layoutManager = LinearLayoutManager(activity)
                adapter = subCategoryAdapter
            }
        }
    }

    fun showItems(items: List<FilterUiData>?) {
        subCategoryAdapter.addItems(items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // query is set only by newInstance, so a fragment rebuilt by the system passes null here.
        trackingParam.query = query
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SubCategoryBinding.inflate(inflater, container, false)
        binding!!.textTitle.text = SsgApplication.getContext().resources.getString(R.string.search_lnb_category)
        binding!!.btnBack.setOnClickListener { onBackClick(it) }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The filter manager and listeners belong to the LNB that opened this list and can't be
        // restored, so a list rebuilt by the system closes.
        if (!::filterManager.isInitialized) {
            FragmentUtils.removeFromParent(this)
            return
        }
        initView()
        showInitialCategories()
    }

    /**
     * Shows nothing when the cache is null or empty. It looks up selections for the first cached
     * category. For example, with cache [A, B] and A's selections [A2], it shows
     * createClickedUiData(A2). With no selections it shows every category.
     */
    fun showInitialCategories() {
        val categoryList = filterManager.loadCategoryCache()
        if (categoryList == null || categoryList.isEmpty()) return
        val selectedCategoryList = filterManager.getSelectedFilterList(categoryList[0])
        val items: List<FilterUiData>?
        if (selectedCategoryList == null || selectedCategoryList.isEmpty()) {
            items = FilterUiDataFactory.createAllUiData(filterManager.loadCategoryCache())
        } else {
            items = FilterUiDataFactory.createClickedUiData(selectedCategoryList[0])
        }
        showItems(items)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Implemented by whatever opens this list. The item callback runs after the item is checked
     * and shown, and the all-type callback runs after that type's filter is removed.
     */
    interface Listener {
        fun onSubCategoryItemClick(v: View, position: Int, data: FilterUiData)
        fun onSubCategoryAllTypeItemClick()
    }

    companion object {
        fun newInstance(
                query: String, listener: Listener,
                filterManager: FilterManager,
                subLnbStateListener: SubLnbStateListener,
                parentList: ArrayList<FilterUiData>? = null
        ): LnbFilterSubCategoryFragment2 {
            val fragment = LnbFilterSubCategoryFragment2()
            fragment.query = query
            fragment.listener = listener
            fragment.filterManager = filterManager
            fragment.subLnbStateListener = subLnbStateListener
            fragment.parentList = parentList
            return fragment
        }
    }
}
