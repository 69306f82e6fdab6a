/*
 * Supplies a fragment base class with injection and a wrapped context. Attaching calls
 * initContextWrapper, then injectOnce, which takes the component from componentManager, casts it
 * to TemplateComponent and injects this instance as a TemplateFragment. The wrapper made on attach
 * is what getContext returns and what the cloned layout inflater carries.
 */
package com.minolio.feature.template.presentation;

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
import unnamed.TemplateComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TemplateFragment extends AbstractGlobalFragment implements GeneratedComponentOwner {
   public ContextWrapper contextWrapper;
   public boolean contextFixDisabled;
   /**
    * Volatile so the lock-free read in componentManager never sees a partly constructed manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   /**
    * Only the first call creates the wrapper and records the fix flag; later calls change nothing.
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
      // Before attach the platform context is null and the flag is false, so the result is null;
      // when the fix is disabled, the wrapper path runs even with a null platform context.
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
         // Marked before calling the component, so the second onAttach overload that runs during
         // the same attach skips injection.
         this.injected = true;
         ((TemplateComponent) generatedComponent()).injectTemplateFragment((TemplateFragment) UnsafeCasts.unsafeCast(this));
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
      // Cloning with a fragment-linked wrapper gives views inflated here a context tied to this
      // fragment.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // The outer check avoids locking after creation; the inner check under the lock keeps two
      // threads from each building a manager.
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
      // True on first attach (no wrapper) or when the wrapper's activity matches; reattaching to a
      // different activity, say B after A, makes the check below fail.
      if (currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity) {
         attachedToSameActivity = true;
      }
      Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContextWrapper();
      injectOnce();
   }
}
