/*
 * Connects this MenuFragment to Hilt injection on top of AbstractGlobalFragment. The first attach
 * wraps the host context in a fragment-bound wrapper and injects the fragment once, using the
 * component from a FragmentComponentManager created on first use. The same wrapper backs
 * getContext, the layout inflater is cloned with a fresh fragment-bound wrapper, and ViewModel
 * creation goes through Hilt's fragment factory.
 */
package com.minolio.feature.mlnb.containee.ssg;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melvetix.fragment.AbstractGlobalFragment;

import unnamed.MenuFragment_GeneratedInjector;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MenuFragment extends AbstractGlobalFragment implements GeneratedComponentManagerHolder {
    /**
     * Set once and never replaced; later attaches are compared against the activity found from it.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile is paired with the lock for lazy, thread-safe creation of the manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds false until the wrapper is first built.
     */
    public boolean contextFixDisabled;
    public final Object componentLock = new Object();
    /**
     * Keeps injection to a single run across repeated or overloaded attach calls.
     */
    public boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            // Guarded by the null check, so only the first host context is ever wrapped.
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
                if (componentManager == null) {
                    // The repeated null test under the lock ensures only one manager is stored.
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
        // When detached, getContext returns null unless the flag reports the fix as disabled; then
        // the earlier wrapper is returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public void injectFragment() {
        if (!injected) {
            // Marked before injecting so any re-entrant call skips the injector.
            injected = true;
            ((MenuFragment_GeneratedInjector) generatedComponent()).injectMenuFragment((MenuFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to the super factory for ViewModels that Hilt does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = contextWrapper;
        // Any attach after the first must come from the same activity, or this check fails with
        // the message below.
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
        // Cloning with a fragment-bound wrapper gives inflated views access to this fragment's
        // component.
        LayoutInflater cloned = original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
        return cloned;
    }
}
