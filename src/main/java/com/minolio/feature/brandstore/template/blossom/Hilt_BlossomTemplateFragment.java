/*
 * Prepares a template fragment for Hilt: on attach it wraps the host context and injects itself
 * once through its component. The component comes from a FragmentComponentManager that is created
 * on first use under a lock. The wrapped context is what getContext returns and what inflated
 * views receive. Wrapper creation must come before the inject call, and both onAttach overloads
 * keep that order.
 */
package com.minolio.feature.brandstore.template.blossom;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.minolio.base.presentation.BaseFragment;

import unnamed.BlossomFragmentInjector;
import unnamed.GeneratedComponentOwner;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BlossomTemplateFragment extends BaseFragment implements GeneratedComponentOwner {
  /**
   * Created at most once per instance, on the first attach or getContext call. onAttach(Activity)
   * later checks any existing value against the incoming activity.
   */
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
    // When the superclass context is null and the fix flag has not been set (it defaults to
    // false), the result is null rather than a wrapper around nothing.
    if (super.getContext() == null && !contextFixDisabled) {
          return null;
        }
    initContextWrapper();
        return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        Hilt_BlossomTemplateFragment.this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectBlossomTemplateFragment2();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails if a wrapper from an earlier attach belongs to another activity, for example when a
    // retained instance is attached to a recreated activity.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    injectBlossomTemplateFragment2();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper built over it, so views inflated through it get a
        // context tied to this fragment rather than the bare host.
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
    // The outer null check avoids locking once the manager exists. The inner check stops a second
    // thread that waited on the lock from creating another manager.
    if (componentHolder == null) {
          synchronized (lock) {
            if (componentHolder == null) {
              componentHolder = createComponentManager();
            }
          }
        }
    return componentHolder;
  }

  public void injectBlossomTemplateFragment2() {
    if (!injected) {
          injected = true;
          ((BlossomFragmentInjector) generatedComponent())
              .injectBlossomTemplateFragment(UnsafeCasts.<BlossomTemplateFragment>unsafeCast(this));
        }
  }
}
