/*
 * Adds Hilt injection to a view-binding fragment built on AbstractGlobalCustomFragment and generic
 * over BindingView. When attached, it creates a ContextWrapper bound to the host and to this
 * fragment, then injects the concrete FilterDetailFragment using the component that
 * componentManager() creates on first use and keeps. getContext returns that wrapper, and the
 * layout inflater is cloned with a new one, so dependencies are looked up through this fragment.
 */
package com.minolio.feature.filter.detail.abcmm.presentation.screen;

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

import unnamed.FilterDetailComponent;
import unnamed.GeneratedComponentOwner;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FilterDetailFragment<BindingView extends ViewBinding> extends AbstractGlobalCustomFragment<BindingView> implements GeneratedComponentOwner {
    /**
     * Created on the first attach and kept afterwards; it is both what getContext returns and the
     * record of the original host.
     */
    public ContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    @CallSuper
    @MainThread
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
 ContextWrapper contextWrapper = this.contextWrapper;
 // A null wrapper means a first attach and passes; otherwise the wrapper's activity must be the
 // one now attaching, or the fragment was retained and this throws.
 Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
     "onAttach called multiple times with different Context! " +
     "Hilt Fragments should not be retained.");
 initContextWrapper();
 injectComponent();
    }

 @CallSuper
 @Override
 public void onAttach(final Context context) {
     super.onAttach(context);
     initContextWrapper();
     injectComponent();
 }

 @Override
 public Context getContext() {
     // Null after detach, so callers do not get the old host through the wrapper, unless the
     // stored flag disables this.
     if (super.getContext() == null && !contextFixDisabled) {
         return null;
     }
     initContextWrapper();
     return contextWrapper;
 }

 private void initContextWrapper() {
     if (contextWrapper == null) {
         contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
     }
 }

 @Override
 public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
     // Hilt's fragment factory wraps the base one, so default ViewModel lookups can be served
     // through the injection setup.
     return DefaultViewModelFactories.getFragmentFactory(
         this, super.getDefaultViewModelProviderFactory());
 }

 public FragmentComponentManager createComponentManager() {
     return new FragmentComponentManager(this);
 }

 @Override
      public final Object generatedComponent() {
        return componentManager().generatedComponent();
      }

      @Override
      public final FragmentComponentManager componentManager() {
    // The manager is created at most once; the volatile field lets later reads skip the lock.
    if (componentManagerInstance == null) {
        synchronized (componentLock) {
            if (componentManagerInstance == null) {
                componentManagerInstance = createComponentManager();
            }
        }
    }
    return componentManagerInstance;
}

  public void injectComponent() {
    // Setting injected first makes this idempotent across both onAttach overloads and repeated
    // attaches.
    if (!injected) {
    injected = true;
    FilterDetailComponent componentManager = (FilterDetailComponent) generatedComponent();
    FilterDetailFragment castedFragment = (FilterDetailFragment) UnsafeCasts.unsafeCast(this);
 // Fills the fragment's injected members; the cast above holds only if the runtime class is
 // FilterDetailFragment.
 componentManager.injectFilterDetailFragment(castedFragment);
    }
  }

 @Override
 public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
     LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
     return original
         .cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
 }
}
