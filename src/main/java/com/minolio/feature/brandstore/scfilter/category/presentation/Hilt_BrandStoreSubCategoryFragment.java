/*
 * Hooks BrandStoreSubCategoryFragment into Hilt. On attach it wraps the host context and then asks
 * the fragment component to inject the fragment, once per instance. getContext and the layout
 * inflater hand out that wrapper, and the view model factory is Hilt's factory around the default
 * one. The component manager is made lazily under a lock and reached through componentManager and
 * generatedComponent. Attach has to come first, because the wrapper is built from the context that
 * attach supplies.
 */
package com.minolio.feature.brandstore.scfilter.category.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melvetix.fragment.AbstractGlobalFragment;

import unnamed.BrandStoreSubCategoryFragmentInjector;
import unnamed.GeneratedComponentOwner;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BrandStoreSubCategoryFragment extends AbstractGlobalFragment implements GeneratedComponentOwner {
  public ContextWrapper contextWrapper;

  /**
   * Read by getContext; it stays false until initContextWrapper first runs.
   */
  public boolean contextFixDisabled;

  public volatile FragmentComponentManager componentHolder;

  public final Object lock = new Object();

  /**
   * Both attach callbacks try to inject; this flag keeps it to one injection per instance, and
   * nothing here resets it on reattach.
   */
  public boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
          contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
          contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach while the fix flag is on, the fragment reports no context
    // instead of an old wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
          return null;
        }
    initContextWrapper();
        return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds the injected view models and passes every other request to the default
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(
        Hilt_BrandStoreSubCategoryFragment.this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // super.onAttach must run first, because the wrapper is built from super.getContext(), which
    // is only set once the fragment is attached.
    super.onAttach(context);
    initContextWrapper();
    injectBrandStoreSubCategoryFragment2();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails with this message if an earlier wrapper belongs to a different activity, as happens
    // when the same instance is kept across activity recreation.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    injectBrandStoreSubCategoryFragment2();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the Hilt wrapper as their context.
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
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check stops two threads from each creating a manager.
    if (componentHolder == null) {
          synchronized (lock) {
            if (componentHolder == null) {
              componentHolder = createComponentManager();
            }
          }
        }
    return componentHolder;
  }

  public void injectBrandStoreSubCategoryFragment2() {
    if (!injected) {
          injected = true;
          ((BrandStoreSubCategoryFragmentInjector) generatedComponent())
              .injectBrandStoreSubCategoryFragment(UnsafeCasts.<BrandStoreSubCategoryFragment>unsafeCast(this));
        }
  }
}
