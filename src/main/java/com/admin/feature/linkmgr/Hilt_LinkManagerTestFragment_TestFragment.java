/*
 * Injects dependencies into a fragment subclass through Hilt. On attach it wraps the host context
 * in a component-aware wrapper and then injects members once, through the LinkManagerComponent
 * taken from a FragmentComponentManager that is built lazily. getContext returns the same wrapper,
 * and the layout inflater is cloned around a wrapper. ViewModel creation is routed through Hilt's
 * fragment factory. The order matters: ensureContextWrapper runs before inject in both onAttach
 * overloads.
 */
package com.admin.feature.linkmgr;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.melvetix.fragment.AbstractGlobalCustomFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LinkManagerTestFragment_TestFragment <BindingView extends ViewBinding>
        extends AbstractGlobalCustomFragment<BindingView> implements GeneratedComponentManagerHolder {

    /**
     * Null before the first attach; after that it is kept for the fragment's lifetime, because
     * ensureContextWrapper only fills it when empty.
     */
    public ContextWrapper contextWrapper;

    /**
     * The flag is set before the injection call, so when both onAttach overloads run, members are
     * injected only once.
     */
    public boolean injected = false;

    // Lazily initialized by componentManager().
    public volatile FragmentComponentManager componentManagerInstance;

    // Guards componentManagerInstance to only be created once.
    public final Object componentManagerLock = new Object();

    /**
     * Read from the host context when the wrapper is first made; when true, getContext returns the
     * wrapper even while the base context is null.
     */
    public boolean fragmentGetContextFixDisabled;

    /**
     * Called only from componentManager() under componentManagerLock, so each fragment instance
     * gets at most one manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrappedContext = contextWrapper;
        // Fails when a later attach brings an activity other than the one the existing wrapper was
        // built on, since the wrapper and injected members stay tied to the first host.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater see the fragment's component-aware context
        // rather than the bare activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Before attach, returns null unless the fragment getContext fix is disabled.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        // Once attached, or when the fix is disabled, callers get the cached wrapper instead of
        // the raw host context.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so ViewModels requested by this fragment go through Hilt's
        // fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((LinkManagerComponent) generatedComponent()).injectLinkManagerTestFragment_TestFragment(UnsafeCasts.<LinkManagerTestFragment.TestFragment>unsafeCast(this));
        }
    }

    // Code to get the fragment's componentManager.
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking; the volatile field ensures other threads see a fully built
        // manager once it is non-null.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }
}
