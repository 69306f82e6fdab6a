/*
 * Data binding for a layout with a ScrollView root holding a LinearLayout; it binds no variables,
 * so a rebind only clears its single dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PackItemContainerBinding extends PdOptHeaderPackItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final ScrollView scrollView;

    static {
        includes = null;
        // Maps the pack_item_container id to slot 1, so mapBindings fills slot 0 with the root and
        // slot 1 with that LinearLayout, matching the casts in the second constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.pack_item_container, 1);
    }

    public PackItemContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    public PackItemContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1]);
        // All bits are set until invalidateAll below narrows the value to bit 1.
        mDirtyFlags = -1L;
        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }

        // Schedules executeBindings, which resets the flag to 0 so hasPendingBindings becomes
        // false.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true for every id and value while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

}
