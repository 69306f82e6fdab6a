/*
 * Base class a fragment extends to get Hilt injection. It lazily builds one
 * FragmentComponentManager per fragment, hands out a context and layout inflater wrapped by that
 * manager, and injects the fragment on its first attach. Both onAttach overloads set up the
 * context wrapper before calling inject, because the component is reached through
 * generatedComponent and the manager. The default view model factory is also routed through Hilt's
 * fragment factory, wrapping the one the superclass supplies.
 */
package com.minolio.feature.product.unit.progressbar.recommand;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melvetix.fragment.AbstractGlobalFragment;

import unnamed.GeneratedComponentOwner;
import unnamed.RecommendProductFragmentInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RecommendProductFragment extends AbstractGlobalFragment implements GeneratedComponentOwner {
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    // This is double-checked locking: the volatile field lets later calls skip the lock, and the
    // second null check inside it stops two threads from both creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void initializeContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the fix enabled, a detached fragment with no base context reports null. With the fix
    // disabled, a wrapper made on an earlier attach is still returned after detach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // This check fails when an existing wrapper belongs to a different activity, meaning the
    // fragment is being re-attached to another activity after being kept alive.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContextWrapper();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContextWrapper();
    inject();
  }

  // Views are inflated with a context wrapped by the component manager.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  public void inject() {
    // The injected flag makes repeated attaches, or both onAttach overloads running, inject the
    // fields only once.
    if (!injected) {
      injected = true;
      ((RecommendProductFragmentInjector) generatedComponent()).injectRecommendProductFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
