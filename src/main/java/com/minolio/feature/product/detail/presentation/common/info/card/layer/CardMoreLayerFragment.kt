/*
 * Shows a layer that lists card benefits from a PrdLayerInfoRoot in a vertical RecyclerView under
 * a title bar. newInstance stores the layer data, screen state and browser listener on the
 * instance. onViewCreated checks that these survived, the view model factory builds
 * CardMoreViewModel from the layer data and display mall, and initView wires the close buttons and
 * the adapter. Loading is delegated to the view model, whose output reaches the layout through the
 * binding set in applyBind.
 */
package com.minolio.feature.product.detail.presentation.common.info.card.layer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.titlebar.GlobalTitleBarView
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.PrdLayerInfoRoot
import com.minolio.feature.product.detail.presentation.common.cmm.fragment.PDBaseLayerBindingFragment

import unnamed.BrowserEventListener
import unnamed.CardMoreAdapter
import unnamed.FragmentUtils
import unnamed.IFragmentState
import unnamed.LayoutIds
import unnamed.PdFragmentCardLayerBinding
import unnamed.TitleBarCallback
import unnamed.ViewIds

class CardMoreLayerFragment :
    PDBaseLayerBindingFragment<CardMoreViewModel, PdFragmentCardLayerBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(
            layerPop: PrdLayerInfoRoot,
            iFragmentState: IFragmentState,
            onBrowserEventListener: BrowserEventListener?
        ): CardMoreLayerFragment =
            CardMoreLayerFragment().apply {
                // These values are kept only on this instance, not in arguments. A fragment
                // recreated by the system starts without them, so onViewCreated closes it.
                this.layerPop = layerPop
                this.fragmentState = iFragmentState
                this.browserEventListener = onBrowserEventListener
                // Only the display mall from the state goes into the arguments; the rest lives on
                // the instance.
                arguments = BaseFragment.createBundle(iFragmentState.displayMall)
            }
    }

    lateinit var fragmentState: IFragmentState
    private lateinit var adapter: CardMoreAdapter

    private lateinit var layerPop: PrdLayerInfoRoot
    private var browserEventListener: BrowserEventListener? = null

    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Ignores modelClass and always returns a CardMoreViewModel that reads layerPop,
                // so the field set by newInstance must exist when this runs.
                return CardMoreViewModel(displayMall, layerPop) as T
            }
        }
    }

    override fun getBodyContainerId(): Int {
        return ViewIds.rvContent
    }

    override fun getRootLayoutResId(): Int {
        return LayoutIds.pd_fragment_card_layer
    }

    fun initView() {
        // Returns without wiring anything if the view does not exist yet.
        val rootView = view ?: return
        val globalTitleBarView = rootView.findViewById<GlobalTitleBarView>(ViewIds.vTitleBar)
        globalTitleBarView.addCallback(object : TitleBarCallback {
            override fun onClickButton(buttonType: String, value: Any?) {
                // Both BACK and X close the layer; any other button type is ignored.
                when (buttonType) {
                    "BACK",
                    "X" -> {
                        onClose()
                    }
                }
            }
        })
        globalTitleBarView.addButton("X")

        // The separate back button also closes the layer, alongside the title bar buttons.
        rootView.findViewById<View>(ViewIds.btnBack).setOnClickListener { onClose() }

        rootView.findViewById<RecyclerView>(ViewIds.rvContent).apply {
            layoutManager = LinearLayoutManager(rootView.context, LinearLayoutManager.VERTICAL, false)
            // The adapter is kept in a field as well as set on the list, and it receives the
            // fragment state and browser listener passed to newInstance.
            this@CardMoreLayerFragment.adapter = CardMoreAdapter(fragmentState, browserEventListener)
            // Turning off clipping lets item content draw into the list's padding and outside
            // child bounds.
            clipChildren = false
            clipToPadding = false
            this.adapter = this@CardMoreLayerFragment.adapter
        }
    }

    override fun loadData() {
        viewModel.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layer data, state and listener belong to the screen that opened this layer and can't
        // be restored, so a rebuilt layer closes before super builds the view model from them.
        if (!::fragmentState.isInitialized) {
            FragmentUtils.removeFromParent(this)
            return
        }
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun applyBind(viewModel: CardMoreViewModel, viewLifecycleOwner: LifecycleOwner) {
        // Does nothing if the binding is null.
        bView?.vm = viewModel
        bView?.lifecycleOwner = viewLifecycleOwner
    }

    /**
     * No above view or extra container view is supplied for this layer.
     */
    override fun getAboveView(inflater: LayoutInflater?, container: ViewGroup?): View? = null

    override fun getContainerView(inflater: LayoutInflater?, container: ViewGroup?): View? = null
}
