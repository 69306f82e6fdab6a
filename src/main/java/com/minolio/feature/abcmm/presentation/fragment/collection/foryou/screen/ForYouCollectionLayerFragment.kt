/*
 * Shows a For You collection as a bottom sheet fragment that hands its views, enter and exit
 * animations and configuration changes to a BottomSheetHelper. newInstance builds the fragment and
 * stores the ForwardingData in a field. The lazily built params and the view model factory later
 * read that field for the category id, tarea code, log data and callback. loadData asks the view
 * model to load its initial data through the injected repository. onViewCreated adds a footer
 * spacer and wires the close button.
 */
package com.minolio.feature.abcmm.presentation.fragment.collection.foryou.screen

import android.animation.AnimatorSet
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talmetec.reacting.dao.ReactingLogData
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.abcmm.data.entity.collection.CollectionLayerDiData
import com.minolio.feature.abcmm.presentation.fragment.collection.foryou.vm.ForYouCollectionLayerViewModel
import com.tool.bottomsheet.BottomSheetHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import unnamed.AnimationMutex
import unnamed.BridgeCallback
import unnamed.ReactBuilderHandler as CollectionLayerParams
import unnamed.ForYouCollectionRepository as CollectionLayerRepository
import unnamed.HolderInfo as FooterInfo
import unnamed.DynamicSpaceHolder as FooterViewHolder
import unnamed.ForYouCollectionLayerBinding
import unnamed.toPx

@AndroidEntryPoint
class ForYouCollectionLayerFragment : Hilt_ForYouCollectionLayerFragment<ViewBinding>() {

    @Inject
    lateinit var repository: CollectionLayerRepository

    /**
     * Set only by newInstance, not restored from arguments; when it is null, the ids and log data
     * pass as null and the fragment itself becomes the callback.
     */
    private var forwardingData: ForwardingData? = null

    /**
     * Built on first access, so forwardingData must already be set; newInstance assigns it before
     * returning the fragment.
     */
    private val params by lazy {
        CollectionLayerParams(
            // 전달받은 bridgeCallback 이 없으면 자신을 사용
            forwardingData?.bridgeCallback ?: this,
            forwardingData?.diData?.tareaCd,
            forwardingData?.logData
        )
    }

    /**
     * Lazy so that sheetBinding is not read at construction, before onCreateBindView has given the
     * inflated layout to bottomSheet.
     */
    override val recyclerView: RecyclerView by lazy { bottomSheet.sheetBinding.rvCollection }

    val bottomSheet = BottomSheetHelper<ConstraintLayout, ForYouCollectionLayerBinding>(this)

    /**
     * The factory runs only when this fragment's store holds no view model yet, so a view model
     * that is kept keeps the arguments it was first given.
     */
    override val viewModel: ForYouCollectionLayerViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return ForYouCollectionLayerViewModel(
                    repository,
                    forwardingData?.diData?.dispCtgId,
                    params,
                    // 전달받은 bridgeCallback 이 없으면 자신을 사용
                    forwardingData?.bridgeCallback ?: this@ForYouCollectionLayerFragment
                ) as T
            }
        }
    }

    companion object {

        data class ForwardingData(
            val diData: CollectionLayerDiData?,
            val logData: ReactingLogData?,
            val bridgeCallback: BridgeCallback
        )

        fun newInstance(
            forwardingData: ForwardingData, displayMall: DisplayMall?
        ): ForYouCollectionLayerFragment {
            return ForYouCollectionLayerFragment().apply {
                arguments = createBundle(displayMall)
                this.forwardingData = forwardingData
            }
        }
    }

    override fun loadData() {
        viewModel.loadInit()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        bottomSheet.onConfigurationChanged()
    }

    override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        // Inflated without attaching to the container; the binding returned is whatever
        // bottomSheet.onCreateBindView gives back.
        val binding = ForYouCollectionLayerBinding.inflate(inflater, container, false)
        return bottomSheet.onCreateBindView(binding)
    }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        bottomSheet.onCreateEnterAnimation(mutex)
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        return bottomSheet.onCreateExitAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds a footer spacer 50 units tall after toPx and rounding; nothing happens if the
        // helper or its adapter is null.
        recyclerViewHelper?.getAdapter()?.apply {
            setFooterInfo(FooterInfo(FooterViewHolder::class.java, 50.toPx().roundToInt()))
        }
        // 닫기
        bottomSheet.sheetBinding.btnClose.setOnClickListener { onBackPressed() }
    }
}
