/*
 * Wraps a Context so that asking it for the layout inflater yields an inflater bound to this
 * wrapper, and ties that cached state to a fragment's lifecycle. Either constructor registers
 * lifecycleObserver on the fragment. getSystemService then builds and caches the cloned inflater
 * on first use, while every other service name goes to the base context. On ON_DESTROY the
 * observer drops the fragment and both inflaters, so a later inflater request rebuilds them from
 * the base context.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * ContextWrapper to help bridge the gap between {@link Fragment} and {@link Context}.
 *
 * <p>Specifically:
 * <ol>
 *   <li>Replace the current context's LayoutInflater with one whose context is this context wrapper
 *   <li>Unset the cached LayoutInflater and the fragment when the fragment is destroyed
 * </ol>
 */
public final class FragmentContextWrapper extends ContextWrapper {
  public Fragment fragment;
  public LayoutInflater baseInflater;
  public LayoutInflater cloneInflater;

  public FragmentContextWrapper(Context context, Fragment fragment) {
    super(NullChecks.checkNotNull(context));
    this.fragment = NullChecks.checkNotNull(fragment);
    this.baseInflater = null;
    // lifecycleObserver is already set here because field initializers run before the constructor
    // body, even though it is declared lower down.
    this.fragment.getLifecycle().addObserver(lifecycleObserver);
  }

  public FragmentContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
    // The base context is the given inflater's context, and that inflater is kept for cloning
    // instead of fetching one later.
    super(NullChecks.checkNotNull(NullChecks.checkNotNull(baseInflater).getContext()));
    this.baseInflater = baseInflater;
    this.fragment = NullChecks.checkNotNull(fragment);
    this.fragment.getLifecycle().addObserver(lifecycleObserver);
  }

  @Override
  public Object getSystemService(String name) {
    if (LAYOUT_INFLATER_SERVICE.equals(name)) {
      if (cloneInflater == null) {
        if (baseInflater == null) {
          baseInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        }
        // Cloning into this wrapper makes views inflated through the result see the wrapper as
        // their context.
        cloneInflater = baseInflater.cloneInContext(this);
      }

      return cloneInflater;
    }
    return getBaseContext().getSystemService(name);
  }

  public final LifecycleEventObserver lifecycleObserver =
      new LifecycleEventObserver() {
        @SuppressWarnings("NullAway")
        @Override
        public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
          if (event == Lifecycle.Event.ON_DESTROY) {
            fragment = null;
            baseInflater = null;
            cloneInflater = null;
          }
        }
      };
}
