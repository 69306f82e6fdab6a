/*
 * Connects layout admin_search_module_test_fragment to the data-binding runtime: a
 * ConstraintLayout root with a button, four text fields, two GlobalSpinner views, a back image and
 * a title frame. The constructor maps the nine views that have ids into slots, hands them in slot
 * order to the parent binding's constructor, tags the root and marks it dirty. With no variables
 * or expressions, binding work comes down to setting and clearing the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tool.spinner.GlobalSpinner;

/**
 * Data binding of layout admin_search_module_test_fragment (the class DataBinderMapperImpl builds for its tag), the concrete side of AdminSearchModuleTestFragmentBinding.
 */
public class AdminSearchModuleTestFragmentBindingImpl extends AdminSearchModuleTestFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 holds the root; the views with ids follow in layout order.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the casts in the constructor, so changing one mapping
        // means changing the matching cast.
        sViewsWithIds.put(R.id.cbSearch, 1);
        sViewsWithIds.put(R.id.edtOption01, 2);
        sViewsWithIds.put(R.id.edtOption02, 3);
        sViewsWithIds.put(R.id.edtOption03, 4);
        sViewsWithIds.put(R.id.edtOption04, 5);
        sViewsWithIds.put(R.id.gsModuleType, 6);
        sViewsWithIds.put(R.id.gsStoreType, 7);
        sViewsWithIds.put(R.id.ivBack, 8);
        sViewsWithIds.put(R.id.layoutTitle, 9);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public AdminSearchModuleTestFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 for the root plus the nine ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AdminSearchModuleTestFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout; a mismatch throws
        // ClassCastException here.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (EditText) bindings[5]
                , (GlobalSpinner) bindings[6]
                , (GlobalSpinner) bindings[7]
                , (ImageView) bindings[8]
                , (FrameLayout) bindings[9]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag; requestRebind then schedules executeBindings, which resets
            // it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, since mDirtyFlags starts as -1.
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
