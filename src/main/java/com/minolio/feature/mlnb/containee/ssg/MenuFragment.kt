/*
 * Shows the menu list for one tab inside a GnbAppBarContainerFragment, and hands itself and its
 * RecyclerView to that container on every resume. newInstance stores the tab data and forced site
 * number both in the arguments and in fields, and onCreate reloads them from the arguments.
 * loadData picks one of three load paths. The adapter gets a MenuProperty wrapping a LiveData that
 * drives the loading view.
 */
package com.minolio.feature.mlnb.containee.ssg

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.minolio.feature.mlnb.containee.ssg.viewmodel.MenuViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import unnamed.AnimationMutex
import unnamed.MenuProperty
import unnamed.MenuRepository
import unnamed.MlnbMenuTabData
import unnamed.ProgressBarAction
import unnamed.findTopMostFragment

@AndroidEntryPoint
class MenuFragment : Hilt_MenuFragment() {

    /**
     * Held weakly so this fragment does not keep the container alive; it stays null until
     * newInstance or onCreate finds a container.
     */
    internal var _targetFragmentRef: WeakReference<GnbAppBarContainerFragment?>? = null
    @Inject
    lateinit var repository: MenuRepository
    internal var _uiData: MlnbMenuTabData? = null
    /**
     * Also read by the view model factory, so like _uiData it must be set before viewModel is
     * first accessed.
     */
    private var forceSiteNo: String? = null

    /**
     * The factory reads repository and _uiData on first access to viewModel, so both must be set
     * by then. _uiData is set in newInstance and read again from the arguments in onCreate.
     */
    override val viewModel: MenuViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    // The unchecked cast holds because this delegate only requests MenuViewModel.
                    return MenuViewModel(repository, _uiData, this@MenuFragment, forceSiteNo) as T
                }
            }
        }
    )

    private fun handleLoadingState(action: ProgressBarAction) {
        when (action) {
            ProgressBarAction.ShowProgressBar -> showLoadingView()
            ProgressBarAction.HideProgressBar -> hideLoadingView()
        }
    }

    /**
     * Handed to the adapter inside MenuProperty; Show and Hide actions pushed to it reach
     * handleLoadingState through the observer in onViewCreated.
     */
    private val stateLiveData = MutableLiveData<ProgressBarAction>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment the system recreates through the no-arg constructor gets its tab and site
        // back from the arguments, and looks up its container again.
        _uiData = arguments?.getSerializable(BUNDLE_UI_DATA) as? MlnbMenuTabData
        forceSiteNo = arguments?.getString(BUNDLE_FORCE_SITE_NO)
        // A reference already set by newInstance is kept; the search runs only when there is none,
        // as after system recreation.
        if (_targetFragmentRef == null) {
            (findTopMostFragment() as? GnbAppBarContainerFragment)?.let {
                _targetFragmentRef = WeakReference(it)
            }
        }
    }

    override fun loadData() {
        // 저장된 원본 데이터가 있으면 그 데이터로 초기화
        val origin = _uiData?.origin
        // Saved origin data wins over showFooterOnly, so a tab with both loads its origin; the
        // network load runs only when neither applies.
        if(origin != null) viewModel.loadSavedInit(origin)
        else if(_uiData?.showFooterOnly == true) viewModel.loadEmpty()
        else viewModel.loadInit()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Launched in lifecycleScope, so the refresh is tied to this fragment's lifecycle.
        lifecycleScope.launch {
            viewModel.refreshData()
        }
    }


    // 전환 애니메이션을 생략
    override fun onCreateEnterAnimation(mutex: AnimationMutex) {}

    override fun onResume() {
        super.onResume()
        // Repeated on every resume so the container points at whichever menu fragment is currently
        // shown; if the container is gone, get() returns null and nothing happens.
        _targetFragmentRef?.get()?.updateTargetFragment(this)
        _targetFragmentRef?.get()?.updateTargetRecyclerView(recyclerView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView?.setHasFixedSize(true)
        recyclerViewHelper?.getAdapter()?.apply {
            setCustomProperty(MenuProperty(stateLiveData))
            setFooterInfo(viewModel.getFooterInfo())
        }

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed even though
        // the LiveData outlives it.
        stateLiveData.observe(viewLifecycleOwner) { handleLoadingState(it) }
    }

    companion object {
        private const val BUNDLE_UI_DATA = "BUNDLE_UI_DATA"
        private const val BUNDLE_FORCE_SITE_NO = "BUNDLE_FORCE_SITE_NO"

        fun newInstance(parentFragment: Fragment?, uiData: MlnbMenuTabData, displayMall: DisplayMall?, forceSiteNo: String? = null): MenuFragment {
            return MenuFragment().apply {
                arguments = BaseFragment.createBundle(displayMall).apply {
                    putSerializable(BUNDLE_UI_DATA, uiData)
                    putString(BUNDLE_FORCE_SITE_NO, forceSiteNo)
                }
                (parentFragment.findTopMostFragment() as? GnbAppBarContainerFragment)?.let {
                    _targetFragmentRef = WeakReference(it)
                }
                // Set directly so a view model built before onCreate still sees the tab; onCreate
                // later overwrites it with the arguments copy.
                _uiData = uiData
                this.forceSiteNo = forceSiteNo
            }
        }
    }
}
