/*
 * Abstract Hilt base whose instance is cast to AppStaticViewerFragment.AppStaticJsonViewerFragment
 * when injected. On attach it wraps the host context, then injects once through the component that
 * a lazily built FragmentComponentManager supplies. getContext returns that wrapper, and
 * onGetLayoutInflater puts a fresh wrapper on each inflater, so lookups through either reach this
 * fragment's component. Both onAttach overrides run the same two steps in the same order: first
 * initContextWrapper, then injectFragment.
 */
package com.admin.feature.appstatic;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melvetix.fragment.AbstractGlobalFragment;

import unnamed.CastUtils;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AppStaticViewerFragment_AppStaticJsonViewerFragment extends AbstractGlobalFragment implements GeneratedComponentManagerHolder {

    public volatile FragmentComponentManager cachedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    public boolean contextWrapperFixDisabled;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detach the superclass context is null and null is returned, unless the flag read
        // alongside the wrapper disables the fix; then the wrapper kept from attach is returned.
        if (super.getContext() == null && !contextWrapperFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory, given the default factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new wrapper per call, separate from the cached contextWrapper.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectFragment() {
        // The flag is set before the call, so repeat attaches do nothing, and an injection that
        // throws is not tried again.
        if (!injected) {
            injected = true;
            ((AppStaticViewerFragment_AppStaticJsonViewerFragmentInjector) generatedComponent()).injectAppStaticViewerFragment_AppStaticJsonViewerFragment((AppStaticViewerFragment.AppStaticJsonViewerFragment) CastUtils.unsafeCast(this));
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking; the volatile field lets the unlocked read see a fully built
        // manager, and only the first one made is kept.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // Passes on the first attach (no wrapper yet) or when the wrapper still leads to the same
        // activity; any other activity fails the check.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Built from super.getContext, because the overridden getContext calls this method and
            // would recurse.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
