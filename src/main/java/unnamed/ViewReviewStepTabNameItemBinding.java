/*
 * Data binding over view_review_step_tab_name_item, holding the step icon, number area, name and
 * number of a review step tab, exposed as ReviewStepTabNameItemBinding. The public constructor
 * takes the layout's root views as an array and has mapBindings fill five slots from them. The
 * private one passes the four views with ids up as typed views and keeps the ConstraintLayout
 * root. With no variables or expressions, invalidateAll, hasPendingBindings and executeBindings
 * only set and clear one dirty bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Data binding of layout view_review_step_tab_name_item (the class DataBinderMapperImpl builds for its tag), the concrete side of ReviewStepTabNameItemBinding.
 */
public class ViewReviewStepTabNameItemBinding extends ReviewStepTabNameItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 holds the root; the views with ids follow in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivStepIcon, 1);
        sViewsWithIds.put(R.id.stepNumArea, 2);
        sViewsWithIds.put(R.id.tvStepName, 3);
        sViewsWithIds.put(R.id.tvStepNum, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * -1 keeps every bit dirty until the constructor's invalidateAll sets just bit 1.
     */
    private long mDirtyFlags = -1L;

    public ViewReviewStepTabNameItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // root[0] becomes the binding's root, so the array must hold at least one view; 5 is the
        // root plus the four ids in sViewsWithIds.
        this(bindingComponent, root[0], ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewReviewStepTabNameItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Drops the layout tag mapBindings read, before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change rebinds.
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
