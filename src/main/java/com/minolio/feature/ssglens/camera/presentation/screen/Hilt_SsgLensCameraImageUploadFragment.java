/*
 * Gives a view-binding fragment base class dependency injection and a component-aware context,
 * passing BindingView through to AbstractGlobalCustomFragment. On attach, initContextWrapper runs
 * before injectOnce, which casts the component from componentManager to
 * SsgLensCameraImageUploadInjector and injects this instance as SsgLensCameraImageUploadFragment.
 * getContext and onGetLayoutInflater then hand out wrappers tied to this fragment.
 */
package com.minolio.feature.ssglens.camera.presentation.screen;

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

import unnamed.SsgLensCameraImageUploadInjector;
import unnamed.GeneratedComponentOwner;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SsgLensCameraImageUploadFragment<BindingView extends ViewBinding> extends AbstractGlobalCustomFragment<BindingView> implements GeneratedComponentOwner {
   public ContextWrapper contextWrapper;
   public boolean contextFixDisabled;
   /**
    * Volatile because componentManager reads it outside the lock; without it a thread could see a
    * manager that is not fully built.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   /**
    * The null check makes this idempotent: the first wrapper and the flag read alongside it stay
    * fixed for later attaches.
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
      // Returns null while the platform context is null and the fix is enabled (the default before
      // any attach, since the flag starts false); otherwise it returns the wrapper, building it if
      // needed.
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
         // Flipped before injecting, so a repeated or nested call returns at once and fields are
         // injected no more than once per instance.
         this.injected = true;
         ((SsgLensCameraImageUploadInjector) generatedComponent()).injectSsgLensCameraImageUploadFragment((SsgLensCameraImageUploadFragment) UnsafeCasts.unsafeCast(this));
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
      // Wraps the superclass inflater's context so views inflated here see a context linked to
      // this fragment.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // First check without the lock for speed; the second, inside the lock, keeps a racing thread
      // from replacing a manager another thread just made.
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
      // Passes when no wrapper exists yet or the wrapper's activity is this same activity; a
      // fragment kept across activities, such as A then B, fails and the state check below rejects
      // it.
      if (currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity) {
         attachedToSameActivity = true;
      }
      Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContextWrapper();
      injectOnce();
   }
}
