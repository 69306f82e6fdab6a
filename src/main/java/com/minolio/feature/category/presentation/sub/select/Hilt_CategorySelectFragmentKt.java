/*
 * Adds dependency injection to CategorySelectFragmentKt on top of BaseFragment. Attaching wraps
 * the host context once and injects the fragment through the CategorySelectComponent, which comes
 * from a FragmentComponentManager created on first use under a lock. getContext and the layout
 * inflater expose the wrapped context, and default ViewModel creation is routed through Hilt's
 * fragment factory. Because the wrapper is cached per instance, attaching the same fragment to
 * another activity is rejected.
 */
package com.minolio.feature.category.presentation.sub.select;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.minolio.base.presentation.BaseFragment;

import unnamed.CategorySelectComponent;
import unnamed.GeneratedComponentHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CategorySelectFragmentKt extends BaseFragment implements GeneratedComponentHolder {
    /**
     * Lock used only while componentManagerCache is still null.
     */
    public final java.lang.Object componentManagerLock = new java.lang.Object();

    /**
     * Volatile makes the unlocked first read in componentManager see a complete object.
     */
    public volatile FragmentComponentManager componentManagerCache;

    /**
     * Flipped to true before injecting, so only the first call to inject does any work.
     */
    public boolean injected = false;

    public android.content.ContextWrapper contextWrapper;
    public boolean fragmentContextFixDisabled;

    @Override
    public final java.lang.Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    
    @Override
    public android.content.Context getContext() {
        // Once detached, returns null while the fix is enabled; when it is disabled, the
        // previously built wrapper is still handed out.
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

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Built from super.getContext() because getContext in this class returns the wrapper,
            // not the host.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            // Captured together with the wrapper and never re-read afterwards.
            fragmentContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManagerCache == null) {
            synchronized (componentManagerLock) {
                // Rechecked inside the lock so concurrent callers share a single manager.
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((CategorySelectComponent) generatedComponent()).injectCategorySelectFragmentKt(
                    (CategorySelectFragmentKt) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
    // Calling super first gives ensureContextWrapper a non-null host context; inject then uses the
    // component behind that wrapper.
    super.onAttach(context);
    ensureContextWrapper();
          inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater makes inflated views see the fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // An existing wrapper must resolve to this same activity, or the check fails and attaching
        // stops.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
