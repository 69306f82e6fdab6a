/*
 * Builds the screen's FDShppViewModel through a custom factory. The factory passes in the
 * fragment's toArgs() result and the fragment itself, and the view model is exposed as the base
 * class's viewModel.
 */
package com.minolio.feature.filter.detail.front.presentation.fragment.shpp.screen

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.minolio.feature.filter.detail.front.presentation.fragment.abcmm.screen.FilterDetailFrontContentFragment
import com.minolio.feature.filter.detail.front.presentation.fragment.shpp.vm.FDShppViewModel

class FDShppFragment : FilterDetailFrontContentFragment() {

    private val _vm by viewModels<FDShppViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The fragment itself is passed as the ScreenContext argument, and the delegate
                // runs this factory only on the first access.
                return FDShppViewModel(toArgs(), this@FDShppFragment) as T
            }
        }
    }
    override val viewModel: FDShppViewModel get() = _vm
}
