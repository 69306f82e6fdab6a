/*
 * Shows a bottom sheet for changing the mall. A BottomSheetHelper owns the sheet binding, the
 * loading container and the enter and exit animations. The view model is built by a custom factory
 * from the injected service, this fragment, the reacting log data and the gnbMallDiData given to
 * newInstance. Once the view exists, the adapter is set up, dim clicks are logged, the expanded
 * ratio is set, an impression is queued and an open event is sent. The enter animation waits until
 * the view model reports the adapter data as set.
 */
package com.obsano

import android.animation.AnimatorSet
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.api.obsano.data.entity.GnbMallDiData
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.obsano.viewmodel.MallChangeBottomSheetViewModel
import com.tool.bottomsheet.BottomSheetHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AnimationMutex
import unnamed.EventBus
import unnamed.FragmentStackManager2
import unnamed.GnbMallDataService
import unnamed.MallChangeBottomSheetBinding
import unnamed.ObsaNoHolderProperty
import unnamed.ReactingBuilders
import unnamed.enqueueImpression
import unnamed.putDisplayMall
import unnamed.sendReacting

@AndroidEntryPoint
class MallChangeBottomSheetFragment :
    Hilt_MallChangeBottomSheetFragment<ViewBinding>() {

    @Inject
    lateinit var service: GnbMallDataService

    /**
     * Assigned by newInstance and read when the lazy view model factory first creates the view
     * model.
     */
    private var gnbMallDiData: GnbMallDiData? = null

    private val sheetHelper = BottomSheetHelper<ConstraintLayout, MallChangeBottomSheetBinding>(this)

    /**
     * Resolved from the helper's binding on first access and cached after that.
     */
    private val rvMallChange: RecyclerView by lazy { sheetHelper.sheetBinding.rvMallChange }

    override fun onCreateBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewBinding {
        return sheetHelper.onCreateBindView(
            MallChangeBottomSheetBinding.inflate(inflater, container, false)
        )
    }

    override fun getViewAsGroup(): ViewGroup = sheetHelper.sheetBinding.flLoadingContainer

    /**
     * The factory ignores modelClass and always builds MallChangeBottomSheetViewModel. It runs on
     * first access, so service and gnbMallDiData must already be set by then.
     */
    override val viewModel: MallChangeBottomSheetViewModel by viewModels {
        object: ViewModelProvider.Factory {
            override fun <T: ViewModel> create(modelClass: Class<T>): T =
                MallChangeBottomSheetViewModel(service, this@MallChangeBottomSheetFragment, logData, gnbMallDiData) as T
        }
    }

    /**
     * The getter calls the builder on every read instead of caching a value.
     */
    private val logData: ReactingLogData
        get() = ReactingBuilders.createBuilder(this, "00042_000000186").get()

    override val recyclerView: RecyclerView get() = rvMallChange

    override fun loadData() {
        viewModel.loadInit()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        sheetHelper.onConfigurationChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped when there is no helper or adapter. The holder property's callback removes this
        // fragment, by its tag, through FragmentStackManager2.
        recyclerViewHelper?.getAdapter()?.let {
            it.setCustomProperty(ObsaNoHolderProperty {
                FragmentStackManager2.remove(SsgApplication.sActivityContext, tag, true)
            })
            it.setFooterInfo(null)
        }
        sheetHelper.addCallback(object: BottomSheetHelper.SheetListener {
            override fun onClickDim() {
                sendReacting("t00060", logData, UnitTextInfo("tarea_addt_val", "닫기"))
            }
        })
        sheetHelper.getBehavior().setExpandedRatio(0.75757575f)
        // setImpression is applied to a deep copy, so only the copy is marked before it is queued.
        logData.deepCopy().apply {
            setImpression(isAlwaysSend = false)
            enqueueImpression(this@MallChangeBottomSheetFragment, this)
        }
        EventBus.get().send("MALL_LAYER_OPEN")
    }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        // Start the enter animation only once the adapter data is ready
        viewModel.adapterDataSet.observe(viewLifecycleOwner, object: Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                if(value) {
                    // The observer removes itself on the first true value, so the animation starts
                    // once. False values are ignored and leave it waiting.
                    viewModel.adapterDataSet.removeObserver(this)
                    sheetHelper.onCreateEnterAnimation(mutex)
                }
            }
        })
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        return sheetHelper.onCreateExitAnimation()
    }

    companion object {
        fun newInstance(
            displayMall: DisplayMall,
            gnbMallDiData: GnbMallDiData?,
        ) = MallChangeBottomSheetFragment().also {
            // Only displayMall goes into the arguments bundle. gnbMallDiData is kept as a field.
            it.arguments = Bundle().apply {
                putDisplayMall(displayMall)
            }
            it.gnbMallDiData = gnbMallDiData
        }
    }
}
