/*
 * Shows a filter layer whose rows come from GlobalLayerFilterViewModel and are drawn by
 * FilterLayerAdapter. newInstance hands over the filter data, select listener and log data.
 * onViewCreated then passes the log data and a bridge callback to the view model, asks it to load
 * rows, and feeds each posted list into the adapter. All three clickable views close the layer
 * through onBackPressed: the close arrow and the complete button send a reaction log first, while
 * the backdrop sends none.
 */
package com.minolio.base.presentation.common.widget.filter.layer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.BaseFragment
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.common.widget.filter.layer.FilterLayerAdapter
import unnamed.GlobalFilterLayerData
import unnamed.FragmentGlobalLayerFilterBinding as GlobalLayerFilterBinding
import kr.co.minolio.R
import com.talmetec.reacting.dao.ReactingLogData as LogData
import com.talmetec.reacting.dao.UnitTextInfo as LogParam
import com.talmetec.reacting.dao.ReactingInfoHolder as ReactingLogParams
import unnamed.FragmentUtils
import unnamed.ReactingLogger

class GlobalLayerFilterFragment : BaseFragment() {

    companion object {
        /**
         * Only displayMall goes into the arguments bundle, while the other three values live only
         * as fields on this instance.
         */
        fun newInstance(
            displayMall: DisplayMall,
            _filterData: GlobalFilterLayerData<*>,
            _onSelectListener: FilterSelectListener,
            _logData: LogData?
        ): GlobalLayerFilterFragment {
            return GlobalLayerFilterFragment().also { f ->
                f.arguments = BaseFragment.createBundle(displayMall)
                f.filterData = _filterData
                f.onSelectListener = _onSelectListener
                f.logData = _logData
            }
        }
    }

    /**
     * viewModels() scopes the view model to this fragment, so it lives only as long as this layer
     * does.
     */
    val viewModel: GlobalLayerFilterViewModel by viewModels()

    /**
     * filterData and onSelectListener are lateinit and set only by newInstance. A fragment the
     * system rebuilds has neither, so onViewCreated closes it instead of reading them.
     */
    lateinit var filterData: GlobalFilterLayerData<*>
    lateinit var onSelectListener: FilterSelectListener
    /**
     * Stays null when the caller passes no log data; the view model and both click logs receive
     * that null as is.
     */
    var logData: LogData? = null

    lateinit var binding: GlobalLayerFilterBinding

    override fun getEnterAnimationDirection(): String = "TOP"
    override fun getExitAnimationDirection(): String = "BOTTOM"

    /**
     * Handed to FilterLayerAdapter, while this fragment never calls onSelectFilter itself.
     */
    interface FilterSelectListener {

        fun onSelectFilter(filterData: GlobalFilterLayerData<*>)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate<GlobalLayerFilterBinding>(
            inflater,
            R.layout.fragment_global_layer_filter,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The data and listener belong to the filter view that opened this layer and can't be
        // restored, so a rebuilt layer closes.
        if (!::filterData.isInitialized) {
            FragmentUtils.removeFromParent(this)
            return
        }
        binding.vm = viewModel
        // Binding expressions that read LiveData from vm update only once a lifecycle owner is
        // set.
        binding.lifecycleOwner = this
        // A tap on the root backdrop dismisses the layer without logging, unlike the arrow and
        // complete button.
        binding.root.setOnClickListener(::onBackButtonClick)
        binding.ivArrow.setOnClickListener(::onCloseButtonClick)
        binding.tvComplete.setOnClickListener(::onCompleteButtonClick)
        binding.rvLayerFilter.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvLayerFilter.adapter = FilterLayerAdapter(displayMall, onSelectListener)
            .also {
                // The same fragment is set as bridge callback on both the adapter and the view
                // model.
                it.bridgeCallback = this
            }

        viewModel.bridgeCallback = this
        viewModel.logData = logData
        // This runs after bridgeCallback and logData are set, because loadData reads both while
        // building the content row's impression log.
        viewModel.loadData(filterData)
        // The rows come from the view model's list; the layout binds nothing to it.
        viewModel.baseItem.observe(viewLifecycleOwner) { items ->
            (binding.rvLayerFilter.adapter as? FilterLayerAdapter)?.setItems(items)
        }
    }

    private fun onBackButtonClick(v: View) {
        onBackPressed()
    }

    private fun onCloseButtonClick(v: View) {
        // Logged before the layer closes; the call shares its code and parameter shape with the
        // complete button's log and differs only in its label strings.
        ReactingLogger.sendReacting(
            "t00060",
            logData,
            ReactingLogParams(ReactingLogParams.UnitInfoHolder("text", "", "")),
            "\ub2eb\ud798_\ud074\ub9ad",
            "",
            LogParam("tarea_addt_val", "\ub2eb\uae30")
        )
        onBackPressed()
    }

    private fun onCompleteButtonClick(v: View) {
        ReactingLogger.sendReacting(
            "t00060",
            logData,
            ReactingLogParams(ReactingLogParams.UnitInfoHolder("text", "", "")),
            "\uc120\ud0dd\uc644\ub8cc\ubc84\ud2bc_\ud074\ub9ad",
            "",
            LogParam("tarea_addt_val", "\uc120\ud0dd\uc644\ub8cc\ubc84\ud2bc")
        )
        // Completing only closes the layer and passes nothing to onSelectListener here.
        onBackPressed()
    }
}
