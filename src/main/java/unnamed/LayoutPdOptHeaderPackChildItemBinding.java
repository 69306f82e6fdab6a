/*
 * Binds the pack child item row for data binding. The constructor maps the inflated tree into the
 * root plus ten id'd views (check box, count text, up and down controls, name, divider) and hands
 * them to PdOptHeaderPackChildItemBinding. Variables item and vm come in through setVariable or
 * their setters, which store the value, set a dirty bit and request a rebind; executeBindings only
 * resets the bits. mDirtyFlags, guarded by the instance lock, uses 0x1 for item, 0x2 for vm and
 * 0x4 for invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.packitem.ProdOptHeaderPackChildItem;

/**
 * Data binding of layout layout_pd_opt_header_pack_child_item (the class DataBinderMapperImpl builds for its tag), the concrete side of PdOptHeaderPackChildItemBinding.
 */
public class LayoutPdOptHeaderPackChildItemBinding extends PdOptHeaderPackChildItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 holds the root; the views with ids follow in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check, 1);
        sViewsWithIds.put(R.id.count, 2);
        sViewsWithIds.put(R.id.down, 3);
        sViewsWithIds.put(R.id.ivDown, 4);
        sViewsWithIds.put(R.id.ivUp, 5);
        sViewsWithIds.put(R.id.layoutCountControl, 6);
        sViewsWithIds.put(R.id.layoutCountControlBox, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.up, 9);
        sViewsWithIds.put(R.id.vDivider, 10);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * All bits are set at first, so hasPendingBindings is true from creation; the constructor then
     * narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public LayoutPdOptHeaderPackChildItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 and indices 1 to 10 from sViewsWithIds; each index must
        // match the cast order in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LayoutPdOptHeaderPackChildItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, in line with onFieldChange, which watches
        // none.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[1]
                , (TextView) bindings[2]
                , (FrameLayout) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[8]
                , (FrameLayout) bindings[9]
                , (View) bindings[10]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Invalidating last means the first rebind is requested only after all views and the root
        // tag are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit counts, e.g. 0x2 after setVm alone.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // A value of another type fails this cast with ClassCastException before anything is
            // stored.
            setItem((ProdStockOptionItem) variable);
        }
        else if (BR.vm == variableId) {
            setVm((ProdOptHeaderPackChildItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ProdStockOptionItem item) {
        // Stored in the parent's field before the dirty bit is set, so an owner view reading item
        // sees the new value even before the rebind runs.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable ProdOptHeaderPackChildItem vm) {
        this.vm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        // Only schedules; several setter calls before the rebind accumulate bits, e.g. 0x1 | 0x2 =
        // 0x3.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Uses the same lock as the setters, so the reset cannot interleave with a setter's OR of
        // a dirty bit.
        synchronized (this) {
            // The layout binds no expressions (the variables are read by the owner views through the getters), so executing only clears the dirty flags.
            mDirtyFlags = 0L;
        }
    }
}
