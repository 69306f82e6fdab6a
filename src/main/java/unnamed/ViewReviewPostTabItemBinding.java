/*
 * Data binding of a layout with two root views, the tvPostName and tvReward texts, used as the
 * PostTabViewBinding of a post tab. mapBindings walks every root into two slots, and the second
 * constructor hands them to the parent as typed TextViews, with viewArr[0] as the binding's root.
 * No variables or expressions exist, so the dirty-flag cycle only sets and clears one bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewReviewPostTabItemBinding extends PostTabViewBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // tvPostName is the tagged first root (slot 0); tvReward, the second root, is found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvReward, 1);
    }

    public ViewReviewPostTabItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View[] viewArr) {
        // 2 slots: tvPostName in slot 0 and tvReward in slot 1.
        this(dataBindingComponent, viewArr, mapBindings(dataBindingComponent, viewArr, 2, sIncludes, sViewsWithIds));
    }

    public ViewReviewPostTabItemBinding(DataBindingComponent dataBindingComponent, View[] viewArr, Object[] objArr) {
        super(dataBindingComponent, viewArr[0], 0, (TextView) objArr[0], (TextView) objArr[1]);
        // -1 marks all bits dirty until invalidateAll below narrows it to bit 1.
        this.mDirtyFlags = -1;
        this.tvPostName.setTag(null);
        // Tags every root with this binding, not just the first, so it can be found from either
        // view.
        setRootTag(viewArr);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // The layout declares no variables; PostTabView sets the texts itself.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids belong to this layout.
        return false;
    }
}
