/*
 * Hilt base class for SearchResultListFragment, layered on the list fragment base, that injects
 * the fragment when it attaches. Attaching creates a context wrapper bound to this fragment and
 * then runs a single injection through the generated component. getContext and onGetLayoutInflater
 * expose that wrapper instead of the raw host context. A lazily created, lock-guarded component
 * manager backs generatedComponent, and onAttach(Activity) fails if the fragment is attached to a
 * different activity than before.
 */
package com.minolio.feature.search.ui.result;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.minolio.feature.legacy.recycler.dynamic.fragment.SCAbstractGlobalListFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import unnamed.SearchResultFragmentComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SearchResultListFragment extends SCAbstractGlobalListFragment implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach or getContext call; after that the same wrapper is reused and
   * returned by getContext.
   */
  public ContextWrapper contextWrapper;
  /**
   * Set together with the wrapper in initContextWrapper; false before the first attach, so
   * getContext returns null while the host context is absent.
   */
  public boolean fragmentContextFixDisabled;

  /**
   * volatile so the lock-free first read in componentManager sees a manager only after it is fully
   * built.
   */
  public volatile FragmentComponentManager componentManagerCache;

  public final Object lock = new Object();

  /**
   * Set on the first inject call, so repeated attach callbacks do not inject twice.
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
    // Wraps the default factory so view models obtained by this fragment are produced through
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
    // Views inflated through this clone see a context wrapper tied to this fragment instead of the
    // host's context.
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
      // The flag is flipped before the component call, so onAttach(Context) and onAttach(Activity)
      // both calling inject inject only once.
      injected = true;
      ((SearchResultFragmentComponent) generatedComponent()).injectSearchResultListFragment(
              (SearchResultListFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while the cache is empty, and the inner check
    // stops two threads from each building a manager.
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
    // The previous wrapper is captured before initContextWrapper, so a first attach passes with
    // null and any later attach must find the same activity.
    ContextWrapper contextWrapper = this.contextWrapper;
    // Re-attaching to a different activity is not allowed.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
