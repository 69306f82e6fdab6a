/*
 * Lets Hilt inject members into a Blossom template fragment built on the app-bar container base
 * class. Either onAttach overload builds one context wrapper around the host context, then injects
 * through the Blossom component. The component comes from a FragmentComponentManager that is
 * created lazily. getContext and onGetLayoutInflater hand out wrapped contexts, and the default
 * view-model factory is wrapped by Hilt's fragment factory.
 */
package com.minolio.base.presentation.productlist.specialstore.blossom;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment;

import unnamed.BlossomComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BlossomTemplateFragment extends GnbAppBarContainerFragment implements GeneratedComponentManagerHolder  {
    public ContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    /**
     * Volatile so the unlocked null check in componentManager sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the injector call, so a second onAttach overload running during the same attach
     * does not inject again.
     */
    public boolean injected = false;

    /**
     * The wrapper and the context-fix flag are both set only on the first call. Later calls do
     * nothing, even if the base context has changed.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException when a wrapper already exists for another activity, for
        // example when the same instance is reattached after its activity is recreated. The first
        // attach passes because the wrapper is still null.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater t = super.onGetLayoutInflater(bundle);
        return t.cloneInContext(FragmentComponentManager.createContextWrapper(t, this));
    }

    @Override
    public Context getContext() {
        // Example: before any attach the flag is still false and super.getContext() is null, so
        // null is returned rather than a wrapper built around null.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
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
        // Double-checked locking: the lock is taken only while the manager is null, so this method
        // calls createComponentManager at most once.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        // Injects at most once per instance. The unchecked cast assumes the runtime object is a
        // BlossomTemplateFragment, the type the component's injector accepts.
        if (!injected) {
            injected = true;
            ((BlossomComponent) generatedComponent()).injectBlossomTemplateFragment(UnsafeCasts.<BlossomTemplateFragment>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
