/*
 * Data-binding implementation for a layout whose only bound view is tvBubble, with no variables
 * and no observable fields. mDirtyFlags records whether a rebind is pending: the constructor and
 * invalidateAll set it, and executeBindings clears it without touching any view. Every read and
 * write of the flag happens under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BubbleDataBinding extends PostTabBubbleViewBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;

    public BubbleDataBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View[] viewArr) {
        // mapBindings collects one tagged view (the count of 1) into the object array that the
        // other constructor reads; no included layouts or ID map are given.
        this(dataBindingComponent, viewArr, mapBindings(dataBindingComponent, viewArr, 1, sIncludes, sViewsWithIds));
    }

    public BubbleDataBinding(DataBindingComponent dataBindingComponent, View[] viewArr, Object[] objArr) {
        // objArr[0] is the TextView that mapBindings collected, and it becomes tvBubble.
        super(dataBindingComponent, viewArr[0], 0, (TextView) objArr[0]);
        // -1 has every bit set, so hasPendingBindings reports true until the first
        // executeBindings.
        this.mDirtyFlags = -1;
        this.tvBubble.setTag(null);
        setRootTag(viewArr);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit; requestRebind then schedules executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no field change ever triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true for any variable ID, although nothing is stored.
        return true;
    }
}
