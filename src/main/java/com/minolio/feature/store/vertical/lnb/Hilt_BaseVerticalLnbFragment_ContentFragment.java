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

import unnamed.fo3;
import unnamed.g92;
import unnamed.if8;
import unnamed.nzc;
import unnamed.to3;
import unnamed.uy3;

/**
 * Injection base for ContentFragment. Fields are injected on attach through the component cast in
 * inject().
 */
public abstract class Hilt_BaseVerticalLnbFragment_ContentFragment extends AbstractGlobalFragment implements uy3 {
    /**
     * Volatile so the unlocked first check in componentManager() sees a fully built manager. It is
     * created at most once, under componentManagerLock.
     */
    public volatile fo3 componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper componentContext;
    public boolean fragmentGetContextFixDisabled;
    public boolean injected = false;

    /**
     * Builds the wrapper only on the first call, and the flag is read only then. Later calls keep
     * both.
     */
    public final void initContextWrapper() {
        if (componentContext == null) {
            componentContext = fo3.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled = to3.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public fo3 createComponentManager() {
        return new fo3(this);
    }

    @Override
    public final fo3 componentManager() {
        if (componentManager == null) {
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
            // Set before injecting so the other onAttach overload skips it. If injection throws,
            // it is not retried.
            injected = true;
            ((VerticalLnbComponent) generatedComponent()).injectBaseVerticalLnbFragment_ContentFragment(
                    (BaseVerticalLnbFragment.ContentFragment) nzc.unsafeCast(this));
        }
    }

    // While detached, null is returned unless the getContext fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return g92.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Creates a new wrapper on every call, so views inflated here resolve through this
        // fragment's component.
        return inflater.cloneInContext(fo3.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContextWrapper so the check compares against the activity of an earlier
        // attach. Reattaching to a different activity fails it.
        ContextWrapper wrapper = componentContext;
        if8.checkState(wrapper == null || fo3.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
