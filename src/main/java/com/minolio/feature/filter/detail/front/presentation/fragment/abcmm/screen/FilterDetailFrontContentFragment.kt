/*
 * Base fragment that builds FilterDetailFrontContentViewModel through its own factory and links
 * list items to the parent screen. Once the view exists, the adapter gets a UnitViewState holding
 * status, the view model and eventLiveData, plus a fixed-space footer. Items post ShoeEvent values
 * to eventLiveData, and handleState answers a shoe-size change by calling the parent's
 * onChangeCustFitInfo().
 */
package com.minolio.feature.filter.detail.front.presentation.fragment.abcmm.screen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.minolio.feature.filter.detail.abcmm.presentation.fragment.BaseFilterDetailContentFragment
import com.minolio.feature.filter.detail.abcmm.presentation.screen.FilterDetailFragment
import com.minolio.feature.filter.detail.front.presentation.fragment.abcmm.vm.FilterDetailFrontContentViewModel
import unnamed.FixedSpaceHolder
import unnamed.HolderInfo
import unnamed.ShoeEvent
import unnamed.UnitViewState

abstract class FilterDetailFrontContentFragment : BaseFilterDetailContentFragment() {

    /**
     * Resolves to this fragment, so the view model is scoped to the fragment rather than its
     * activity.
     */
    private val storeOwnerLazy = lazy(LazyThreadSafetyMode.NONE) { this }
    private val viewModelLazy = createViewModelLazy(
        viewModelClass = FilterDetailFrontContentViewModel::class,
        storeProducer = { storeOwnerLazy.value.viewModelStore },
        extrasProducer = {
            (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        factoryProducer = { createViewModelFactory() }
    )
    override val viewModel by viewModelLazy
    val eventLiveData = MutableLiveData<ShoeEvent>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerViewHelper?.getAdapter()?.apply {
            customProperty = UnitViewState(
                status = status, iVM = viewModel, unitAction = eventLiveData
            )
            setFooterInfo(HolderInfo(FixedSpaceHolder::class.java))
        }

        // Bound to viewLifecycleOwner, so events stop reaching handleState once the view is
        // destroyed.
        eventLiveData.observe(viewLifecycleOwner) { handleState(it) }
    }

    private fun handleState(state: ShoeEvent) {
        when (state) {
            is ShoeEvent.OnChangeShoeSize -> {
                (parentFragment as? FilterDetailFragment)?.apply { onChangeCustFitInfo() }
            }
        }
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always returns this view model type, hence the unchecked
            // cast.
            return FilterDetailFrontContentViewModel(toArgs(), this@FilterDetailFrontContentFragment) as T
        }
    }
}
