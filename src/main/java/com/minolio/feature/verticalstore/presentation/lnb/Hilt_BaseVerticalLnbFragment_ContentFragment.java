/*
 * Adds injection and a component-aware context to the ContentFragment base class. On attach,
 * initContextWrapper runs first, then injectOnce casts the component from componentManager to
 * ContentFragmentInjector, so that component must implement that interface, and injects this
 * instance as BaseVerticalLnbFragment.ContentFragment. getContext and onGetLayoutInflater serve
 * the wrapper made on attach.
 */
package com.minolio.feature.verticalstore.presentation.lnb;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melvetix.fragment.AbstractGlobalFragment;

import unnamed.GeneratedComponentOwner;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BaseVerticalLnbFragment_ContentFragment extends AbstractGlobalFragment implements GeneratedComponentOwner {
   public ContextWrapper contextWrapper;
   public boolean contextFixDisabled;
   /**
    * Volatile so the unlocked check in componentManager observes a completely constructed manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   /**
    * Guarded by a null check, so the first wrapper and its fix flag persist for the fragment's
    * lifetime.
    */
   private void initContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Null comes back while the platform context is null and the fix is on, including before any
      // attach, since the flag starts false; otherwise the wrapper is returned, built on demand.
      if (super.getContext() == null && !this.contextFixDisabled) {
         return null;
      }
      initContextWrapper();
      return this.contextWrapper;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void injectOnce() {
      if (!this.injected) {
         // Set ahead of the injection call so neither a repeated onAttach nor a reentrant call
         // injects twice.
         this.injected = true;
         ((ContentFragmentInjector) generatedComponent()).injectBaseVerticalLnbFragment_ContentFragment((BaseVerticalLnbFragment.ContentFragment) UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      initContextWrapper();
      injectOnce();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // The cloned inflater uses a wrapper linked to this fragment, so inflated views get a
      // context tied to it.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked locking keeps later calls lock-free and ensures only one manager is ever
      // assigned.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper currentWrapper = this.contextWrapper;
      boolean attachedToSameActivity = false;
      // Accepts the first attach (wrapper still null) or a reattach to the same activity;
      // attaching a kept instance to a new activity, say B after A, fails the check below.
      if (currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity) {
         attachedToSameActivity = true;
      }
      Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContextWrapper();
      injectOnce();
   }
}
