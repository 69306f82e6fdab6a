/*
 * Shows a mall menu as a list in a RecyclerView, through a MallMenuAdapter that gets this fragment
 * as its view provider and MallMenuViewModel as its view-model provider. onCreate registers the
 * fragment on the EventBus, hands it to the view model as bridgeCallback and starts the view
 * model. Once the view exists, the binding and adapter are built. A login-completed event or a
 * refresh clears the adapter. A configuration change that flips tablet detection rebuilds the
 * adapter and keeps the scroll position.
 */
package com.minolio.base.presentation.variablemenu

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.R
import com.environs.SsgApplication
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BundleDisplayMall
import unnamed.TabletUtils as DeviceUtils
import com.melvetix.data.DisplayMall
import unnamed.EventBus
import unnamed.EventTag
import unnamed.FragmentUtils
import unnamed.LogTags
import unnamed.Logger
import unnamed.MallMenuAdapter
import unnamed.MallMenuFragmentRecyclerviewBinding
import unnamed.MallMenuViewProvider
import unnamed.getDisplayMall

@AndroidEntryPoint
class MallMenuFragment : Hilt_MallMenuFragment(), MallMenuViewProvider {
    /**
     * Valid only between onCreateContaineeView and onDestroyView; any menuBinding!! outside that span throws.
     */
    private var menuBinding: MallMenuFragmentRecyclerviewBinding? = null
    private val viewModel: MallMenuViewModel by viewModels<MallMenuViewModel>()
    /**
     * Replaced by each setupRecyclerView call, so resetMenu and recreateList need the view to have
     * been created at least once.
     */
    private lateinit var mallMenuAdapter: MallMenuAdapter
    // Tablet state at the time the list was built; a change triggers a rebuild
    private var isTablet : Boolean = false

    override fun onCreateContaineeView(inflater: LayoutInflater, root: ViewGroup): View {
        menuBinding = MallMenuFragmentRecyclerviewBinding.inflate(inflater,root,false)
        setupRecyclerView()
        return menuBinding!!.root
    }

    override fun getRecyclerView(): RecyclerView {
        return menuBinding!!.recyclerview
    }

    override fun hideProgressBar() {
        viewModel.setLoading(false)
    }

    /**
     * Removes all items and notifies the RecyclerView before refreshViewType runs, so the list is
     * empty when the view type changes.
     */
    private fun resetMenu(){
        mallMenuAdapter.removeItems()
        mallMenuAdapter.notifyDataSetChanged()
        mallMenuAdapter.refreshViewType(12)
    }

    override fun loadData() {
        super.loadData()
        viewModel.fetchAllData2()
    }

    /**
     * The layout manager stays on the RecyclerView while the adapter is swapped. Saving its state
     * first and restoring it afterwards keeps the scroll position across the rebuild.
     */
    private fun recreateList() {
        val layoutManager = menuBinding!!.recyclerview.getLayoutManager()
        val parcelable = layoutManager?.onSaveInstanceState()
        resetMenu()
        setupRecyclerView()
        menuBinding!!.recyclerview.getLayoutManager()?.onRestoreInstanceState(parcelable)
    }

    override fun moveMallMain(mall: DisplayMall) {
        FragmentUtils.showMallMain(fragmentActivity, mall)
    }

    override fun moveScrollTop(top: Int) {
        menuBinding!!.recyclerview?.scrollToPosition(top)
    }

    private fun setupRecyclerView() {
        menuBinding!!.setLifecycleOwner(viewLifecycleOwner)
        mallMenuAdapter = MallMenuAdapter(this, getDisplayMall(), viewLifecycleOwner)
        mallMenuAdapter.setMallMenuViewProvider(this)
        mallMenuAdapter.setMallMenuViewModelProvider(viewModel)
        menuBinding!!.apply {
            recyclerview.adapter = mallMenuAdapter
            recyclerview.setHasFixedSize(true)
            viewmodel = viewModel
        }
        // Recorded after the adapter is built, so onConfigurationChanged compares against the
        // layout the current list was made for.
        isTablet = DeviceUtils.isTablet(SsgApplication.sActivityContext)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A rebuild happens only when tablet detection flips. A rotation that leaves isTablet
        // unchanged keeps the existing adapter.
        if (isTablet != DeviceUtils.isTablet(SsgApplication.sActivityContext)) {
            recreateList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.get().register(this)
        // Assigned before init(), so the view model already holds this fragment when init runs.
        viewModel.bridgeCallback = this
        viewModel.init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // An exception from unRegister is only printed, so onDestroy still completes.
        try {
            EventBus.get().unRegister(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding does not outlive the view; later menuBinding!! calls would throw.
        menuBinding = null
    }

    override fun onTopClick() {
        menuBinding!!.recyclerview.scrollToPosition(0)
    }

    @EventTag(eventTag = "LOGIN_COMPLETED")
    fun receiveLoginFinish() {
        Logger.d(LogTags.LOG, "receiveLoginFinish |  LOGIN_COMPLETED")
        // Clears the current list before the view model reloads everything after login.
        resetMenu()
        viewModel.refreshAllData()
    }

    override fun refreshAllData() {
        resetMenu()
    }

    override fun showProgressBar() {
        viewModel.setLoading(true)
    }

    override fun showSettingFragment() {
        FragmentUtils.showSettingScreen(fragmentActivity)
    }

    companion object {
        @JvmStatic
        fun newInstance(displayMall: DisplayMall?): MallMenuFragment {
            val menuFragment = MallMenuFragment()
            val args = Bundle()
            BundleDisplayMall.putDisplayMall(args, displayMall)
            menuFragment.arguments = args
            // Sets gnbOption.isDisplayGnb to false on the new instance before it is returned,
            // alongside the DisplayMall stored in the arguments.
            menuFragment.gnbOption.isDisplayGnb = false
            return menuFragment
        }
    }
}
