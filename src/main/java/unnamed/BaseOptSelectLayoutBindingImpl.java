/*
 * Binds the option select layer layout to its view fields: the static table maps each view id to a
 * slot in the array that mapBindings fills from the layout, and the private constructor casts
 * those slots to the field types. setVm stores the BaseOptSelectLayout, marks it dirty and asks
 * for a rebind. executeBindings then sets nothing on the views and only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.feature.product.detail.presentation.optionbar.common.view.BaseOptSelectLayout;
import com.tool.edittext.SsgEditText;

/**
 * Data binding of layout layout_common_opt_select (the class DataBinderMapperImpl builds for its tag), the concrete side of BaseOptSelectLayoutBinding.
 */
public class BaseOptSelectLayoutBindingImpl extends BaseOptSelectLayoutBinding {

    /**
     * Null, because no included layout here has a binding of its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 holds the root; the views with ids follow in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vTouchDetector, 1);
        sViewsWithIds.put(R.id.rootLayout, 2);
        sViewsWithIds.put(R.id.layoutOptLayer, 3);
        sViewsWithIds.put(R.id.etSearch, 4);
        sViewsWithIds.put(R.id.ivClear, 5);
        sViewsWithIds.put(R.id.cbSoldout, 6);
        sViewsWithIds.put(R.id.rvOption, 7);
    }

    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Bit 0x1 marks vm as changed and 0x2 marks a full invalidation; starting at -1 sets every bit
     * until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public BaseOptSelectLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus the seven views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BaseOptSelectLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[6]
                , (SsgEditText) bindings[4]
                , (ImageView) bindings[5]
                , (RelativeLayout) bindings[3]
                , (ConstraintLayout) bindings[2]
                , (RecyclerView) bindings[7]
                , (View) bindings[1]);
        // The root's own tag is cleared and the root is tagged with this binding, so
        // ViewDataBinding can find the binding from the view.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags takes this object's lock.
        synchronized (this) {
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
        boolean variableSet = true;
        // Any other variable id returns false, reporting that this layout does not declare it.
        if (BR.vm == variableId) {
            setVm((BaseOptSelectLayout) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable BaseOptSelectLayout vm) {
        this.vm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the @Bindable vm property before the rebind is requested.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
