/*
 * Hooks a global fragment into Hilt dependency injection when it attaches. Each attach path first
 * wraps the host context once, then asks the lazily built FragmentComponentManager for the
 * component. It casts that component to the fragment's injector and passes itself in. Later
 * getContext calls and layout inflation use the wrapped context, so anything resolving through
 * them reaches this fragment's component.
 */
package com.minolio.feature.brandstore.template.baroquick.lnb;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melvetix.fragment.AbstractGlobalFragment;

import unnamed.BaroQuickLnbInjector;
import unnamed.GeneratedComponentOwner;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BaroQuickLnbFragment extends AbstractGlobalFragment implements GeneratedComponentOwner {
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  /**
   * Volatile so that the double-checked locking in componentManager publishes a fully constructed
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentHolder;

  public final Object lock = new Object();

  public boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached, before any wrapper exists. Once the superclass has a context,
    // it builds the wrapper on demand and keeps returning it.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass's default factory is passed in as the delegate, so view models requested from
    // this fragment go through Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The wrapper is created before injection because the component lookup is tied to it. Swapping
    // these two calls would inject without that context in place.
    injectBaroQuickLnbFragment2();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    injectBaroQuickLnbFragment2();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentHolder == null) {
      synchronized (lock) {
        if (componentHolder == null) {
          componentHolder = createComponentManager();
        }
      }
    }
    return componentHolder;
  }

  public void injectBaroQuickLnbFragment2() {
    if (!injected) {
      // Marking injected first means a second attach callback, or any nested call during
      // injection, finds the flag set and does nothing.
      injected = true;
      ((BaroQuickLnbInjector) generatedComponent()).injectBaroQuickLnbFragment(UnsafeCasts.<BaroQuickLnbFragment>unsafeCast(this));
    }
  }
}
