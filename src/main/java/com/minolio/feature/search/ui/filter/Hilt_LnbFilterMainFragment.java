/*
 * Hilt base class for LnbFilterMainFragment that provides field injection. On attach it builds a
 * context wrapper bound to this fragment and then injects the fragment once through the generated
 * component. getContext and the layout inflater both hand out that wrapper, so code using them
 * sees the fragment-bound context. The component manager is created lazily and shared by
 * generatedComponent and inject, and onAttach(Activity) rejects a second attach to a different
 * activity.
 */
package com.minolio.feature.search.ui.filter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.minolio.base.presentation.common.layer.BaseLayerFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import unnamed.LnbFilterFragmentComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LnbFilterMainFragment extends BaseLayerFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once by initContextWrapper and kept afterwards; getContext returns it, and
   * onAttach(Activity) uses it to find the activity of the first attach.
   */
  public ContextWrapper contextWrapper;
  /**
   * Read from the host context the first time initContextWrapper runs; until then it stays false.
   */
  public boolean fragmentContextFixDisabled;

  /**
   * volatile so the double-checked locking in componentManager hands other threads a fully built
   * manager.
   */
  public volatile FragmentComponentManager componentManagerCache;

  public final Object lock = new Object();

  /**
   * Guards inject so the component is asked to inject only on the first attach callback that
   * reaches it.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Returns null while detached unless the get-context fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !fragmentContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models requested by this fragment are created through
    // Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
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
    // The cloned inflater carries a context tied to this fragment rather than the plain host
    // context, so views inflated for the fragment receive it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Creates the context wrapper once, on first attach or getContext() call.
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so when both attach callbacks run, for example
      // onAttach(Context) then onAttach(Activity), injection happens only once.
      injected = true;
      ((LnbFilterFragmentComponent) generatedComponent()).injectLnbFilterMainFragment(
              (LnbFilterMainFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Only the first caller that finds the cache empty builds the manager under the lock; later
    // calls return the cached instance without locking.
    if (componentManagerCache == null) {
      synchronized (lock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is read before initContextWrapper runs: it is null on the first attach, so the
    // check passes, and on later attaches its activity must be this one.
    ContextWrapper contextWrapper = this.contextWrapper;
    // Re-attaching to a different activity is not allowed.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
