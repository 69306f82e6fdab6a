/*
 * Connects FDSizeFragment to Hilt on top of FDPagerFragment. When the fragment attaches,
 * initContextWrapper wraps the host context once, and then inject asks the lazily built component
 * to fill FDSizeFragment's fields. The injected flag keeps injection to a single run. getContext
 * and onGetLayoutInflater hand out the wrapped context, and the default ViewModel factory goes
 * through Hilt's fragment factory.
 */
package com.minolio.feature.filter.detail.presentation.fragment.size.screen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.minolio.feature.filter.detail.presentation.fragment.abcmm.screen.FDPagerFragment;

import unnamed.FDSizeFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * 상세 필터 > 사이즈 필터
 */
public abstract class Hilt_FDSizeFragment extends FDPagerFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean getContextFixDisabled;

  /**
   * Volatile so that the unlocked null check in componentManager sees a fully built manager
   * written by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Get the manager for the component. This creates the component if necessary.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the second null check under the lock stops two threads that both saw
    // null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager that holds the component.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Fails when the fragment is attached again to a different activity.
  @CallSuper
  @MainThread
  @SuppressWarnings("deprecation") // onAttach(Activity) and M APIs
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // A wrapper left from an earlier attach must belong to this same activity, so a fragment
    // re-attached to a different activity fails here.
    Preconditions.checkState(
        wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity)
            == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    // Both attach callbacks can run for one attach, but the null check in initContextWrapper and
    // the injected flag make the repeat do nothing.
    initContextWrapper();
    inject();
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext because the overridden getContext calls back into this method.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a nested call that reaches inject during injection
      // does nothing.
      injected = true;

      ((FDSizeFragmentComponent) generatedComponent()).injectFDSizeFragment((FDSizeFragment) UnsafeCasts.unsafeCast(this));

    }
  }

  @Override
  public Context getContext() {
    // With no host context and the fix enabled, this returns null as a plain fragment would. With
    // the fix disabled, it keeps returning the wrapper from an earlier attach.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        /* fragment= */ this, super.getDefaultViewModelProviderFactory());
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
