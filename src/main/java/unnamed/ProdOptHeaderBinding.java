/*
 * Binds the option header's select box layout to fields and tracks when it needs a rebind. The
 * constructor maps the root and three views with ids into fields. The vm variable reaches the
 * binding through setVm or setVariable. Each setter, and invalidateAll, marks a bit in mDirtyFlags
 * and requests a rebind, and executeBindings clears the bits, so hasPendingBindings reports true
 * from construction until the first execution and again after each later change.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.ProdOptHeaderTextSelectBox;

/**
 * Data binding of R.layout.layout_pd_opt_header_text_select_box, the option header's text select box: the option name under a top space. The layout binds one variable, vm, the ProdOptHeaderTextSelectBox that owns it.
 */
public class ProdOptHeaderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 holds the root; the views with ids follow in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootView, 1);
        sViewsWithIds.put(R.id.spaceTop, 2);
        sViewsWithIds.put(R.id.name, 3);
    }

    @NonNull
    private final FrameLayout mboundView0;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Space spaceTop;

    @NonNull
    public final TextView name;

    @Bindable
    @Nullable
    protected ProdOptHeaderTextSelectBox mVm;

    /**
     * -1 sets every bit, so a new binding counts as pending even before invalidateAll narrows the
     * flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ProdOptHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root at slot 0 plus the three ids registered in the static
        // block. A null sIncludes means no included layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProdOptHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, which is why onFieldChange never has a field to
        // react to.
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.rootView = (LinearLayout) bindings[1];
        this.spaceTop = (Space) bindings[2];
        this.name = (TextView) bindings[3];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so every view field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Nullable
    public ProdOptHeaderTextSelectBox getVm() {
        return mVm;
    }

    public void setVm(@Nullable ProdOptHeaderTextSelectBox vm) {
        this.mVm = vm;
        synchronized (this) {
            // Bit 0x1 marks vm as changed. After an execution has cleared the flags, setVm leaves
            // them at 0x1, so hasPendingBindings is true until the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier vm bit is replaced by the invalidate-all bit
            // 0x2.
            mDirtyFlags = 0x2L;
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
        // Only BR.vm is accepted; any other id returns false, so the caller can tell this layout
        // has no such variable.
        if (BR.vm == variableId) {
            setVm((ProdOptHeaderTextSelectBox) variable);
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
