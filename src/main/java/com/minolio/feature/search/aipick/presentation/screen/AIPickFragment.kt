/*
 * Shows the AI pick list screen. The view model comes from a private factory that passes in the
 * injected loader, the landing URL from the arguments, a lazily built tracker, and the fragment
 * itself as bridge callback. Once the view exists, the fragment wires auto-loading of later pages
 * to the view model. It also hands the adapter a property object that holds the view model and the
 * same above-view factory that supplies the bottom view. Animations and mutex options change
 * depending on whether the fragment sits under a parent fragment.
 */
package com.minolio.feature.search.aipick.presentation.screen

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.minolio.feature.search.aipick.presentation.vm.AIPickViewModel
import com.tool.aboveview.AboveViewFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AiPickApiLoader
import unnamed.AIPickProperty as AiPickProperty
import unnamed.AnimationMutex
import unnamed.ClientModuleReactBuilder
import unnamed.DebugDecorationHelper
import unnamed.getLandingUrl

@AndroidEntryPoint
class AIPickFragment : Hilt_AIPickFragment() {
    @Inject lateinit var repository: AiPickApiLoader

    /**
     * The factory reads repository and tracker from this fragment, so the view model must first be
     * accessed after injection has filled repository.
     */
    override val viewModel: AIPickViewModel by viewModels { ViewModelFactory(this) }

    val aboveView = AboveViewFactory()

    val tracker : ClientModuleReactBuilder by lazy {
        ClientModuleReactBuilder(this@AIPickFragment)
    }

    /**
     * This is computed once, on first request, so the parentFragment check reflects how the
     * fragment was attached at that moment; forcing the mutex applies only when there is no
     * parent.
     */
    private val config : BaseFragment.MutexOptions by lazy {
        BaseFragment.MutexOptions.Builder().setForceMutexOnCurrent(parentFragment == null).build()
    }

    override fun getMutexOptions(): BaseFragment.MutexOptions {
        return config
    }

    /**
     * A nested instance plays no enter animation at all.
     */
    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        if (parentFragment == null) {
            super.onCreateEnterAnimation(mutex)
        }
    }

    /**
     * A nested instance returns no animator; it fires the close listener instead and clears it, so
     * the listener runs at most once.
     */
    override fun onCreateExitAnimation(): AnimatorSet? {
        return if(parentFragment == null) {
            super.onCreateExitAnimation()
        }else {
            onCloseEventListener?.onClose()
            onCloseEventListener = null
            return null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView?.let {
            DebugDecorationHelper.setDebugDecoration(it)
        }

        // The lambda fetches the next page whenever auto-load triggers while hasNext allows it.
        recyclerViewHelper?.setSupportAutoLoad (viewModel.hasNext) {
            viewModel.loadData()
        }

        // aboveView is the same instance returned as the bottom view, so list holders and the
        // bottom view share it.
        recyclerViewHelper?.getAdapter()?.customProperty = AiPickProperty(viewModel, aboveView)
    }

    override fun createBottomView(inflater: LayoutInflater, container: ViewGroup?): View {
        return aboveView.getAboveView(this@AIPickFragment)
    }

    private class ViewModelFactory(private val fragment : AIPickFragment) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(aClass: Class<T>): T {
            // The cast is unchecked because this factory builds an AIPickViewModel whatever class
            // is requested; the landing URL is null when the fragment has no arguments.
            return AIPickViewModel(fragment.repository, fragment.arguments?.getLandingUrl(), fragment.tracker, fragment) as T
        }
    }

    companion object {
        fun newInstance(bundle: Bundle): GnbAppBarContainerFragment =
            GnbAppBarContainerFragment.newInstance(AIPickFragment::class.java.name, bundle)
    }
}
