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

import unnamed.ap6;
import unnamed.bjd;
import unnamed.h57;
import unnamed.hn4;
import unnamed.MenuFragment_GeneratedInjector;
import unnamed.no6;
import unnamed.vik;

public abstract class Hilt_MenuFragment extends AbstractGlobalFragment implements h57 {
    public ContextWrapper contextWrapper;
    public volatile no6 componentManager;
    public boolean contextFixDisabled;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Only the first call builds the wrapper. The flag is read alongside it and is not refreshed
     * later.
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
        // Double-checked locking. Without the inner check, two threads could both see null and
        // create separate managers.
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
        // Null while no context is attached, unless the flag allows the kept wrapper to be
        // returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public void injectFragment() {
        // The flag is set before injection so repeated attach calls inject only once.
        if (!injected) {
            injected = true;
            ((MenuFragment_GeneratedInjector) generatedComponent()).injectMenuFragment((MenuFragment) vik.unsafeCast(this));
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
        // The kept wrapper, if any, must point to the activity now attaching. Any other activity
        // fails the check.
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
        // Views inflated here see a wrapper around the inflater's context and this fragment, not
        // the inflater's context alone.
        LayoutInflater cloned = original.cloneInContext(no6.createContextWrapper(original, this));
        return cloned;
    }
}
