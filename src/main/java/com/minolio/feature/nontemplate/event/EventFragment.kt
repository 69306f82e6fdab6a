/*
 * Shows an event list: an injected repository feeds a view model built by a local factory, and
 * once the view exists the list adapter gets a holder wrapping that view model, pull-to-refresh
 * calls it, and its event flow is collected. The factory reads the repository, so injection must
 * come before the view model is first used.
 */
package com.minolio.feature.nontemplate.event

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.minolio.feature.nontemplate.event.viewmodel.EventViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import unnamed.EventCustomHolder
import unnamed.EventRequestService as EventRepository

@AndroidEntryPoint
class EventFragment: Hilt_EventFragment() {

    @Inject
    lateinit var repository: EventRepository

    /**
     * The factory ignores the requested class and always builds an EventViewModel with this
     * fragment as its second argument.
     */
    override val viewModel: EventViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return EventViewModel(repository, this@EventFragment) as T
            }
        }
    }

    override fun isUniversalMode(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the helper or adapter is null, no holder is set, and the same null check can skip the
        // refresh hook.
        recyclerViewHelper?.getAdapter()?.customProperty = EventCustomHolder(viewModel)
        recyclerViewHelper?.setSupportPullToRefresh {
            viewModel.refreshData()
        }
        initObserve()
    }

    fun initObserve() {
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.Main.immediate) {
                launch {
                    // Collection runs while the view lifecycle is at least CREATED, stops when it
                    // falls below that, and restarts if it rises again.
                    repeatOnLifecycle(Lifecycle.State.CREATED) {
                        // Events are collected but not handled yet
                        viewModel.eventChannelFlow.collect { }
                    }
                }
            }
        }
    }

}
