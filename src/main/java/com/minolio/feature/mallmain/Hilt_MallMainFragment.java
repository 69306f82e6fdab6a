/*
 * Connects MallMainFragment to Hilt injection on top of the app-bar container base fragment. On
 * attach it builds one fragment-bound context wrapper, then gets the component from a lazily
 * created FragmentComponentManager and injects the fragment a single time. getContext and the
 * layout inflater hand out wrapped contexts, and ViewModel creation goes through Hilt's fragment
 * factory.
 */
package com.minolio.feature.mallmain;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import unnamed.MallMainFragment_GeneratedInjector;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MallMainFragment extends GnbAppBarContainerFragment implements GeneratedComponentManagerHolder {
    /**
     * Built by the first attach or getContext call and then reused, so the onAttach(Activity)
     * check compares later hosts against the first one.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked locking in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Stays false until initContextWrapper first runs.
     */
    public boolean contextFixDisabled;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so the injector runs only once per instance.
     */
    public boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            // Runs only while the wrapper is null, so a later host context never replaces the
            // first wrapper.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two managers.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context, getContext returns null unless the flag reports the fix as
        // disabled, in which case the earlier wrapper is still returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public void injectFragment() {
        if (!injected) {
            // The flag is set before the injector call, so re-entry during injection cannot inject
            // twice.
            injected = true;
            ((MallMainFragment_GeneratedInjector) generatedComponent()).injectMallMainFragment((MallMainFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The super factory is passed as the delegate, which Hilt uses for ViewModels it does not
        // provide.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = contextWrapper;
        // The first attach passes because the wrapper is still null; a later attach from a
        // different activity fails with this message.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through this clone gives each view a context bound to this fragment, so
        // view-level injection can reach the fragment's component.
        LayoutInflater cloned = original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
        return cloned;
    }
}
