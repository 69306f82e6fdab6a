/*
 * Holds the card layer's view model for the layout and tracks in bit flags whether a rebind is
 * due. setVm and invalidateAll set flags and request a rebind, executeBindings clears them, and
 * hasPendingBindings reports whether any are set.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minolio.feature.product.detail.presentation.common.info.card.layer.CardMoreViewModel;

/**
 * Data binding of R.layout.pd_fragment_card_layer, the card benefits layer (CardMoreLayerFragment).
 * The layout binds one variable, vm; the fragment finds its title bar, back button and list by id.
 */
public class PdFragmentCardLayerBinding extends ViewDataBinding {

    @NonNull
    private final FrameLayout mboundView0;

    @Bindable
    @Nullable
    protected CardMoreViewModel mVm;

    /**
     * Starts with every bit set, so bindings count as pending until the first execution.
     */
    private long mDirtyFlags = -1L;

    public PdFragmentCardLayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout into a single slot; slot 0 is the root frame.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private PdFragmentCardLayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's layout tag once it has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public CardMoreViewModel getVm() {
        return mVm;
    }

    public void setVm(@Nullable CardMoreViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            // Bit 0x1 marks the view model as changed; OR keeps any flag that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind; assigning it drops any other pending bits.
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
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        if (BR.vm == variableId) {
            setVm((CardMoreViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout binds no expressions, so executing only clears the dirty flags.
            mDirtyFlags = 0L;
        }
    }
}
