/*
 * Builds the category view model from the fragment's createViewModelArgs and the fragment itself.
 */
package com.minolio.feature.filter.detail.presentation.fragment.category.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.minolio.feature.filter.detail.presentation.fragment.category.vm.FDCategoryViewModel

class ViewModelFactory(
    private val fragment: FDCategoryFragment
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        // The requested class is ignored; the unchecked cast holds because the fragment's
        // viewModels delegate asks for FDCategoryViewModel.
        return FDCategoryViewModel(fragment.createViewModelArgs(fragment), fragment) as T
    }
}
