/*
 * Wires the fragment into a Hilt component. On attach it wraps the host context, checks that the
 * fragment is not attached again to a different activity, and injects the fragment once through
 * its component. The component manager is created lazily and shared by generatedComponent and
 * injection. getContext and onGetLayoutInflater hand out contexts wrapped with this fragment, so
 * lookups and inflated views resolve from the fragment's component. The default ViewModel factory
 * is routed through Hilt's fragment factory.
 */
package com.minolio.base.presentation.productlist.specialstore.sub.template;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment;

import unnamed.BrandStoreSubTemplateComponent;
import unnamed.GeneratedComponentOwner;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BrandStoreSubTemplateFragment extends GnbAppBarContainerFragment implements GeneratedComponentOwner {

    /**
     * Built once from the base context and kept afterwards, so a later attach is compared against
     * the activity it wraps.
     */
    public ContextWrapper componentContext;

    /**
     * Declared volatile so the unlocked null check in componentManager sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager cachedComponentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Read from the host context when the wrapper is first built; it decides whether getContext
     * returns null while the fragment is detached.
     */
    public boolean contextFixDisabled;

    public boolean injected = false;

    /**
     * Does nothing once the wrapper exists, so the first wrapper and flag are kept for the
     * fragment's life.
     */
    private void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(final Activity arg0) {
        super.onAttach(arg0);
        ContextWrapper contextWrapper = componentContext;
        // Passes on the first attach, when the wrapper is still null, or when the new activity
        // matches the wrapped one; any other activity throws IllegalStateException with this
        // message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == arg0,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    @CallSuper
    public void onAttach(final Context arg0) {
        super.onAttach(arg0);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle arg0) {
    	LayoutInflater result = super.onGetLayoutInflater(arg0);
        // Clones the inflater with a wrapped context so views inflated by the fragment reach this
        // fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public Context getContext() {
    	// When detached with the fix enabled, this returns null like a plain fragment; with the
    	// fix disabled it falls through and returns the wrapper kept from the earlier attach.
    	if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        this.initContextWrapper();
        return this.componentContext;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager is set, and the
        // inner check stops two threads from each creating one.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    public void injectFragment() {
        // The flag is set before the inject call, so when both onAttach overloads run, the
        // fragment is injected only once.
        if (!injected) {
            injected = true;
            ((BrandStoreSubTemplateComponent) generatedComponent()).injectBrandStoreSubTemplateFragment(
                    UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so ViewModels made with the default factory can receive
        // Hilt-provided dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
