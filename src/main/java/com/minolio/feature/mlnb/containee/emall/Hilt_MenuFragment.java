/*
 * Connects this MenuFragment, which is generic over its ViewBinding type, to Hilt injection on top
 * of AbstractGlobalCustomFragment. On attach it builds a single fragment-bound context wrapper,
 * then injects the fragment once through the component of a lazily created
 * FragmentComponentManager. getContext and the cloned layout inflater expose wrapped contexts, and
 * ViewModels are created through Hilt's fragment factory.
 */
package com.minolio.feature.mlnb.containee.emall;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.melvetix.fragment.AbstractGlobalCustomFragment;

import unnamed.CustomMenuFragment_GeneratedInjector;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MenuFragment<BindingView extends ViewBinding> extends AbstractGlobalCustomFragment<BindingView> implements GeneratedComponentManagerHolder {
    /**
     * Built on the first attach or getContext call and reused after that; the onAttach(Activity)
     * check relies on it reflecting the first host.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the lazily created manager is safely visible across threads under double-checked
     * locking.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Only meaningful after initContextWrapper; false before that.
     */
    public boolean contextFixDisabled;
    public final Object componentLock = new Object();
    /**
     * Lets either onAttach overload trigger injection while keeping it to one run.
     */
    public boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            // Skipped once a wrapper exists, so the first host context stays wrapped for good.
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
                    // Reached by only one thread, since the null test is repeated while holding
                    // the lock.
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
        // A null host context yields null, unless the flag reports the fix as disabled, which
        // keeps returning the earlier wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public void injectFragment() {
        if (!injected) {
            // Flipped before the injector call, so a nested onAttach during injection does not
            // inject again.
            injected = true;
            ((CustomMenuFragment_GeneratedInjector) generatedComponent()).injectMenuFragment((MenuFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base class's default factory becomes the delegate for ViewModels that Hilt does not
        // supply.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = contextWrapper;
        // The first attach passes with no wrapper yet; a later attach from a different activity
        // fails here with this message.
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
        // The clone carries a context bound to this fragment, so views inflated from it can reach
        // the fragment's component.
        LayoutInflater cloned = original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
        return cloned;
    }
}
