/*
 * Hosts the trip category screen. It builds a TripCategoryViewModel from the injected repository,
 * a flag read from the "menuId" argument, and the fragment itself as the bridge callback. It then
 * supplies an empty FrameLayout as the bottom view. Once the view exists, the recycler helper from
 * the base class receives a holder property that wraps the view model, and pull-to-refresh is
 * routed to refreshData.
 */
package com.minolio.feature.nontemplate.trip.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.environs.SsgApplication
import com.minolio.feature.nontemplate.trip.category.viewmodel.TripCategoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.TripApi as TripCategoryRepository
import unnamed.TripCustomHolderProperty

@AndroidEntryPoint
class TripCategoryFragment : Hilt_TripCategoryFragment() {

    @Inject
    lateinit var repository: TripCategoryRepository

    /**
     * Created lazily through the custom factory, so the repository must already be injected when
     * this is first read.
     */
    override val viewModel by viewModels<TripCategoryViewModel> { createViewModelFactory() }

    /**
     * Generated once per fragment instance, so a recreated bottom view keeps the same id.
     */
    private val viewId = View.generateViewId()

    private fun createViewModelFactory() = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(aClass: Class<T>): T {
            // `isScreenTypePackage` is true only when the "menuId" argument equals "package".
            // Missing arguments or a missing key give false.
            return TripCategoryViewModel(
                repository = repository,
                isScreenTypePackage = arguments?.getString("menuId", "") == "package",
                bridgeCallback = this@TripCategoryFragment
            ) as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createBottomView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Falls back to the application-held activity context when the fragment has no context.
        return FrameLayout(context ?: SsgApplication.sActivityContext).apply {
            id = viewId
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // When the base class provides no helper, neither the holder property nor pull-to-refresh
        // is set up.
        recyclerViewHelper?.let { recyclerViewHelper ->
            recyclerViewHelper.getAdapter()?.customProperty = TripCustomHolderProperty(viewModel)
            recyclerViewHelper.setSupportPullToRefresh {
                viewModel.refreshData()
            }
        }
    }
}
