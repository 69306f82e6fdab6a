/*
 * Wires a template fragment into Hilt: it injects itself on attach and exposes a wrapped context
 * afterwards. Attaching creates the wrapper and records the context-fix flag, then casts the
 * component to the fragment's injector and passes itself in. The component comes from a manager
 * built once behind double-checked locking. The view model factory and layout inflater both go
 * through Hilt helpers bound to this fragment.
 */
package com.minolio.feature.brandstore.template.family;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.minolio.base.presentation.BaseFragment;

import unnamed.FamilyTemplateInjector;
import unnamed.GeneratedComponentOwner;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FamilyTemplateFragment extends BaseFragment implements GeneratedComponentOwner {
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  public volatile FragmentComponentManager componentHolder;

  public final Object lock = new Object();

  /**
   * Guards injection so it happens at most once per instance, even though both onAttach overloads
   * call the injector.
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
    // With no host yet the superclass returns null. Since contextFixDisabled only becomes true
    // after initContextWrapper runs, a detached fragment gets null here.
    if (super.getContext() == null && !contextFixDisabled) {
          return null;
        }
    initContextWrapper();
        return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        Hilt_FamilyTemplateFragment.this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Injection depends on the wrapper already existing, so initContextWrapper must run first on
    // every attach path.
    injectFamilyTemplateFragment2();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper carried over from a previous attach must resolve to this same activity, otherwise
    // the state check fails with the message below.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    injectFamilyTemplateFragment2();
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
    // Once set, the manager is reused for the fragment's lifetime. The volatile read here skips
    // the lock on every call after the first.
    if (componentHolder == null) {
          synchronized (lock) {
            if (componentHolder == null) {
              componentHolder = createComponentManager();
            }
          }
        }
    return componentHolder;
  }

  public void injectFamilyTemplateFragment2() {
    if (!injected) {
          injected = true;
          ((FamilyTemplateInjector) generatedComponent())
              .injectFamilyTemplateFragment(UnsafeCasts.<FamilyTemplateFragment>unsafeCast(this));
        }
  }
}
