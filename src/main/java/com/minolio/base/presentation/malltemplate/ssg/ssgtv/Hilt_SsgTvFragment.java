/*
 * Gives the SsgTvFragment list screen dependency injection: on attach it wraps the host context
 * through a FragmentComponentManager and injects the subclass once through the component cast to
 * SsgTvFragmentInjector. The manager is created lazily under double-checked locking and is shared
 * by generatedComponent and injection. getContext and onGetLayoutInflater hand out the wrapped
 * context, so lookups and inflated views reach the same component. Attaching again to a different
 * activity fails a state check.
 */
package com.minolio.base.presentation.malltemplate.ssg.ssgtv;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.minolio.base.presentation.AbstractMallBottomListFragment;

import unnamed.GeneratedComponentOwner;
import unnamed.RecyclerAdapter;
import unnamed.SsgTvFragmentInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SsgTvFragment extends AbstractMallBottomListFragment implements unnamed.GeneratedComponentOwner {
    /**
     * Built on first need and then reused, so later attaches keep the first wrapper.
     */
    public ContextWrapper contextWrapper;

    /**
     * Read once together with the wrapper; while false, getContext reports null whenever the
     * fragment has no base context.
     */
    public boolean contextFixDisabled;

    /**
     * Volatile so that a manager published inside the lock is seen fully built by threads that
     * take the unlocked fast path in componentManager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before the injector call, so repeated attaches or both attach callbacks inject at most
     * once, and an injection that throws is not retried.
     */
    public boolean injected = false;

    private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no base context, before attach or after detach, this returns null instead of the cached
    // wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((unnamed.SsgTvFragmentInjector) generatedComponent()).injectSsgTvFragment((SsgTvFragment) UnsafeCasts.unsafeCast(this));
    }
  }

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

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws if a wrapper from an earlier attach belongs to another activity, because that cached
    // wrapper would otherwise keep pointing at the first activity.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNeeded();
  }

  @Override
  public abstract RecyclerAdapter getAdapter();
}
