/*
 * Binds one filter model to the row's check box through the data binding dirty-flag cycle.
 * setModel, or setVariable with BR.model, stores the model, sets the single dirty bit and requests
 * a rebind. executeBindings later takes and clears the flags under the lock and writes the model's
 * name and checked state into the check box. The constructor calls invalidateAll, so the first
 * pass runs even if no model is ever set. The binding adapter is only stored: setting it marks
 * nothing dirty and never changes the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of R.layout.list_item_filter_lnb_child_layout, one child filter of the search LNB
 * (LnbFilterChildView): a check box showing the filter's name and checked state. bindingAdapter
 * is the adapter that shows the list the filter belongs to; the layout binds no expression to it.
 */
public class ChildItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout mboundView0;

    @NonNull
    public final CheckBox checkboxItem;

    @Nullable
    private FilterItemModel model;

    @Nullable
    private AdapterDependencyHolder.AdapterDependency<AdapterItem> bindingAdapter;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the one bit this
     * layout uses.
     */
    private long mDirtyFlags = -1L;

    public ChildItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the count of bound views: bindings[0] is the root frame and bindings[1] the check
        // box.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ChildItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.checkboxItem = (CheckBox) bindings[1];
        this.mboundView0.setTag(null);
        this.checkboxItem.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    public void setModel(@Nullable FilterItemModel model) {
        this.model = model;
        synchronized (this) {
            // Taken under the same lock executeBindings reads with, so a model set while a pass
            // runs marks the row again.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public FilterItemModel getModel() {
        return model;
    }

    public void setBindingAdapter(@Nullable AdapterDependencyHolder.AdapterDependency<AdapterItem> bindingAdapter) {
        this.bindingAdapter = bindingAdapter;
    }

    @Nullable
    public AdapterDependencyHolder.AdapterDependency<AdapterItem> getBindingAdapter() {
        return bindingAdapter;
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.model == variableId) {
            setModel((FilterItemModel) variable);
            return true;
        }
        if (BR.bindingAdapter == variableId) {
            setBindingAdapter((AdapterDependencyHolder.AdapterDependency<AdapterItem>) variable);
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared in one lock, so a set arriving after this point schedules a new
            // pass instead of being lost.
            mDirtyFlags = 0L;
        }
        FilterItemModel model = this.model;
        if ((dirtyFlags & 0x1L) != 0L) {
            // The check box shows the filter's name and whether it is chosen.
            checkboxItem.setText(model != null ? model.getName() : null);
            // With no model the text is null and the box is unchecked, as after setModel(null).
            checkboxItem.setChecked(model != null && model.getChecked());
        }
    }
}
