/*
 * Adds Hilt field injection to ForYouCollectionLayerFragment, generic over its ViewBinding type.
 * On either onAttach overload, it wraps the host context in a ContextWrapper that knows this
 * fragment, then injects the concrete subclass once through ForYouCollectionComponent. A lazily
 * created FragmentComponentManager supplies that component. getContext, the layout inflater and
 * the default ViewModel factory are all routed through Hilt's wrappers.
 */
package com.minolio.feature.abcmm.presentation.fragment.collection.foryou.screen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.melvetix.fragment.AbstractGlobalCustomFragment;

import unnamed.ForYouCollectionComponent;
import unnamed.GeneratedComponentOwner;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ForYouCollectionLayerFragment<BindingView extends ViewBinding>
    extends AbstractGlobalCustomFragment<BindingView> implements GeneratedComponentOwner {
  /**
   * Built once on first attach and kept afterwards, so a later attach to another activity fails
   * the check in onAttach(Activity).
   */
  public ContextWrapper contextWrapper;

  /**
   * Read from the host context together with the wrapper; when true, getContext keeps returning
   * the wrapper after detach.
   */
  public boolean fragmentGetContextFixDisabled;

  /**
   * Volatile so the double-checked creation in componentManager publishes a fully built manager to
   * other threads.
   */
  public volatile FragmentComponentManager componentManagerInstance;

  public final Object componentLock = new Object();

  /**
   * Set by the first inject call, so attaching again or through both onAttach overloads injects
   * only once.
   */
  public boolean injected = false;

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // On first attach the wrapper is null and the check passes; on a re-attach the wrapper's
    // activity must be the same instance, or this throws.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Views inflated through this inflater get a context wrapping this fragment, so they can reach
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // After detach super.getContext() is null, so this returns null unless the fix flag is
    // disabled.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Calls super.getContext(), not getContext(), because the override calls back into this
      // method and would recurse.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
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
    if (componentManagerInstance == null) {
      // Double-checked locking: the lock is taken only while the manager is still null, and the
      // second check stops two threads from creating two managers.
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injection, so a reentrant call does nothing; the cast fails unless
      // this instance is a ForYouCollectionLayerFragment.
      injected = true;
      ((ForYouCollectionComponent) generatedComponent()).injectForYouCollectionLayerFragment((ForYouCollectionLayerFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
