/*
 * Connects MLNBFragment to Hilt injection on top of BaseFragment. The first attach creates a
 * context wrapper bound to this fragment and injects the fragment through the component held by a
 * lazily built FragmentComponentManager. That wrapper is then returned by getContext and used for
 * the cloned layout inflater, and ViewModels come from Hilt's fragment factory.
 */
package com.minolio.feature.mlnb;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.minolio.base.presentation.BaseFragment;

import unnamed.MLNBFragment_GeneratedInjector;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MLNBFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Created once and kept for the fragment's lifetime; later attaches are checked against the
     * activity it was built from.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile is needed for the double-checked initialization in componentManager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Read by getContext; false until the wrapper has been built.
     */
    public boolean contextFixDisabled;
    public final Object componentLock = new Object();
    /**
     * Guards against the two onAttach overloads both injecting.
     */
    public boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            // Later calls see a non-null wrapper and skip this, even if the host context has
            // changed.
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
                    // Checked again under the lock so only one manager is ever stored, even when
                    // two threads race past the outer check.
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
        // After detach the host context is null and null is returned, unless the fix is disabled,
        // in which case the earlier wrapper is handed back.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public void injectFragment() {
        if (!injected) {
            // Setting this first keeps a re-entrant call from running the injector a second time.
            injected = true;
            ((MLNBFragment_GeneratedInjector) generatedComponent()).injectMLNBFragment((MLNBFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one and falls back to it for ViewModels it does not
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
        // A second attach must come from the activity the wrapper was first built from; a
        // different activity fails this check with the message below.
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
        // Views inflated with this clone see a context tied to this fragment rather than the bare
        // activity context.
        LayoutInflater cloned = original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
        return cloned;
    }
}
