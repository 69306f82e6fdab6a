/*
 * Shows a life magazine list screen whose view model comes from a hand-made factory that takes the
 * injected repository, the fragment and its arguments. The factory reads repository only when
 * viewModel is first used, so that use must come after Hilt injection. loadData starts the first
 * load through loadInit, and onViewCreated connects the list helper's adapter, pull-to-refresh and
 * auto-load to the view model.
 */
package com.minolio.base.presentation.malltemplate.lifemagazine

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.minolio.base.presentation.malltemplate.lifemagazine.vm.SsgLifeMagazineViewModel

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import unnamed.LifeMagazineCustomProperty
import unnamed.LifeMagazineRepository

@AndroidEntryPoint
class SsgLifeMagazineFragment : Hilt_SsgLifeMagazineFragment() {
    @Inject
    lateinit var repository: LifeMagazineRepository
    override val viewModel: SsgLifeMagazineViewModel by viewModels(factoryProducer = {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The unchecked cast works only because this factory builds
                // SsgLifeMagazineViewModel whatever modelClass it is asked for.
                return SsgLifeMagazineViewModel(
                    repository,
                    this@SsgLifeMagazineFragment,
                    arguments
                ) as T
            }
        }
    })

    override fun loadData() {
        viewModel.loadInit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If recyclerViewHelper is null, none of the adapter, refresh or auto-load wiring happens.
        recyclerViewHelper?.run {
            getAdapter()?.setCustomProperty(LifeMagazineCustomProperty(viewModel))
            setSupportPullToRefresh {
                viewModel.refreshData()
            }
            // The helper gets viewModel.hasNext together with a callback that calls loadData.
            setSupportAutoLoad(viewModel.hasNext) {
                viewModel.loadData()
            }
        }
    }
}
