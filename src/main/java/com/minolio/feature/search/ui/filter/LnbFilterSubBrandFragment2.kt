/*
 * Shows the brand sub-list of the LNB filter from the filter manager's brand caches, sorted either
 * by popularity or alphabetically. newInstance injects the manager, the state listener and the log
 * data. onViewCreated then builds the list and selects the popularity sort, which loads that
 * cache. Tapping a brand flips its checked state, sends a reacting log and adds it to or removes
 * it from the manager's filters. The sort buttons swap caches and recolour their icons, and the
 * back button asks the listener to close this fragment.
 */
package com.minolio.feature.search.ui.filter

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.environs.SsgApplication
import com.minolio.base.presentation.BaseFragment
import unnamed.ArrayUtils
import kr.co.minolio.R
import unnamed.EnableableFilterData
import unnamed.FilterLogFactory
import unnamed.FilterManager
import unnamed.FilterType
import unnamed.FilterUiModel as FilterUiData
import unnamed.FragmentUtils
import unnamed.LayoutIds
import com.talmetec.reacting.dao.ReactingLogData as LogData
import com.talmetec.reacting.dao.UnitTextInfo as LogParam
import unnamed.ReactingLogger
import unnamed.SubBrandAdapter
import unnamed.SubBrandBinding
import unnamed.SubLnbStateListener

/**
 * filterManager, subLnbStateListener and logData are set only by newInstance. A fragment created
 * any other way (rebuilt by the system) has none of them, so onViewCreated closes it.
 */
class LnbFilterSubBrandFragment2 : BaseFragment(), SubBrandAdapter.ItemClickListener {
    /**
     * Non-null only between onCreateView and onDestroyView. Methods that use binding!! must run
     * inside that window.
     */
    private var binding: SubBrandBinding? = null
    lateinit var subBrandAdapter: SubBrandAdapter
    lateinit var filterManager: FilterManager
    lateinit var subLnbStateListener: SubLnbStateListener
    var logData: LogData? = null

    private fun scrollToTop() {
        binding?.recyclerView?.scrollToPosition(0)
    }

    /**
     * Tapping a sort button that is already selected does nothing, so it sends no duplicate log
     * and does no reload.
     */
    private fun onSortStarClick(v: View) {
        if (!v.isSelected) {
            logSortClick("인기순")
            updateSortButtons(true)
        }
    }
    
    private fun onSortAbcClick(v: View) {
        if (!v.isSelected) {
            logSortClick("가나다순")
            updateSortButtons(false)
        }
    }

    private fun onBackClick(v: View) {
        subLnbStateListener.closeSubLnb(this)
    }

    override fun onItemClick(v: View, position: Int, filterUiData: FilterUiData) {
        // A disabled brand can still be unchecked while it is selected, but it cannot be newly
        // checked. The cast throws if the item is not EnableableFilterData.
        if ((filterUiData as EnableableFilterData).enable || v.isSelected) {
            // The view's selection and the model's checked flag are flipped together so the two
            // stay in step.
            val isSelect = !v.isSelected
            filterUiData.checked = isSelect
            v.isSelected = isSelect

            val param = FilterLogFactory.createFilterReactLogData(logData, filterUiData, isSelect)
            // A null log parameter skips only the log. The filter update below still runs.
            if (param != null) {
                ReactingLogger.sendReacting("t00027", param)
            }
            if (filterUiData.checked) {
                filterManager.addFilter(FilterType.FilterTypeAll, filterUiData)
            } else {
                filterManager.deleteFilter(FilterType.FilterTypeAll, filterUiData)
            }
        }
    }

    fun initView() {
        subBrandAdapter = SubBrandAdapter(this)

        with(binding!!) {
            with(recyclerView) {
                // With no item animator, each submitted sort order replaces the rows without
                // change animations.
                itemAnimator = null
                layoutManager = LinearLayoutManager(activity)
                adapter = subBrandAdapter
            }
            brandSortStarBtn.setOnClickListener { onSortStarClick(it) }
            brandSortAbcBtn.setOnClickListener { onSortAbcClick(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SubBrandBinding.inflate(inflater, container, false)
        binding!!.textTitle.text = SsgApplication.getContext().resources.getString(R.string.brand)
        binding!!.btnBack.setOnClickListener { onBackClick(it) }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The filter manager and listener belong to the LNB that opened this list and can't be
        // restored, so a list rebuilt by the system closes.
        if (!::filterManager.isInitialized) {
            // Removing the fragment and returning means initView never runs, so the uninitialised
            // lateinit fields are never read.
            FragmentUtils.removeFromParent(this)
            return
        }
        initView()
        // Starts with the popularity sort selected, which also loads and submits the first brand
        // list.
        updateSortButtons(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun submitBrands(brands: List<FilterUiData>?) {
        // scrollToTop is passed as the submit callback so a newly submitted order is shown from
        // position 0.
        subBrandAdapter.submitList(brands) { this.scrollToTop() }
    }

    /**
     * The selected sort button gets color_222222 and the other gets color_777777. SRC_IN paints
     * the icon's shape in that single colour.
     */
    private fun getSortColorFilter(mContext: Context, isStar: Boolean): ColorFilter {
        return PorterDuffColorFilter(
                ContextCompat.getColor(mContext, if (isStar) R.color.color_222222 else R.color.color_777777),
                PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * When both logData and its detail info exist, it writes the sort label into the shared log
     * data as unit text. It then sends t00012 in every case, even when logData is null.
     */
    private fun logSortClick(desc :String) {
        if(logData != null){
            if(logData!!.tarea_dtl_info != null){
                logData!!.tarea_dtl_info!!.setUnitText(LogParam("text",desc))
            }
        }
        ReactingLogger.sendReacting("t00012", logData)
    }

    /**
     * Marks exactly one sort button as selected and tints both icons to match. A missing left icon
     * is skipped through the null-safe call. It then submits the cache for the chosen order: true
     * loads loadBrandCache, false loads loadBrandCacheABC.
     */
    fun updateSortButtons(isSortStar: Boolean){
        with(binding!!) {
            var drawable: Drawable?

            brandSortStarBtn.isSelected = isSortStar
            drawable = ArrayUtils.safeGet(brandSortStarBtn.compoundDrawables, 0)
            drawable?.setColorFilter(getSortColorFilter(brandSortStarBtn.context, isSortStar))
            brandSortAbcBtn.isSelected = !isSortStar
            drawable = ArrayUtils.safeGet(brandSortAbcBtn.compoundDrawables, 0)
            drawable?.setColorFilter(getSortColorFilter(brandSortAbcBtn.context, !isSortStar))
            brandSortAbcBtn.isSelected = !isSortStar

            val brandList :List<FilterUiData>? = if (isSortStar) filterManager.loadBrandCache() else filterManager.loadBrandCacheABC()
            submitBrands(brandList)
        }
    }


    companion object {
        fun newInstance(
                filterManager: FilterManager,
                subLnbStateListener: SubLnbStateListener,
                logData: LogData?
        ): LnbFilterSubBrandFragment2 {
            val fragment = LnbFilterSubBrandFragment2()
            fragment.filterManager = filterManager
            fragment.subLnbStateListener = subLnbStateListener
            fragment.logData = logData
            return fragment
        }
    }
}
