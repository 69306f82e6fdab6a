/*
 * Hooks Hilt injection into the my-profile fragment's attach step. A context wrapper is made once,
 * then the component from a lazily created FragmentComponentManager is cast to MyProfileInjector
 * and injects the subclass exactly once. getContext, the layout inflater and the ViewModel factory
 * all route through Hilt wrappers so later lookups reach the same component.
 */
package com.minolio.feature.nontemplate.grocery.community.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melvetix.fragment.AbstractGlobalFragment;

import unnamed.MyProfileInjector;
import unnamed.GeneratedComponentOwner;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyProfileFragment extends AbstractGlobalFragment implements GeneratedComponentOwner {
    /**
     * Never cleared after detach; onAttach relies on it to reject an attach to a new activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * False before the first attach, which is why getContext then yields null.
     */
    public boolean contextFixDisabled;
    /**
     * Volatile so the fast path in componentManager never sees a half-built manager.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * One-way switch that limits injection to a single run per instance.
     */
    public boolean injected = false;

    private void initContextWrapper() {
        // Guarded so the wrapper and flag are fixed by the first call and reused afterwards.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized(this.componentManagerLock) {
                // Checked again while locked, so concurrent first calls still create just one
                // manager.
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = this.createComponentManager();
                }
            }
        }

        return this.cachedComponentManager;
    }

    /**
     * Reached only through componentManager, inside the lock, at most once.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws when a wrapper from an earlier attach belongs to another activity, since injected
        // state would be tied to the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // If onAttach(Activity) already ran during this attach, these calls find the work done and
        // return.
        this.initContextWrapper();
        this.inject();
    }

    public void inject() {
        if (!this.injected) {
            // Flag set first, so a nested inject call does nothing; the cast needs the component
            // to be a MyProfileInjector.
            this.injected = true;
            ((MyProfileInjector)this.generatedComponent()).injectMyProfileFragment(UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public Context getContext() {
        // Null while detached unless the fix is disabled; then the wrapper from a prior attach is
        // still handed out.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a fresh wrapper around the inflater each call, so inflated views can reach the
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Anything Hilt does not build goes to the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
