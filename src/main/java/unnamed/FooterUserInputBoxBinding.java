/*
 * Ties the input box layout to its two variables, vm and item, and tracks pending work in a bit
 * mask. Setting either variable marks its bit and asks for a rebind. executeBindings then clears
 * the whole mask, since no view takes an expression. Access to the mask is guarded by the
 * binding's own lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minolio.base.presentation.common.keyboard.SsgEditText;
import com.minolio.feature.product.detail.data.entity.detail.base.PDItemOrdOptnList;
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.footer.ProdOptFooterUserInputBox;

/**
 * Data binding of R.layout.layout_pd_opt_footer_user_input_box_prod, the product option footer's user input box: the input with its clear button and the bottom spaces for product and deal screens. The layout binds vm (the owning ProdOptFooterUserInputBox) and item (the option it collects input for). UserInputOptionBox keeps layout_pd_opt_footer_user_input_box with its own binding.
 */
public class FooterUserInputBoxBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout includes no other layouts.
        sIncludes = null;
        // Slot 0 holds the root; the views with ids follow in layout order.
        sViewsWithIds = new SparseIntArray();
        // Each number is the view's slot in the array that mapBindings fills. Slot 0 is the root,
        // so ids take slots 1 to 5.
        sViewsWithIds.put(R.id.layoutKeyboardArea, 1);
        sViewsWithIds.put(R.id.edtInput, 2);
        sViewsWithIds.put(R.id.ivClear, 3);
        sViewsWithIds.put(R.id.spaceBottomProd, 4);
        sViewsWithIds.put(R.id.spaceBottomDeal, 5);
    }

    @NonNull
    private final FrameLayout mboundView0;

    @NonNull
    public final LinearLayout layoutKeyboardArea;

    @NonNull
    public final SsgEditText edtInput;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final Space spaceBottomProd;

    @NonNull
    public final Space spaceBottomDeal;

    @Bindable
    @Nullable
    protected ProdOptFooterUserInputBox mVm;

    @Bindable
    @Nullable
    protected PDItemOrdOptnList mItem;

    /**
     * The mask starts with every bit set, then the constructor's invalidateAll replaces it with
     * 0x4. The bits are 0x1 for vm, 0x2 for item and 0x4 for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public FooterUserInputBoxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 must be one more than the highest slot, 5. A smaller count would leave
        // the last views unmapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FooterUserInputBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means the binding observes no fields, which is why onFieldChange never asks for a
        // rebind.
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.layoutKeyboardArea = (LinearLayout) bindings[1];
        this.edtInput = (SsgEditText) bindings[2];
        this.ivClear = (ImageView) bindings[3];
        this.spaceBottomProd = (Space) bindings[4];
        this.spaceBottomDeal = (Space) bindings[5];
        // The root's tag is cleared, and setRootTag then marks the root with this binding so the
        // binding can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public ProdOptFooterUserInputBox getVm() {
        return mVm;
    }

    public void setVm(@Nullable ProdOptFooterUserInputBox vm) {
        // The field is stored before its bit is set and before any listener is notified, so
        // anything reacting to the change reads the new value.
        this.mVm = vm;
        synchronized (this) {
            // Bits only accumulate until the next execution. For example, setVm and then setItem
            // on a clean binding leave the mask at 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Nullable
    public PDItemOrdOptnList getItem() {
        return mItem;
    }

    public void setItem(@Nullable PDItemOrdOptnList item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is overwritten, not ORed, because a full rebind covers the vm and item bits
            // too.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This returns true from construction until executeBindings clears the mask.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A variable of the wrong type throws at the cast. Any other id returns false, telling the
        // caller this layout has no such variable.
        if (BR.vm == variableId) {
            setVm((ProdOptFooterUserInputBox) variable);
            return true;
        }
        if (BR.item == variableId) {
            setItem((PDItemOrdOptnList) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change can mark this binding dirty.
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
