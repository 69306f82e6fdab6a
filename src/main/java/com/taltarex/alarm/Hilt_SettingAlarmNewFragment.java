/*
 * Lazily builds a per-fragment FragmentComponentManager, then on attach wraps the host context and
 * injects SettingAlarmNewFragment's dependencies through SettingAlarmNewFragmentComponent. Either
 * onAttach overload leads through initContextWrapper and injectIfNecessary, which share the
 * contextWrapper and injected fields so setup runs once per instance. getContext and
 * onGetLayoutInflater hand out wrapped contexts instead of the bare one, and the default ViewModel
 * factory is routed through DefaultViewModelFactories. Everything past attachment assumes the
 * fragment stays with one activity.
 */
package com.taltarex.alarm;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melvetix.fragment.AbstractGlobalFragment;

import unnamed.GeneratedComponentOwner;
import unnamed.SettingAlarmNewFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SettingAlarmNewFragment extends AbstractGlobalFragment
        implements GeneratedComponentOwner {
    // Holds a reference to the ContextWrapper which wraps our base Android context
    public ContextWrapper contextWrapper;

    // Lazily created component manager
    public volatile FragmentComponentManager componentManagerCache;

    // Lock used to guard the lazy creation of the component manager
    public final Object componentManagerLock = new Object();

    // When set, getContext still returns the wrapper even if the base context is null
    public boolean fragmentContextFixDisabled;

    // Constructs the FragmentComponentManager for this fragment.
    public FragmentComponentManager createComponentManager() {
        // Each call builds a new manager; componentManager caches the first one, so this runs at
        // most once per fragment.
        return new FragmentComponentManager(this);
    }

    // Injects this fragment's dependencies once.
    public void injectIfNecessary() {
        // The flag is set before the inject call and both onAttach overloads reach here, so when
        // AndroidX's onAttach(Context) forwards to onAttach(Activity) the fragment is still
        // injected only once.
        if (!injected) {
            injected = true;
            ((SettingAlarmNewFragmentComponent) generatedComponent()).injectSettingAlarmNewFragment(
                    (SettingAlarmNewFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    // Double-checked lazy creation of the component manager.
    @Override
    public final FragmentComponentManager componentManager() {
        // The unsynchronized check keeps the common path lock-free; the second check under the
        // lock stops two threads that both saw null from building two managers, and volatile makes
        // the published instance visible to other threads.
        if (componentManagerCache == null) {
            synchronized (componentManagerLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    @Override
    public final Object generatedComponent() {
        // injectIfNecessary casts this result to SettingAlarmNewFragmentComponent, so the manager
        // must produce that component type.
        return componentManager().generatedComponent();
    }

    private void initContextWrapper() {
        // The wrapper is built once; later attach or getContext calls reuse it, which is why
        // onAttach(Activity) checks that it still leads to the same activity.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(),
                    /* fragment = */ this);
            fragmentContextFixDisabled =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to a different activity means the fragment was retained, which is not supported.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        // The check above runs before the wrapper is set up, so on the first attach contextWrapper
        // is null and the check passes.
        initContextWrapper();
        injectIfNecessary();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNecessary();
    }

    @Override
    public Context getContext() {
        // Before attach or after detach super returns null, and unless the flag read in
        // initContextWrapper is set, that null is passed straight through.
        if (super.getContext() == null) {
            if (!fragmentContextFixDisabled) {
                return null;
            }
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper around the inflater is used so views inflated through it get a context
        // tied to this fragment rather than the raw host context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Shared by both onAttach paths through injectIfNecessary and never reset, so a re-attached
     * instance is not injected again.
     */
    public boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Requests for ViewModels without an explicit factory go through
        // DefaultViewModelFactories, with super's factory passed along as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
