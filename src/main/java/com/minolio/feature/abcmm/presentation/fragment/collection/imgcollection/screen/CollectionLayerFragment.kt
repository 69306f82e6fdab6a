/*
 * Shows a collection as a bottom sheet with a title, a close button and a list whose footer is a
 * fixed spacer. newInstance sets forwardingData after construction, and params and the view model
 * read it lazily, so their first access must come after that assignment. BottomSheetHelper owns
 * the sheet's binding, its enter and exit animations and its handling of configuration changes,
 * and the lifecycle overrides forward to it. loadData only starts the view model's initial load.
 */
package com.minolio.feature.abcmm.presentation.fragment.collection.imgcollection.screen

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
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.abcmm.data.entity.collection.CollectionLayerDiData
import com.minolio.feature.abcmm.presentation.fragment.collection.imgcollection.vm.CollectionLayerViewModel
import com.tool.bottomsheet.BottomSheetHelper
import kotlin.math.roundToInt
import unnamed.AnimationMutex
import unnamed.DynamicSpaceHolder as ChartSpacerItem
import unnamed.CollectionLayerBinding
import unnamed.HolderInfo
import unnamed.ReactBuilderHandler
import unnamed.ScreenContext
import unnamed.toPx

@Suppress("MemberVisibilityCanBePrivate")
class CollectionLayerFragment : AbstractGlobalCustomFragment<ViewBinding>() {

    /**
     * Lazy so that forwardingData is read on first use rather than at construction. When no bridge
     * callback was forwarded, this fragment is used as the context.
     */
    val params: ReactBuilderHandler by lazy {
        val context = forwardingData?.bridgeCallback ?: this
        ReactBuilderHandler(context, forwardingData?.diData?.tareaCd, forwardingData?.logData)
    }

    /**
     * Resolved from the sheet binding on first access, so it must not be read before that binding
     * exists.
     */
    override val recyclerView: RecyclerView by lazy {
        bottomSheet.sheetBinding.rvCollection
    }

    /**
     * The factory passes the fragment's own params instance, so the view model and fragment share
     * one handler. The callback falls back to this fragment, the same way params does.
     */
    override val viewModel: CollectionLayerViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return CollectionLayerViewModel(
                    params,
                    forwardingData?.diData,
                    forwardingData?.bridgeCallback ?: this@CollectionLayerFragment,
                ) as T
            }
        }
    }

    companion object {
        /**
         * Only the DisplayMall goes into the arguments bundle. forwardingData is set directly on
         * the new instance.
         */
        fun newInstance(forwardingData: ForwardingData, displayMall: DisplayMall?): CollectionLayerFragment {
            return CollectionLayerFragment().apply {
                arguments = BaseFragment.createBundle(displayMall)
                this@apply.forwardingData = forwardingData
            }
        }

        data class ForwardingData(
            val diData : CollectionLayerDiData?,
            val logData: ReactingLogData?,
            val bridgeCallback: ScreenContext?,
        )
    }

    /**
     * Every read goes through safe calls, so when it is unset the title, tarea code and log data
     * are null and nothing throws.
     */
    private var forwardingData : ForwardingData? = null

    /**
     * Constructed with the fragment itself. The animation, configuration and binding overrides
     * below only delegate to it.
     */
    private val bottomSheet = BottomSheetHelper<ConstraintLayout, CollectionLayerBinding>(this)

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        bottomSheet.onConfigurationChanged()
    }

    /**
     * The inflated layout is handed to the helper, and the binding it returns becomes the
     * fragment's binding.
     */
    override fun onCreateBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewBinding
            = bottomSheet.onCreateBindView(CollectionLayerBinding.inflate(inflater, container, false))

    override fun onCreateEnterAnimation(mutex: AnimationMutex) { bottomSheet.onCreateEnterAnimation(mutex) }
    override fun onCreateExitAnimation(): AnimatorSet? = bottomSheet.onCreateExitAnimation()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerViewHelper?.getAdapter()?.apply {
            // Adds a ChartSpacerItem footer whose size is 50.toPx() rounded to the nearest int.
            // This is skipped silently when there is no helper or adapter.
            setFooterInfo(HolderInfo(ChartSpacerItem::class.java, 50.toPx().roundToInt()))
        }

        bottomSheet.sheetBinding.apply {
            tvTitle.text = forwardingData?.diData?.titleName

            // Closing goes through onBackPressed, so the sheet leaves by the same path as the back
            // key.
            btnClose.setOnClickListener (::onCloseClick)
        }
    }

    private fun onCloseClick(view: View) {
        onBackPressed()
    }

    override fun loadData() {
        viewModel.loadInit()
    }
}
