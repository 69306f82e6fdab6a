/*
 * Adds Hilt field injection to BaseVerticalLnbFragment.ContentFragment on top of
 * AbstractGlobalFragment. When the fragment attaches, it wraps its host context once, then gets
 * its component from a lazily created FragmentComponentManager and injects itself through
 * VerticalLnbComponent. That same wrapper is what getContext returns and what the layout inflater
 * is cloned with. View models get their factory from Hilt's default fragment factories.
 */
package com.minolio.feature.store.vertical.lnb;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melvetix.fragment.AbstractGlobalFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


public abstract class Hilt_BaseVerticalLnbFragment_ContentFragment extends AbstractGlobalFragment implements GeneratedComponentManagerHolder {
    /**
     * Set at most once by componentManager(). It is volatile so that a thread seeing it non-null
     * outside the lock also sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper componentContext;
    /**
     * Stays false until initContextWrapper runs, so before the first attach getContext returns
     * null whenever the host context is null.
     */
    public boolean fragmentGetContextFixDisabled;
    /**
     * Keeps injection to a single call, since both onAttach overloads call inject.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        // Only the first call builds the wrapper. Later calls keep it even if the host context
        // changes, which the check in onAttach(Activity) guards against.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // The lock is taken only while the manager is missing. The second check stops two
            // threads that both saw null from each building a manager.
            synchronized (componentManagerLock) {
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

    public void inject() {
        if (!injected) {
            injected = true;
            ((VerticalLnbComponent) generatedComponent()).injectBaseVerticalLnbFragment_ContentFragment(
                    (BaseVerticalLnbFragment.ContentFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    // While detached, null is returned unless the getContext fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        // Reached when the host context is present or the fix is disabled. After a detach with the
        // fix disabled, this still returns the wrapper built at the first attach.
        initContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback for view models that Hilt does not
        // build.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before injection so getContext can hand it out as soon as injected
        // members are in place.
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a wrapper tied to this fragment instead of the
        // bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A fragment re-attached to a new activity would still hold the wrapper from the old one.
        // When the wrapper's activity differs from the one attaching, this fails with the given
        // message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
