/*
 * Data binding for a layout with two variables, item and vm, and no binding expressions, so its
 * work is bookkeeping of dirty flags. Each setter ORs its own bit into mDirtyFlags (0x1 for item,
 * 0x2 for vm), notifies observers of the property and asks for a rebind; invalidateAll sets 0x4
 * and executeBindings clears all bits. Example: after construction the flags are 0x4; setItem and
 * then setVm before the rebind runs give 0x7, and the rebind sets them back to 0.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.ProdOptHeaderCmptTitleBox;

/**
 * Data binding of R.layout.layout_pd_opt_header_cmpt_title_box, the option header's title box with the site name of the item. The layout binds vm (the owning ProdOptHeaderCmptTitleBox) and item (the option action it was built for).
 */
public class HeaderCmptTitleBoxBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 holds the root; the views with ids follow in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.cmptTitleSiteName, 2);
    }

    @NonNull
    private final FrameLayout mboundView0;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView cmptTitleSiteName;

    @Bindable
    @Nullable
    protected ProductOptionAction mItem;

    @Bindable
    @Nullable
    protected ProdOptHeaderCmptTitleBox mVm;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public HeaderCmptTitleBoxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root, and 1 and 2 for the two ids listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HeaderCmptTitleBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable fields are watched, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.rootLayout = (LinearLayout) bindings[1];
        this.cmptTitleSiteName = (TextView) bindings[2];
        // The root's layout tag, already read by mapBindings, is cleared, and setRootTag then
        // records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public ProductOptionAction getItem() {
        return mItem;
    }

    public void setItem(@Nullable ProductOptionAction item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Nullable
    public ProdOptHeaderCmptTitleBox getVm() {
        return mVm;
    }

    public void setVm(@Nullable ProdOptHeaderCmptTitleBox vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: one bit stands for everything being stale.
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
        // Returns false for any id other than item and vm, telling the caller this layout has no
        // such variable.
        if (BR.item == variableId) {
            setItem((ProductOptionAction) variable);
            return true;
        }
        if (BR.vm == variableId) {
            setVm((ProdOptHeaderCmptTitleBox) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout binds no expressions (the owner view fills the views itself), so
            // executing only clears the dirty flags.
            mDirtyFlags = 0L;
        }
    }
}
