/*
 * Hilt dependency-injection support for the store detail fragment. When the fragment attaches, it
 * builds a wrapped component context once and then injects the fragment once through
 * OMStoreDetailComponent. The component comes from a FragmentComponentManager that is created
 * lazily under a lock. getContext and onGetLayoutInflater return that wrapper, so lookups and
 * inflated views resolve against the fragment's component. The default ViewModel factory is routed
 * through Hilt's factories. Subclasses still supply the recycler adapter.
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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import unnamed.OMStoreDetailComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OMStoreDetailFragment<VM extends BaseRecyclerViewModel> extends OMBaseRecyclerFragment<VM> implements GeneratedComponentManagerHolder {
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
    // The first call to componentManager creates the manager, so the component can be requested
    // before onAttach finishes.
    return componentManager().generatedComponent();
  }

  /** Creates the {@link FragmentComponentManager} for this fragment. */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked check skip the lock once the
    // manager exists, and the second check inside the lock stops two threads from each creating
    // one.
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
    // While detached, with the fix enabled, this returns null instead of the cached wrapper, so a
    // context from an earlier attach is not handed out.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Builds the wrapper here if getContext runs before either onAttach overload has done so.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework's default factory so that Hilt-provided ViewModels can be created for
    // this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Both calls are guarded, so running them from both onAttach overloads sets up the context and
    // injects only once.
    injectFragment();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The cached wrapper is never rebuilt, so attaching again to a different activity would keep
    // the old one; this check fails fast in that case.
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
    // The clone carries a context wrapper tied to this fragment, so views inflated here see the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initializeComponentContext() {
    // Only the first call builds the wrapper and reads the flag from the host context, and later
    // calls keep both unchanged.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectFragment() {
    if (!injected) {
      // The flag is set before injecting, so a reentrant call made during injection does not
      // inject a second time.
      injected = true;
      ((OMStoreDetailComponent) generatedComponent()).injectOMStoreDetailFragment(
          (OMStoreDetailFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public abstract RecyclerAdapter getAdapter();
}
