/*
 * Data binding implementation for a user-input option box: the vm supplies the hint text for
 * etInput given the item, and tapping ivClear calls vm.clearQuery. Setters record which inputs
 * changed in mDirtyFlags and request a rebind; executeBindings later reads and clears the flags
 * under the lock and updates only the views those flags affect.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserInputOptionBoxBindingImpl extends OptionFooterUserInputBinding implements ClickCallback.ClickCallbackListener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 3 in the bindings array is reserved for the keyboard area view, which no binding
        // expression touches.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.layout_keyboard_area, 3);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public UserInputOptionBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 root layout, 1 etInput, 2 ivClear, 3 keyboard area; the
        // second constructor casts these and passes them to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public UserInputOptionBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tool.edittext.SsgEditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the view tags used during mapping.
        this.etInput.setTag(null);
        this.ivClear.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // Runs after mCallback1, created with source id 1, exists, so the first executeBindings
        // can attach it to ivClear.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 marks a full rebind, the only case that attaches the clear-button
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false, so callers can tell the variable does not belong to
        // this layout.
        if (BR.vm == variableId) {
            setVm((com.minolio.feature.product.detail.presentation.optionbar.common.view.input.UserInputOptionBox) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.minolio.feature.product.detail.data.entity.detail.base.PDItemOrdOptnList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.minolio.feature.product.detail.presentation.optionbar.common.view.input.UserInputOptionBox Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // vm sets bit 0x1 and item sets 0x2; either one triggers a hint refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.minolio.feature.product.detail.data.entity.detail.base.PDItemOrdOptnList Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock, so changes made during binding set fresh
            // flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.minolio.feature.product.detail.presentation.optionbar.common.view.input.UserInputOptionBox Vm = mVm;
        com.minolio.feature.product.detail.data.entity.detail.base.PDItemOrdOptnList Item = mItem;
        java.lang.String vmGetHintValueTextViewItem = null;

        // Mask 0x7 covers vm, item and the full-rebind bit; with vm null, for example before setVm
        // is called, the hint becomes null.
        if ((dirtyFlags & 0x7L) != 0) {

                // read vm.getHintValueTextView(item)
                vmGetHintValueTextViewItem = (((Vm != null) ? Vm.getHintValueTextView(Item) : null));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.etInput.setHint(vmGetHintValueTextViewItem);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivClear.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.minolio.feature.product.detail.presentation.optionbar.common.view.input.UserInputOptionBox vm = this.mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // A tap with no vm set does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.clearQuery();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
