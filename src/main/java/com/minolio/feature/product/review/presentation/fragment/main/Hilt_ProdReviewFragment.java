/*
 * Adds Hilt field injection to a fragment built on BaseFragment. On attach it creates a context
 * wrapper once, then casts the lazily built component to ProdReviewFragmentInjector and injects
 * the fragment's fields. componentManager() holds a single FragmentComponentManager created under
 * a lock, and inject() and generatedComponent() both reach it. The stored wrapper is what
 * getContext() returns, while each inflater request gets its own wrapper.
 */
package com.minolio.feature.product.review.presentation.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.minolio.base.presentation.BaseFragment;

import unnamed.GeneratedComponentOwner;
import unnamed.ProdReviewFragmentInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProdReviewFragment extends BaseFragment implements GeneratedComponentOwner {
  /**
   * Created from the base context on first attach and kept for the fragment's lifetime.
   */
  public ContextWrapper contextWrapper;

  /**
   * False until the wrapper is first built, so getContext() returns null before any attach.
   */
  public boolean contextFixDisabled;

  /**
   * volatile so the null check outside the lock sees a manager stored by another thread.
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
    // With the flag set, a wrapper built on an earlier attach is still returned after the base
    // context becomes null.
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
    // Throws IllegalStateException if the existing wrapper belongs to another activity, since the
    // wrapper would otherwise stay tied to the first host.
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
      // Set before the injector call, so the injector runs at most once even if it throws or
      // onAttach runs again.
      injected = true;
      ((ProdReviewFragmentInjector) generatedComponent()).injectProdReviewFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
