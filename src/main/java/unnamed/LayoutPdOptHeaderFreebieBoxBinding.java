/*
 * Binds the freebie-box header layout for data binding. The constructor maps the inflated tree
 * once into the root and the two id'd views and passes them to FreebieBoxBinding. The item and vm
 * variables arrive through setVariable or their setters: each stores the value, sets its dirty bit
 * and asks for a rebind. executeBindings then clears the bits. mDirtyFlags is the shared state,
 * guarded by the object's lock, with 0x1 for item, 0x2 for vm and 0x4 for a full invalidation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minolio.feature.product.detail.data.entity.detail.base.PDFreebieItem;
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.ProdOptHeaderFreebieBox;

/**
 * Data binding of layout layout_pd_opt_header_freebie_box (the class DataBinderMapperImpl builds for its tag), the concrete side of FreebieBoxBinding.
 */
public class LayoutPdOptHeaderFreebieBoxBinding extends FreebieBoxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 holds the root; the views with ids follow in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frebieItemName, 1);
        sViewsWithIds.put(R.id.rootLayout, 2);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public LayoutPdOptHeaderFreebieBoxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 for the root, and 1 and 2 for the ids listed in sViewsWithIds; the
        // casts in the private constructor read the same indices.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutPdOptHeaderFreebieBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (FrameLayout) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Drops the tag the inflater left on the root now that the view is mapped, before
        // setRootTag ties the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a full invalidation replaces the item and vm bits, e.g.
            // flags 0x3 become 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids leave the binding untouched and return false, so callers learn the variable
        // does not belong to this layout.
        if (BR.item == variableId) {
            setItem((PDFreebieItem) variable);
        }
        else if (BR.vm == variableId) {
            setVm((ProdOptHeaderFreebieBox) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable PDFreebieItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Only schedules a rebind; setting item and then vm before it runs leaves flags 0x3 for
        // the next executeBindings.
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable ProdOptHeaderFreebieBox vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout binds no expressions (the variables are read by the owner views through the getters), so executing only clears the dirty flags.
            mDirtyFlags = 0L;
        }
    }
}
