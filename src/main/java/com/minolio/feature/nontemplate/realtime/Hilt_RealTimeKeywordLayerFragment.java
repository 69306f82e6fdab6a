package com.minolio.feature.nontemplate.realtime;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melvetix.fragment.AbstractGlobalFragment;

import unnamed.RealTimeKeywordLayerFragmentInjector;
import unnamed.HiltFragmentComponentManager;
import unnamed.StatePreconditions;
import unnamed.FragmentContextFix;
import unnamed.ComponentManagerHolder;
import unnamed.UnsafeCaster;
import unnamed.ViewModelFactories;

/**
 * Hilt base for the fragment. It builds the injection component lazily, injects once on attach and
 * hands out a context wrapper tied to this fragment.
 */
public abstract class Hilt_RealTimeKeywordLayerFragment extends AbstractGlobalFragment implements ComponentManagerHolder {
    /**
     * Volatile so the unlocked null check in componentManager() sees a fully built manager from
     * another thread.
     */
    public volatile HiltFragmentComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean fragmentGetContextFixDisabled;
    public boolean injected = false;

    /**
     * Built once. Later calls keep the first wrapper even if the fragment is attached again.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = HiltFragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentGetContextFixDisabled = FragmentContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public HiltFragmentComponentManager createComponentManager() {
        return new HiltFragmentComponentManager(this);
    }

    public void injectFragment() {
        // The flag is set before injecting, so a second onAttach overload or a re-entrant call
        // does not inject twice.
        if (!this.injected) {
            this.injected = true;
            ((RealTimeKeywordLayerFragmentInjector) generatedComponent()).injectRealTimeKeywordLayerFragment((RealTimeKeywordLayerFragment) UnsafeCaster.unsafeCast(this));
        }
    }

    @Override
    public final HiltFragmentComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While detached, this returns null unless the context fix is disabled. In that case the
        // cached wrapper is returned, or one is built from the null base.
        if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get a Hilt-aware context, so they can be injected from
        // the fragment's component.
        return onGetLayoutInflater.cloneInContext(HiltFragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper is kept across attaches, so reattaching to a different activity would leave
        // it pointing at the old one; this check fails fast instead.
        StatePreconditions.checkState(contextWrapper == null || HiltFragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }
}
