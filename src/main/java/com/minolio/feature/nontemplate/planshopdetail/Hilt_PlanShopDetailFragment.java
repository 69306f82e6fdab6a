/*
 * Gives PlanShopDetailFragment its Hilt setup: on attach it builds a context wrapper tied to this
 * fragment, then injects the fragment's members once through a lazily built fragment component.
 * getContext and the layout inflater return that wrapper, and the default view model factory goes
 * through Hilt. Each onAttach overload builds the wrapper before injecting.
 */
package com.minolio.feature.nontemplate.planshopdetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melvetix.fragment.AbstractGlobalFragment;

import unnamed.PlanShopDetailInjector;
import unnamed.GeneratedComponentHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PlanShopDetailFragment extends AbstractGlobalFragment implements GeneratedComponentHolder {
    /**
     * Guards only the slow path of componentManager; reads after the manager exists skip it.
     */
    public final java.lang.Object componentManagerLock = new java.lang.Object();

    /**
     * Volatile so the unlocked null check sees a manager fully built by another thread.
     */
    public volatile FragmentComponentManager componentManagerCache;

    /**
     * Flipped before the injector call, so repeated attaches inject once and a failed injection is
     * not retried.
     */
    public boolean injected = false;

    public android.content.ContextWrapper contextWrapper;
    /**
     * Captured once, from the host context, when the wrapper is first built.
     */
    public boolean fragmentContextFixDisabled;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            fragmentContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((PlanShopDetailInjector) generatedComponent()).injectPlanShopDetailFragment(
                    (PlanShopDetailFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final java.lang.Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public android.content.Context getContext() {
        // A detached fragment reports null while the fix is on; with the fix disabled, a wrapper
        // built earlier is still returned.
        if (super.getContext() == null && !fragmentContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
          inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapped around this fragment instead of the plain
        // activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManagerCache == null) {
            synchronized (componentManagerLock) {
                if (componentManagerCache == null) {
                    // Second null check inside the lock stops two threads that both saw null from
                    // building two managers.
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContextWrapper can fill the field, so the check compares only against
        // a wrapper left from an earlier attach.
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when an earlier wrapper belongs to another activity; a first attach always passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
