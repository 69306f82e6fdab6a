/*
 * Hilt dependency-injection support for the store fragment, injected through OMStoreComponent. The
 * first onAttach creates a context wrapper and reads the getContext flag, then the fragment
 * injects itself a single time. A FragmentComponentManager, built lazily under
 * componentManagerLock, supplies the component used for injection. getContext and the layout
 * inflater hand out the wrapper, the ViewModel factory passes through Hilt, and the adapter is
 * left to subclasses.
 */
package com.minolio.base.presentation.openmarket.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.minolio.base.presentation.BaseRecyclerViewModel;
import com.minolio.base.presentation.openmarket.base.OMBaseRecyclerFragment;

import unnamed.RecyclerAdapter;
import unnamed.OMStoreComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OMStoreFragment<VM extends BaseRecyclerViewModel> extends OMBaseRecyclerFragment<VM> implements GeneratedComponentManagerHolder {
  /** The component manager for this fragment, created lazily. */
  public volatile FragmentComponentManager componentManagerInstance;

  /** Lock for component initialization. */
  public final Object componentManagerLock = new Object();

  /** Represents whether this fragment was injected already. */
  public boolean injected = false;

  /** Whether the fragment getContext() fix is disabled. */
  public boolean disableGetContextFix;

  /** The context for this fragment. */
  public ContextWrapper componentContext;

  @Override
  public final Object generatedComponent() {
    // Delegates to the manager, creating it on first use.
    return componentManager().generatedComponent();
  }

  /** Creates the {@link FragmentComponentManager} for this fragment. */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile read avoids locking once the manager is set, and the re-check under the lock
    // ensures that concurrent first calls share a single instance.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  @Override
  public Context getContext() {
    // A null base context means the fragment is detached. Unless the fix is disabled, null is
    // returned rather than the wrapper kept from the last attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Lazily creates the wrapper when getContext is reached before attach-time setup.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The framework default is passed in, so Hilt's factory can fall back on it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Safe to repeat: initializeComponentContext and injectFragment each act only on their first
    // call.
    injectFragment();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a second attach to another activity, because componentContext would still point at
    // the first one.
    Preconditions.checkState(componentContext == null ||
        FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context bound to this fragment rather than only the activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initializeComponentContext() {
    // The wrapper and the disable flag are computed together once. After that, both persist across
    // detach and reattach.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectFragment() {
    if (!injected) {
      // The flag is set before the component call, so injection cannot recurse or repeat.
      injected = true;
      ((OMStoreComponent) generatedComponent()).injectOMStoreFragment(
          (OMStoreFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public abstract RecyclerAdapter getAdapter();
}
