/*
 * Hilt base for the one-touch login fragment: it lazily creates one FragmentComponentManager,
 * hands out a context wrapped around the fragment component, and injects the fragment on attach.
 * Both onAttach overloads run ensureContext and then inject, and inject reaches the generated
 * injector through generatedComponent, which in turn goes through componentManager. getContext and
 * onGetLayoutInflater expose the wrapped context, and the default view model factory is passed
 * through Hilt's fragment factory.
 */
package com.minolio.base.presentation.login.presentation.onetouch.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import unnamed.OneTouchLoginFragment_GeneratedInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OneTouchLoginFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the double-checked locking in componentManager gives other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;

    public final Object lock;
    public ContextWrapper contextWrapper;
    /**
     * Read in ensureContext; when true, getContext keeps returning the existing wrapper even after
     * the base context has become null.
     */
    public boolean contextFixDisabled;
    public boolean injected;

    public Hilt_OneTouchLoginFragment() {
        lock = new Object();
        injected = false;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The first check skips the lock once the manager exists; the second check, under the
        // lock, stops two threads from each creating one.
        if (componentManagerInstance == null) {
            synchronized (lock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    // FragmentComponentManager.generatedComponent()
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void ensureContext() {
        // The wrapper is built only once and reused, so it stays tied to the context of the first
        // attach.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While detached the base context is null, and null is returned instead of the old wrapper
        // unless the fix flag was read as disabled.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    @SuppressWarnings("deprecation")
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper keeps the first activity, so reattaching to a different activity fails this
        // check instead of serving a stale context.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrap the inflater's context so inflated views can reach the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        // The flag keeps injection to at most once, even though both onAttach overloads call
        // inject.
        if (!injected) {
            injected = true;
            ((OneTouchLoginFragment_GeneratedInjector) generatedComponent()).injectOneTouchLoginFragment(UnsafeCasts.<OneTouchLoginFragment>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
