/*
 * Wires dependency injection into a content fragment and makes the fragment's context and inflater
 * carry that injection scope. Either onAttach overload wraps the host context once and then
 * injects the fragment a single time, through the component held by a lazily created
 * FragmentComponentManager. getContext and onGetLayoutInflater hand out context wrappers tied to
 * this fragment, and the default ViewModel factory is merged with Hilt's factory. The fields
 * contextWrapper, injected and componentManagerInstance carry this state across attaches.
 */
package com.minolio.feature.vertical.presentation.lnb;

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

public abstract class Hilt_BaseVerticalLnbFragment_ContentFragment extends AbstractGlobalFragment implements GeneratedComponentManagerHolder {
    /**
     * Read once, when the wrapper is created, and used by getContext to decide what a detached
     * fragment returns.
     */
    public boolean contextFixDisabled;
    /**
     * Volatile so the double-checked lock in componentManager never publishes a partly built
     * manager to another thread.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    public ContextWrapper contextWrapper;
    public boolean injected;
    public final Object componentLock = new Object();

    public final void initContextWrapper() {
        // Only the first call builds the wrapper, and later attaches reuse it, which is why
        // onAttach(Activity) checks that the activity has not changed.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectOnce(){
        if (injected == false) {
            // The flag is set before injecting, so a second onAttach call, or a call made during
            // injection, does not inject again.
            injected = true;
            ((VerticalLnbComponent) generatedComponent())
                    .injectBaseVerticalLnbFragment_ContentFragment((BaseVerticalLnbFragment.ContentFragment) CastUtils.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A detached fragment returns null unless the fix is disabled, in which case it can keep
        // returning the wrapper made on an earlier attach.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        /**
         * Hilt 에서 제공하는 factory 와 기존 ViewModel factory 합성하기.
         */
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is non-null when the wrapper is
        // built, and injection runs only after the wrapper exists.
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a fragment-bound wrapper so that views inflated by this
        // fragment see the fragment's context rather than the bare activity.
        return baseLayoutInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment attached again to a different activity fails here, because the kept wrapper
        // would still point at the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking creates the manager at most once, even when several threads race
        // for it.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }
}
