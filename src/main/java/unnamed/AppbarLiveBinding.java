/*
 * Data-binding class for a live app-bar layout: it casts the mapped views into the superclass
 * fields, creates two click callbacks with source ids 1 and 2, and tracks pending work in a bit
 * set of dirty flags. Setting the appbar sets bit 0x1 and requests a rebind, while invalidateAll
 * sets 0x2, and executeBindings attaches the click listeners only when 0x2 is pending. Clicks come
 * back through _internalCallbackOnClick, which forwards them to whatever appbar is current at that
 * moment.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.appbar.view.AppBarViewLive;

public class AppbarLiveBinding extends ViewAppbarLiveBinding implements ClickCallback.ClickCallbackListener {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each entry maps a view id to its slot in the bindings array; the slots match the casts in
    // the second constructor, e.g. slot 5 becomes the TextView and slot 4 a Space.
    sViewsWithIds.put(ViewIds.vBottomCover, 3);
    sViewsWithIds.put(ViewIds.sLiveAnchor, 4);
    sViewsWithIds.put(ViewIds.lc_badge, 5);
    sViewsWithIds.put(ViewIds.sBadgeAnchor, 6);
  }

  public long mDirtyFlags = -1L;

  @Nullable
  public final View.OnClickListener mCallback1;

  @Nullable
  public final View.OnClickListener mCallback2;

  public AppbarLiveBinding(@Nullable DataBindingComponent component, @NonNull View[] views) {
    // 7 is the size of the bindings array, slots 0 to 6, covering the three tagged views plus the
    // four ids registered above.
    this(component, views, ViewDataBinding.mapBindings(component, views, 7, sIncludes, sViewsWithIds));
  }

  public AppbarLiveBinding(DataBindingComponent component, View[] views, Object[] bindings) {
    super(component, views[0], 0, (ConstraintLayout) bindings[0],
        (SimpleDraweeView) bindings[1],
        (TextView) bindings[5], (Space) bindings[6], (Space) bindings[4],
        (AppCompatTextView) bindings[2], (View) bindings[3]);
    btnSsgLive.setTag(null);
    floatingLive.setTag(null);
    tvLive.setTag(null);
    setRootTag(views);
    // listeners
    mCallback1 = new ClickCallback(this, 1);
    mCallback2 = new ClickCallback(this, 2);
    // invalidateAll sets 0x2, so the first executeBindings attaches both click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This replaces any pending bits rather than adding to them; executeBindings acts only on
      // 0x2.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero flag, 0x1 or 0x2, reports pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the appbar variable is accepted; any other id returns false so the caller knows nothing
    // was set.
    if (BR.appbar == variableId) {
      setAppbar((AppBarViewLive) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAppbar(@Nullable AppBarViewLive appbar) {
    this.appbar = appbar;
    synchronized (this) {
      // OR keeps an earlier 0x2 bit pending, so a later setAppbar cannot cancel the listener
      // setup.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.appbar);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a change made while binding runs sets fresh
    // bits for the next pass instead of being wiped.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      floatingLive.setOnClickListener(mCallback1);
      tvLive.setOnClickListener(mCallback2);
    }
  }

  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    AppBarViewLive appbar = this.appbar;

    // sourceId is the id passed to ClickCallback: 1 is the floatingLive listener and 2 the tvLive
    // one. Both call onSsgLiveOnClicked, and a null appbar turns the click into a no-op.
    switch (sourceId) {
      case 1: {
        if (appbar != null) {
          appbar.onSsgLiveOnClicked(callbackArg_0);
        }
        break;
      }
      case 2: {
        if (appbar != null) {
          appbar.onSsgLiveOnClicked(callbackArg_0);
        }
        break;
      }
    }
  }
}
