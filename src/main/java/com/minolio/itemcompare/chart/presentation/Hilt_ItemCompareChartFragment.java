/*
 * Provides a view-binding fragment base class, whose BindingView is forwarded to
 * AbstractGlobalCustomFragment, with injection and a wrapped context. Attaching runs
 * initContextWrapper, then injectOnce, which casts the component obtained through componentManager
 * to ItemCompareChartComponent and injects this instance as an ItemCompareChartFragment. The
 * wrapper created then is what getContext returns and what the layout inflater is cloned with.
 */
package com.minolio.itemcompare.chart.presentation;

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

import unnamed.GeneratedComponentOwner;
import unnamed.ItemCompareChartComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ItemCompareChartFragment<BindingView extends ViewBinding> extends AbstractGlobalCustomFragment<BindingView> implements GeneratedComponentOwner {
   public ContextWrapper contextWrapper;
   public boolean contextFixDisabled;
   /**
    * Volatile because componentManager tests it without holding the lock.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   /**
    * Creates the wrapper and reads the fix flag on the first call only; repeats are no-ops.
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
      // With a null platform context and the fix enabled, as before the first attach when the flag
      // is still false, the result is null; otherwise the wrapper is built if absent and returned.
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
         // Flagged before injecting, because both onAttach overloads can run for one attach and
         // must not inject twice.
         this.injected = true;
         ((ItemCompareChartComponent) generatedComponent()).injectItemCompareChartFragment((ItemCompareChartFragment) UnsafeCasts.unsafeCast(this));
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
      // Clones the inflater around a fragment-linked wrapper so views inflated here get a context
      // tied to this fragment.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // The unlocked check avoids synchronizing after creation; the locked recheck stops two
      // threads from creating separate managers.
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
      // Holds on first attach or when the wrapper already belongs to this activity; a retained
      // fragment reattached to another activity, such as B after A, fails the state check below.
      if (currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity) {
         attachedToSameActivity = true;
      }
      Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContextWrapper();
      injectOnce();
   }
}
