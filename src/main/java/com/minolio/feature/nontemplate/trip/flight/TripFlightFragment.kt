/*
 * Hosts the flight trip screen, whose view model is built from an injected TripRequestApi and the
 * fragment itself. A custom factory creates that view model. The bottom view is an empty
 * FrameLayout with a runtime-generated id. Once the view exists, the list adapter receives a
 * TripCustomHolderProperty wrapping the view model, and pull-to-refresh calls refreshData. Each
 * resume asks the view model to show its popup.
 */
package com.minolio.feature.nontemplate.trip.flight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.environs.SsgApplication
import com.minolio.feature.nontemplate.trip.flight.viewmodel.TripFlightViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.TripCustomHolderProperty
import unnamed.TripRequestApi

@AndroidEntryPoint
class TripFlightFragment : Hilt_TripFlightFragment() {

    @Inject
    lateinit var repository: TripRequestApi

    override val viewModel: TripFlightViewModel by viewModels(factoryProducer = ::createViewModelFactory)
    /**
     * The factory ignores the requested class and always returns a TripFlightViewModel, so
     * repository must already be injected when the view model is first read.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return TripFlightViewModel(repository, this@TripFlightFragment) as T
            }
        }
    }

    /**
     * Generated once per fragment instance, so the container keeps one id for the fragment's
     * lifetime.
     */
    private val fragmentViewId = View.generateViewId()

    override fun createBottomView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        // Falls back to the application's stored activity context when the fragment has no
        // context.
        return FrameLayout(context ?: SsgApplication.sActivityContext).apply {
            id = fragmentViewId
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResumeOption() {
        super.onResumeOption()
        // Any exception from showPopup is caught, so resuming continues.
        try {
            viewModel.showPopup()
        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Nothing is set up when recyclerViewHelper is null.
        recyclerViewHelper?.apply {
            // A missing adapter skips only this step.
            getAdapter()?.setCustomProperty(TripCustomHolderProperty(viewModel))
            setSupportPullToRefresh {
                viewModel.refreshData()
            }
        }
    }
}
