/*
 * Shows the popular trip screen. An injected TripRepository and this fragment are handed to a view
 * model built by a custom factory. Once the view exists, the list helper's adapter receives that
 * view model and pull-to-refresh calls its refreshData. The bottom area is an empty FrameLayout.
 */
package com.minolio.feature.nontemplate.trip.popular

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.environs.SsgApplication
import com.minolio.feature.nontemplate.trip.popular.viewmodel.TripPopularViewModel
import javax.inject.Inject
import unnamed.TripCustomHolderProperty
import unnamed.TripRepository

class TripPopularFragment : Hilt_TripPopularFragment() {

    @Inject
    lateinit var repository: TripRepository

    /**
     * The factory ignores aClass and always builds TripPopularViewModel. Because viewModels is
     * lazy, repository must be injected before viewModel is first read, or the lateinit access
     * throws.
     */
    override val viewModel: TripPopularViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return TripPopularViewModel(this@TripPopularFragment.repository, this@TripPopularFragment) as T
            }
        }
    }

    private val frameId: Int = View.generateViewId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun createBottomView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Falls back to SsgApplication.sActivityContext when the fragment has no context.
        return FrameLayout(context ?: SsgApplication.sActivityContext).apply { id = frameId }
    }

    private fun initView() {
        // With no helper, neither the adapter property nor pull-to-refresh is set up.
        recyclerViewHelper?.apply {
            getAdapter()?.setCustomProperty(TripCustomHolderProperty(viewModel))
            setSupportPullToRefresh {
                viewModel.refreshData()
            }
        }
    }
}
