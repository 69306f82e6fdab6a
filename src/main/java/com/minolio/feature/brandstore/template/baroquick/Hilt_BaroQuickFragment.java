/*
 * Connects a fragment to its Hilt component so it is injected exactly once when it attaches. Both
 * onAttach overloads first build a context wrapper and then inject through the component, which
 * comes from a lazily created FragmentComponentManager. getContext and onGetLayoutInflater then
 * return that wrapped context instead of the raw host. getViewModel skips the wrapped factory and
 * reads the superclass's global view model.
 */
package com.minolio.feature.brandstore.template.baroquick;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melvetix.fragment.stackpager.StackPagerFragment;
import com.melvetix.vm.GlobalViewModel;

import org.jetbrains.annotations.NotNull;

import unnamed.BaroQuickFragmentInjector;
import unnamed.GeneratedComponentOwner;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BaroQuickFragment extends StackPagerFragment implements GeneratedComponentOwner {
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  public volatile FragmentComponentManager componentHolder;

  public final Object lock = new Object();

  public boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
          contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
          contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
  }

  @Override
  public Context getContext() {
    // contextFixDisabled starts false and is set only inside initContextWrapper, so before the
    // first attach, when the superclass context is null, this always returns null.
    if (super.getContext() == null && !contextFixDisabled) {
          return null;
        }
    initContextWrapper();
        return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        Hilt_BaroQuickFragment.this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @NotNull
  public GlobalViewModel getViewModel() {
    // Delegates to the superclass's global view model accessor, so the factory override below
    // plays no part here.
    return super.getGlobalViewModel();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectBaroQuickFragment2();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // An existing wrapper must resolve to the same activity. A fragment re-attached to a different
    // activity fails here rather than keep the old wrapper.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    injectBaroQuickFragment2();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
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
    // Double-checked locking: if two threads both see null, only the first to take the lock
    // creates the manager, and the second finds it set on the recheck.
    if (componentHolder == null) {
          synchronized (lock) {
            if (componentHolder == null) {
              componentHolder = createComponentManager();
            }
          }
        }
    return componentHolder;
  }

  public void injectBaroQuickFragment2() {
    if (!injected) {
          // The flag is set before the component call, so a repeat from the other onAttach
          // overload, or a re-entrant call, skips injection.
          injected = true;
          ((BaroQuickFragmentInjector) generatedComponent())
              .injectBaroQuickFragment(UnsafeCasts.<BaroQuickFragment>unsafeCast(this));
        }
  }
}
