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

import unnamed.ap6;
import unnamed.bjd;
import unnamed.h57;
import unnamed.hn4;
import unnamed.MLNBFragment_GeneratedInjector;
import unnamed.no6;
import unnamed.vik;

public abstract class Hilt_MLNBFragment extends BaseFragment implements h57 {
    public ContextWrapper contextWrapper;
    public volatile no6 componentManager;
    public boolean contextFixDisabled;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Runs once; later calls keep the first wrapper and the flag read with it.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = no6.createContextWrapper(super.getContext(), this);
            contextFixDisabled = ap6.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public no6 createComponentManager() {
        return new no6(this);
    }

    @Override
    public final no6 componentManager() {
        // Double-checked locking. The volatile read avoids the lock after creation, and the
        // recheck under the lock keeps creation to one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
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
        // With no attached context and the flag false, this answers null. Otherwise it creates or
        // returns the kept wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public void injectFragment() {
        // Marking injected first means repeated attach calls, or reentry during injection, inject
        // only once.
        if (!injected) {
            injected = true;
            ((MLNBFragment_GeneratedInjector) generatedComponent()).injectMLNBFragment((MLNBFragment) vik.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hn4.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = contextWrapper;
        // If a wrapper already exists, it must resolve to this same activity. Attaching to a
        // different one fails, since this fragment must not be retained across activities.
        bjd.checkState(
                wrapper == null || no6.findActivity(wrapper) == activity,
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
        // The returned inflater wraps the original one's context together with this fragment, so
        // inflated views see that wrapper.
        LayoutInflater cloned = original.cloneInContext(no6.createContextWrapper(original, this));
        return cloned;
    }
}
