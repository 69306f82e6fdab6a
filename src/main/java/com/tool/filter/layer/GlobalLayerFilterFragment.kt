/*
 * Shows a list of filter choices as a layer and passes the user's pick back to the opener through
 * SelectListener. newInstance stores the filter data, listener and log data as plain fields.
 * onViewCreated then connects the binding to the view model, sets up three ways to close the
 * layer, and attaches an adapter that carries the listener. Last, it gives the view model this
 * fragment and the log data, and calls loadData, which fills baseItem with the rows to show.
 */
package com.tool.filter.layer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.ReactingInfoHolder as UnitDto
import com.talmetec.reacting.dao.UnitTextInfo
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.tool.filter.GlobalFilterLayerData
import unnamed.SimpleGlobalAdapter
import unnamed.FragmentGlobalLayerFilterBinding
import unnamed.FragmentUtils
import unnamed.LayoutIds
import unnamed.SelectListenerProperty
import unnamed.sendReacting

class GlobalLayerFilterFragment: BaseFragment() {

    val viewModel by viewModels<GlobalLayerFilterViewModel>()
    
    lateinit var binding: FragmentGlobalLayerFilterBinding

    /**
     * Both lateinit fields have no saved state, and reading either before newInstance sets it
     * throws, so onViewCreated checks filterData before anything touches them.
     */
    lateinit var onSelectListener: SelectListener
    lateinit var filterData: GlobalFilterLayerData<*>

    override fun getEnterAnimationDirection(): String = "TOP"
    override fun getExitAnimationDirection(): String = "BOTTOM"

    /**
     * Passed unchanged to every sendReacting call here and to the view model; when it is null,
     * tarea_cd and unit_type read as null there.
     */
    var logData: ReactingLogData? = null

    companion object {
        /**
         * Only displayMall goes into the arguments bundle. filterData, onSelectListener and
         * logData are plain fields set here; a fragment the system rebuilds has none of them, so
         * onViewCreated closes it instead of reading them.
         */
        fun newInstance(
            displayMall: DisplayMall,
            _filterData: GlobalFilterLayerData<*>,
            _onSelectListener: SelectListener,
            _logData: ReactingLogData?,
        ): GlobalLayerFilterFragment {
            val fragment = GlobalLayerFilterFragment().apply {
                arguments = createBundle(displayMall)
                filterData = _filterData
                onSelectListener = _onSelectListener
                logData = _logData
            }
            return fragment
        }
    }

    /**
     * The fragment never calls this itself. It reaches the adapter inside SelectListenerProperty,
     * so when a selection fires depends on the adapter's item views.
     */
    interface SelectListener {
        fun onSelectFilter(filterLayerData: GlobalFilterLayerData<*>)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_global_layer_filter, container, false)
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
        // With a lifecycle owner set, LiveData used in the layout's binding expressions against vm
        // updates only while this fragment is active.
        binding.lifecycleOwner = this@GlobalLayerFilterFragment

        // A tap on the root, outside the child views that handle their own clicks, closes the
        // layer without logging anything.
        binding.root.setOnClickListener {
            onBackPressed()
        }

        // The arrow and the complete button log the same event code and unit holder and differ
        // only in the text value. Both then close the layer the same way.
        binding.ivArrow.setOnClickListener {
            sendReacting(
                "t00060",
                logData,
                UnitDto(UnitDto.UnitInfoHolder("text", "", "")),
                arrayOf(UnitTextInfo("tarea_addt_val", "닫기"))
            )

            onBackPressed()
        }

        // The complete button sends nothing to onSelectListener itself; it only logs the click and
        // closes.
        binding.tvComplete.setOnClickListener {
            sendReacting(
                "t00060",
                logData,
                UnitDto(UnitDto.UnitInfoHolder("text", "", "")),
                arrayOf(UnitTextInfo("tarea_addt_val", "선택완료버튼"))
            )

            onBackPressed()
        }

        binding.rvLayerFilter.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvLayerFilter.adapter = SimpleGlobalAdapter(this@GlobalLayerFilterFragment, videoViewModel).apply {
            setCustomProperty(
                SelectListenerProperty(onSelectListener)
            )
        }

        // Both must be set before loadData, because loadData reads bridgeCallback and logData when
        // it builds the tag row's reacting info.
        viewModel.bridgeCallback = this@GlobalLayerFilterFragment
        viewModel.logData = this@GlobalLayerFilterFragment.logData

        // This runs on every onViewCreated, so a view rebuilt from the same fragment rebuilds the
        // list from the same filterData.
        viewModel.loadData(filterData)
    }
}
