/*
 * Supplies a view-binding fragment with Hilt dependency injection. It holds one
 * FragmentComponentManager, wraps the fragment's context and layout inflater so both see this
 * fragment's component, and injects the ItemCompareImageFragment subclass during attach. Each
 * onAttach overload first makes the context wrapper and then calls injectMembers. injectMembers
 * reaches the component lazily through componentManager(). The default view-model factory is also
 * routed through Hilt with this fragment.
 */
package com.minolio.itemcompare.image.presentation;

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

import unnamed.GeneratedComponentOwner;
import unnamed.ItemCompareImageInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ItemCompareImageFragment<BindingView extends ViewBinding> extends AbstractGlobalCustomFragment<BindingView>
        implements GeneratedComponentOwner {
    /**
     * Set once under componentManagerLock. It is volatile so the unlocked first read in
     * componentManager() sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentManagerLock = new Object();
    public boolean getContextFixDisabled;
    /**
     * Lets injectMembers run its body once, even though both onAttach overloads call it and can
     * run during the same attach.
     */
    public boolean injected = false;

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    public ContextWrapper contextWrapper;

    public void injectMembers() {
        if (!injected) {
            injected = true;
            ((ItemCompareImageInjector) generatedComponent())
                    .injectItemCompareImageFragment(UnsafeCasts.<ItemCompareImageFragment>unsafeCast(this));
        }
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach the flag is still false and the base context is null, so this
        // returns null. After detach it returns null as well, unless the fix is disabled, in which
        // case the kept wrapper comes back.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();
        injectMembers();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone wraps the inflater itself rather than contextWrapper, so views it inflates
        // resolve this fragment's component.
        return superLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(superLayoutInflater, /* fragment= */ this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Example: two threads both see null here, but only the first to take the lock creates the
        // manager, and the second finds it set on the inner check.
        if (componentManagerCache == null) {
            synchronized (componentManagerLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        // The base onAttach(Context) calls this overload when there is a host activity, so this
        // check can run before the wrapper is first made.
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes on the first attach, when the wrapper is null, and on a re-attach to the same
        // activity. A wrapper tied to a different activity fails the state check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectMembers();

    }
}
