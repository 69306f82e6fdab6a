/*
 * Connects FilterDetailFragment to Hilt on top of AbstractGlobalCustomFragment and passes its view
 * binding type through unchanged. The attach callbacks first build a context wrapper once and then
 * inject FilterDetailFragment's fields through a component that componentManager creates on first
 * use. getContext, onGetLayoutInflater and the default ViewModel factory all route through that
 * wrapper or Hilt's factory, so anything resolved from the fragment sees its component.
 */
package com.minolio.feature.filter.detail.presentation.screen;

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

import dagger.hilt.android.flags.FragmentGetContextFix;
import unnamed.FilterDetailFragmentComponent;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FilterDetailFragment<BindingView extends ViewBinding> extends AbstractGlobalCustomFragment<BindingView> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean getContextFixDisabled;

  /**
   * Volatile so that a manager published inside the synchronized block is fully visible to readers
   * that skip the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Get the manager for the component. This creates the component if necessary.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check avoids locking once the manager exists, and the inner check stops a second
    // creation by a thread that waited on the lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager that holds the component.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Fails when the fragment is attached again to a different activity.
  @CallSuper
  @MainThread
  @SuppressWarnings("deprecation") // onAttach(Activity) and M APIs
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Passes when this is the first attach (no wrapper yet) or when the wrapper's activity is the
    // one now attaching; any other activity throws.
    Preconditions.checkState(
        wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity)
            == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    // The wrapper must exist before inject runs, and both calls are no-ops on repeat, so it does
    // not matter which attach callback arrives first.
    initContextWrapper();
    inject();
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext is read directly because this class's getContext would re-enter
      // initContextWrapper.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Marked before the injection call, so a re-entrant inject during injection returns at once.
      injected = true;

      ((FilterDetailFragmentComponent) generatedComponent()).injectFilterDetailFragment((FilterDetailFragment) UnsafeCasts.unsafeCast(this));

    }
  }

  @Override
  public Context getContext() {
    // Returns null once the host context is gone unless the fix is disabled, in which case the
    // previously built wrapper is returned.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        /* fragment= */ this, super.getDefaultViewModelProviderFactory());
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
    // The cloned inflater carries the fragment wrapper, so views it inflates get this fragment's
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
