/*
 * Hosts a web fragment, by default GlobalWebViewFragment or a subclass named in the arguments,
 * inside a swipe-back layer. Close and back both go to the contained fragment. setFloating shows
 * or hides the layer's back button from layout data.
 */
package com.web.presentation

import android.os.Bundle
import android.view.View
import com.minolio.base.presentation.BaseFragment
import com.melvetix.fragment.LayerContainerFragment
import com.minolio.viewlib.swipecontainer.SwipeBackLayout
import com.web.data.entity.LayoutWebUrlDiData
import unnamed.LayoutWebUrlCache
import unnamed.SwipeBackConfig

class LayerWebContainerFragment : LayerContainerFragment() {

    /**
     * The default option is top-direction drag with a left offset of 0. The newInstance factories
     * replace it.
     */
    init {
        layerOption = (
            SwipeBackConfig
                .Builder()
                .setDragDirection(SwipeBackLayout.DragDirection.TOP)
                .setOffsetLeft(0)
                .build()
        )
    }

    override fun close() {
        onBackPressed()
    }

    /**
     * This always returns true, whether the press is passed to the contained fragment or to super.
     */
    override fun onBackPressed(): Boolean {
        val helped = containeeHelper.containeeFragment as? BaseFragment
        if (helped != null) {
            helped.onBackPressed()
        } else {
            super.onBackPressed()
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the name is absent or empty, the default web fragment is hosted.
        val name = arguments?.getString("BUNDLE_KEY_FRAGMENT_NM", "")
        containeeClassNm = (
            if (name.isNullOrEmpty()) {
                GlobalWebViewFragment::class.java.name
            } else {
                name
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hand the close listener over to the contained fragment
        (containeeHelper.containeeFragment as? BaseFragment)?.run {
            onCloseEventListener = this@LayerWebContainerFragment.onCloseEventListener
        }
        // This is cleared so that only the contained fragment keeps the listener.
        onCloseEventListener = null
    }

    /**
     * A null layout always shows the back button. Otherwise the button is shown only when the
     * combined body list contains "BACK".
     */
    fun setFloating(layoutWebUrl: LayoutWebUrlDiData?) {
        val bodyList = LayoutWebUrlCache.getCombinedList(layoutWebUrl?.body)
        when {
            layoutWebUrl == null -> {
                backButtonView.visibility = View.VISIBLE
            }
            else -> {
                backButtonView.visibility = if (bodyList.contains("BACK")) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {
        fun newInstance(
            bundle: Bundle,
            _layerOption: SwipeBackConfig,
            extraData: Any? = null
        ): LayerWebContainerFragment {
            return LayerWebContainerFragment().apply {
                arguments = bundle
                layerOption = _layerOption
                this.extraData = extraData
            }
        }

        fun newInstance(
            clazz: Class<out GlobalWebViewFragment>,
            bundle: Bundle,
            _layerOption: SwipeBackConfig,
            extraData: Any? = null
        ): LayerWebContainerFragment {
            // This writes into the caller's bundle, so that same Bundle instance also gains the
            // class name.
            bundle.putString("BUNDLE_KEY_FRAGMENT_NM", clazz.name)
            return newInstance(bundle, _layerOption, extraData)
        }
    }
}
