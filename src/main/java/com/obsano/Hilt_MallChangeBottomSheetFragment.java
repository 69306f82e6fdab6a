/*
 * Adds Hilt injection to a view-binding fragment. On attach it wraps the host context, then
 * injects the fragment once through the component from a lazily built FragmentComponentManager.
 * Both getContext and the layout inflater hand out contexts wrapped around this fragment, so
 * lookups and inflated views reach its component. The manager is built at most once and is shared
 * across threads through a volatile field and a lock.
 */
package com.obsano;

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
import unnamed.MallChangeBottomSheetFragmentInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MallChangeBottomSheetFragment<BindingView extends ViewBinding>
    extends AbstractGlobalCustomFragment<BindingView>
    implements GeneratedComponentOwner {
  public ContextWrapper contextWrapper;
  /**
   * Read from the base context when the wrapper is built; while it is false, getContext returns
   * null whenever the fragment has no base context.
   */
  public boolean contextFixDisabled;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  // Guards against injecting the fragment more than once.
  public boolean injected = false;

  private void initContext() {
    // Only the first call builds the wrapper, and later calls keep it. The onAttach(Activity)
    // check compares against this cached wrapper.
    if (contextWrapper == null) {
      contextWrapper =
              FragmentComponentManager.createContextWrapper(super.getContext(), this);

      contextFixDisabled =
              FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Creates the {@link FragmentComponentManager} instance.
   *
   * <p>Called when the fragment calls {@link #componentManager()} the first time.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((MallChangeBottomSheetFragmentInjector) generatedComponent())
              .injectMallChangeBottomSheetFragment(
                  (MallChangeBottomSheetFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // If the fix is disabled, the cached wrapper is returned even while detached.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    // Runs after initContext; the injected flag turns any later call, such as one from the other
    // onAttach overload, into a no-op.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    return original.cloneInContext(
        FragmentComponentManager.createContextWrapper(original, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile read skips the lock once the field is set, and the second check stops two
    // threads from both creating a manager.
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
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the cached wrapper was built for a different activity than the one now attaching.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
