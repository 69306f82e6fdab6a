/*
 * Layered fragment that shows a swipe view whose items come from LiveCommerceMultiPresenter.
 * newInstance puts the link URL into both the arguments bundle and the url field. onViewCreated
 * binds the views, reads the URL back and builds the presenter. loadData is forwarded to the
 * presenter, which delivers a list through updateMultiView into vSwipe. Tapping the root or the
 * arrow closes the layer through onFinish.
 */
package com.minolio.base.presentation.main.livecommerce

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.layer.BaseLayerFragment
import com.minolio.base.presentation.main.presenter.LiveCommerceMultiPresenter

import com.melvetix.data.DisplayMall as DisplayMallInfo
import unnamed.LiveCommerceMultiBinding as FragmentLivecommerceMultiBinding
import unnamed.LayoutIds
import unnamed.MultiPresenter
import unnamed.MultiView
import unnamed.ViewIds

class LiveCommerceMultiFragment : BaseLayerFragment(), MultiView {
    /**
     * Empty until newInstance sets it. After the fragment is recreated, only the arguments copy
     * survives, which is why onViewCreated reads the URL from the bundle.
     */
    var url: String = ""
    /**
     * Stays null until onViewCreated runs, so presenter calls made before then do nothing.
     */
    var presenter: MultiPresenter? = null

    companion object {
        private const val ARG_LINK_URL = "LiveCommerceMultiFragment.linkUrl"

        /**
         * displayMall and linkUrl go into the arguments bundle. linkUrl is read back
         * when onViewCreated builds the presenter.
         */
        fun newInstance(displayMall: DisplayMallInfo, linkUrl: String) = LiveCommerceMultiFragment().also {
            it.arguments = BaseFragment.createBundle(displayMall)
            it.arguments?.putString(ARG_LINK_URL, linkUrl)
            it.url = linkUrl
        }
    }

    override val enterAnimationDirection: String
        get() = "TOP"

    override val exitAnimationDirection: String
        get() = "BOTTOM"

    override fun getContainerView(inflater: LayoutInflater?, parent: ViewGroup?): View? = null

    override fun getAboveView(inflater: LayoutInflater?, parent: ViewGroup?): View? = null

    override fun updateView(vararg values: Any?) {}

    override val bodyContainerId: Int
        get() = 0

    override val rootLayoutResId: Int
        get() = LayoutIds.fragment_livecommerce_multi

    private val binding: FragmentLivecommerceMultiBinding
        get() = lazyBinder.value
    /**
     * Binds once, on first access, to the flRoot view, and keeps that binding for the life of the
     * fragment. Accessing binding while view is null throws at the !! assertion.
     */
    private val lazyBinder = lazy {
        val rootView = view
        val binding : FragmentLivecommerceMultiBinding? = rootView?.let {
            FragmentLivecommerceMultiBinding.bind(rootView.findViewById(ViewIds.flRoot))
        }
        binding!!
    }

    private fun initView(){
        binding.flRoot.setOnClickListener { onFinish() }
        binding.ivArrow.setOnClickListener { onFinish() }
        // Passes this fragment to the swipe view, so the view can call back into the layer.
        binding.vSwipe.initView(null, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The arguments value wins, and the field is the fallback when the bundle has no URL.
        url = arguments?.getString(ARG_LINK_URL) ?: url
        presenter = LiveCommerceMultiPresenter(
            this,
            this,
            url)
    }

    override fun loadData() {
        presenter?.loadData()
    }

    /**
     * Called by the presenter once data is loaded; the list is passed to the swipe view as is.
     */
    override fun updateMultiView(data: ArrayList<*>) {
        binding.vSwipe.setData(data)
    }
}
