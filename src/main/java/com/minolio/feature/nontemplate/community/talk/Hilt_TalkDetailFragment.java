/*
 * Wires Hilt field injection into the grocery TalkDetailFragment, which this base extends from
 * AbstractGlobalFragment. Attaching through either onAttach overload builds a fragment-aware
 * ContextWrapper if none exists, then injects the subclass once via TalkDetailComponent. That
 * component is fetched from a FragmentComponentManager created lazily under a lock. getContext,
 * onGetLayoutInflater and the default ViewModel factory all hand out Hilt's wrapped versions.
 */
package com.minolio.feature.nontemplate.community.talk;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melvetix.fragment.AbstractGlobalFragment;
import com.minolio.feature.nontemplate.grocery.community.talk.TalkDetailFragment;

import unnamed.GeneratedComponentOwner;
import unnamed.TalkDetailComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TalkDetailFragment extends AbstractGlobalFragment implements GeneratedComponentOwner {
  /**
   * Built on first attach and kept after detach, so re-attaching to a different activity trips the
   * check in onAttach(Activity).
   */
  public ContextWrapper contextWrapper;

  /**
   * Decides whether getContext still returns the wrapper after detach; it is read only once, when
   * the wrapper is built.
   */
  public boolean fragmentGetContextFixDisabled;

  /**
   * Volatile so the lock-free first read in componentManager sees a complete manager or null.
   */
  public volatile FragmentComponentManager componentManagerInstance;

  public final Object componentLock = new Object();

  /**
   * Makes inject a one-time step even though both onAttach overloads call it.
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
    // Throws when the stored wrapper belongs to a different activity than the one being attached;
    // a null wrapper means first attach and passes.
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
    // Inflated views receive a context wrapping this fragment, so they can reach its injection
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // A detached fragment has no super context, so null is returned unless the fix flag is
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
      // super.getContext() is needed here because the overridden getContext calls this method.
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
      // Only the first caller that finds the manager null takes the lock; the inner check makes
      // sure exactly one manager is created.
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  public void inject() {
    // Marked injected before the call so a reentrant inject is skipped; the unsafe cast fails
    // unless this is a TalkDetailFragment.
    if (!injected) {
      injected = true;
      ((TalkDetailComponent) generatedComponent()).injectTalkDetailFragment((TalkDetailFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
