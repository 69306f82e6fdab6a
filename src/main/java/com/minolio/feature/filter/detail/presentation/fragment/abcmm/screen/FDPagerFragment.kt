/*
 * Pager-style parent screen whose FDPagerViewModel is created lazily through a factory that passes
 * this fragment's Info and the fragment itself. While attached, a child lifecycle callback copies
 * the six shared fields into each FDBaseFragment child before it attaches, so children start with
 * the parent's values. The callback is registered in onAttach and removed in onDetach.
 */
package com.minolio.feature.filter.detail.presentation.fragment.abcmm.screen

import android.content.Context

import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.minolio.feature.filter.detail.presentation.fragment.abcmm.vm.FDPagerViewModel

abstract class FDPagerFragment : FDBaseFragment() {

    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE) { this }
    val viewModelLazy: Lazy<FDPagerViewModel> = createViewModelLazy(
        viewModelClass = FDPagerViewModel::class,
        storeProducer = { ownerLazy.value.viewModelStore },
        extrasProducer = {
            var extras = ownerLazy.value.let {
                when (it) {
                    is HasDefaultViewModelProviderFactory -> it.defaultViewModelCreationExtras
                    else -> CreationExtras.Empty
                }
            }
            extras
        },
        factoryProducer = { FragmentViewModelFactory(this) }
    )

    /**
     * First access creates the view model and reads viewModelStore, which throws if the fragment
     * is not yet attached.
     */
    override val viewModel: FDPagerViewModel get() = viewModelLazy.value

    /**
     * Registers with recursive set to true, so nested FDBaseFragments at any depth also receive
     * the shared values.
     */
    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // childFragment에 자동으로 정보넣기 위해서만 쓴다.
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
    }

    @CallSuper
    override fun onDetach() {
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
        super.onDetach()
    }

    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
            // Values are copied once at pre-attach; later changes to the parent's fields do not
            // reach children that are already attached.
            if (f !is FDBaseFragment) return
            f.let { // 자동으로 동기화
                it.filterDetailInfo = this@FDPagerFragment.filterDetailInfo
                it.filterSection = this@FDPagerFragment.filterSection
                it.status = this@FDPagerFragment.status
                it.filterType = this@FDPagerFragment.filterType
                it.keyboardDetector = this@FDPagerFragment.keyboardDetector
                it.logProvider = this@FDPagerFragment.logProvider
            }
        }
    }

    fun onPreRefresh() {
        // viewLifecycleOwner throws when no view exists, hence the early return.
        if (view == null) return
        viewModel.onPreRefresh(viewLifecycleOwner)
    }

    @Suppress("UNCHECKED_CAST")
    class FragmentViewModelFactory(private val fragment: FDPagerFragment) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(aClass: Class<T>): T {
            // Ignores aClass and always returns FDPagerViewModel, hence the unchecked cast.
            return FDPagerViewModel(fragment.createViewModelArgs(fragment), fragment) as T
        }
    }
}
