/*
 * Builds the sub-category view model from dependencies held by the fragment, so the fragment must
 * already be injected when the view model is first requested.
 */
package com.minolio.feature.brandstore.scfilter.category.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.minolio.feature.brandstore.scfilter.category.presentation.vm.BrandStoreSubCategoryViewModel

class ViewModelFactory(
    private val fragment: BrandStoreSubCategoryFragment
) : ViewModelProvider.Factory {

    /**
     * aClass is ignored; this always returns a BrandStoreSubCategoryViewModel cast to T.
     */
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return BrandStoreSubCategoryViewModel(
            fragment.repository,
            fragment.brandStoreInfo,
            fragment.filterManager,
            fragment.commTypeTracker,
            fragment.dtlCodeHandler,
            fragment,
        ) as T
    }
}
