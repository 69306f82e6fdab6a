/*
 * Adds dependency injection to VariableTemplateFragment on top of
 * AbstractVariableTemplateFragment. A FragmentComponentManager is built lazily and supplies the
 * component. The first onAttach uses it to inject the fragment, and later attaches skip injection.
 * getContext and onGetLayoutInflater hand out context wrappers made from that manager, so views
 * inflated for the fragment get a context tied to it. The wrapper is created once per instance,
 * which is why a second attach to a different activity is rejected.
 */
package com.minolio.base.presentation.variabletemplate;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.minolio.base.presentation.variabletemplate.cmm.AbstractVariableTemplateFragment;

import unnamed.FragmentComponent;
import unnamed.GeneratedComponentOwner;
import unnamed.RecyclerAdapter;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VariableTemplateFragment extends AbstractVariableTemplateFragment implements GeneratedComponentOwner {
   /**
    * Built on the first attach by initContextWrapper and reused afterwards; null before that.
    */
   public ContextWrapper contextWrapper;
   /**
    * Read together with the wrapper; when false, getContext returns null while the base context is
    * gone instead of returning the kept wrapper.
    */
   public boolean fragmentGetContextFixDisabled;
   /**
    * volatile so the unlocked null check in componentManager sees a fully published manager.
    */
   public volatile FragmentComponentManager cachedComponentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked locking: the outer check skips the lock once the manager exists, and the
      // inner check stops two racing threads from each creating one.
      if (this.cachedComponentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            if (this.cachedComponentManager == null) {
               this.cachedComponentManager = this.createComponentManager();
            }
         }
      }

      return this.cachedComponentManager;
   }

   /**
    * Called only from componentManager, at most once per instance, so overriding it changes which
    * manager the whole fragment uses.
    */
   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Example: a detached fragment (base context null) with the fix enabled (flag false) gets
      // null; with the flag true it still gets the kept wrapper.
      if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass factory is passed in as the default for DefaultViewModelFactories to work
      // with.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @MainThread
   @CallSuper
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameContext;
      // An existing wrapper must resolve to the activity now attaching; a first attach (wrapper
      // still null) always passes.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      // Fails here rather than keeping a wrapper and injected state bound to the previous
      // activity.
      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.injectFragment();
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      this.injectFragment();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through this inflater get the component-aware wrapper as their context
      // instead of the plain activity context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void initContextWrapper() {
      // Later attaches keep the first wrapper and flag because of this guard, which is what the
      // activity check in onAttach(Activity) relies on.
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public void injectFragment() {
      if (!this.injected) {
         // The flag is set before injecting, so any later onAttach call skips injection.
         this.injected = true;
         ((FragmentComponent)this.generatedComponent()).injectVariableTemplateFragment((VariableTemplateFragment) UnsafeCasts.unsafeCast(this));
      }

   }

   /**
    * Subclasses supply the adapter.
    */
   @Override
   public abstract RecyclerAdapter getAdapter();
}
