/*
 * Base fragment that binds a data-binding object to rootContainer and supplies a fragment-scoped
 * view model built by the subclass's factory. Once the view is created, reading bView binds it,
 * and a non-null binding leads to applyBind. onDestroyView unbinds any binding and installs a
 * fresh lazy so a recreated view binds again.
 */
package com.minolio.feature.product.detail.presentation.common.cmm.fragment

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.minolio.base.presentation.common.layer.BaseLayerFragment

import kotlin.reflect.KClass

abstract class PDBaseLayerBindingFragment<ViewModel : Any, BindingView : ViewDataBinding> :
    BaseLayerFragment() {

    /**
     * Resolved once per fragment view: the first read binds rootContainer if a view exists,
     * otherwise null is cached until the view is destroyed.
     */
    private var bindingView: Lazy<BindingView?> =
        lazy { if (view != null) DataBindingUtil.bind(rootContainer) else null }

    /**
     * Each read goes through the current lazy, so it follows the replacement made in
     * onDestroyView.
     */
    val bView: BindingView? get() = bindingView.value

    /**
     * Invoked by the view model lazy only when viewModel is first read.
     */
    abstract fun createViewModelFactory(): ViewModelProvider.Factory

    // Fragment-scoped view model created through createViewModelFactory(), keyed by Any::class
    @Suppress("UNCHECKED_CAST")
    val viewModel: ViewModel by run {
        // The fragment itself acts as the view model store owner.
        val ownerProducer: () -> Fragment = { this }
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() as ViewModelStoreOwner }
        // Result is cast to Lazy<ViewModel>, so the factory's product must match ViewModel for
        // reads to work.
        createViewModelLazy(
            Any::class as KClass<androidx.lifecycle.ViewModel>,
            { owner.value.viewModelStore },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            ::createViewModelFactory
        ) as Lazy<ViewModel>
    }

    /**
     * Runs only from onViewCreated, and only when a binding exists.
     */
    abstract fun applyBind(viewModel: ViewModel, viewLifecycleOwner: LifecycleOwner)

    override fun onDestroy() {
        bView?.unbind()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Checking isInitialized avoids creating a binding just to unbind it.
        if (bindingView.isInitialized()) bindingView.value?.unbind()
        // A fresh lazy keeps a later view from reusing the unbound binding or a cached null.
        bindingView = lazy { if (view != null) DataBindingUtil.bind(rootContainer) else null }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading bView here binds now that a view exists; viewModel is first created here if not
        // read earlier.
        bView?.let { applyBind(viewModel, this@PDBaseLayerBindingFragment.viewLifecycleOwner) }
    }
}
