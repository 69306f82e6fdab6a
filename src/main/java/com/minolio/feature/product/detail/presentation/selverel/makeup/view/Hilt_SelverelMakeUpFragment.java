/*
 * Gives a generic data-binding fragment, built on SelverelBaseBindingFragment with its view model
 * and binding types, Hilt field injection. Attaching wraps the host context once, then casts the
 * lazily created component to MakeUpFragmentInjector and injects the fragment. componentManager()
 * is shared by inject() and generatedComponent(). Layout inflation uses a freshly wrapped
 * inflater, and getContext() returns the stored wrapper rather than the base context.
 */
package com.minolio.feature.product.detail.presentation.selverel.makeup.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.minolio.feature.product.detail.presentation.selverel.cmm.view.SelverelBaseBindingFragment;
import com.minolio.feature.product.detail.presentation.selverel.cmm.viewmodel.SelverelBaseViewModel;

import unnamed.MakeUpFragmentInjector;
import unnamed.GeneratedComponentOwner;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SelverelMakeUpFragment<ViewModel extends SelverelBaseViewModel, BindingView extends ViewDataBinding> extends SelverelBaseBindingFragment<ViewModel, BindingView> implements GeneratedComponentOwner {
  /**
   * Holds the wrapper of the first attach. It is never reset, and the onAttach(Activity) check
   * compares new hosts against it.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read once together with the wrapper; while false, a null base context makes getContext()
   * return null even if a wrapper exists.
   */
  public boolean contextFixDisabled;

  /**
   * volatile so that a manager created under the lock is visible to the unlocked fast path in
   * componentManager().
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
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
    // Returns null when the base context is null and the flag is off. Otherwise it builds the
    // wrapper if needed and returns it.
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
    // A stored wrapper whose activity differs from the new one makes this throw
    // IllegalStateException, because initializeContextWrapper would keep the old wrapper.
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
    if (!injected) {
      // Marked before injecting, so repeated attaches or a throwing injector never run the
      // injector a second time.
      injected = true;
      ((MakeUpFragmentInjector) generatedComponent()).injectSelverelMakeUpFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
