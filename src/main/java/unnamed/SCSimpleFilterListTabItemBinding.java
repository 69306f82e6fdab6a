package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minolio.feature.category.presentation.unit.simplefilterlist.tab.item.SCSimpleFilterListTabItemHolder;

/**
 * Data binding of R.layout.s_c_simple_filter_list_tab_item, one tab of the simple filter list: the
 * filter name and the arrow shown when the tab has children. The layout binds one variable,
 * holder, the SCSimpleFilterListTabItemHolder that shows it.
 */
public class SCSimpleFilterListTabItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 holds the root (clRoot); the views with ids follow in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textName, 1);
        sViewsWithIds.put(R.id.textArrow, 2);
    }

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final TextView textName;

    @NonNull
    public final ImageView textArrow;

    @Bindable
    @Nullable
    protected SCSimpleFilterListTabItemHolder mHolder;

    private long mDirtyFlags = -1L;

    public SCSimpleFilterListTabItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SCSimpleFilterListTabItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clRoot = (ConstraintLayout) bindings[0];
        this.textName = (TextView) bindings[1];
        this.textArrow = (ImageView) bindings[2];
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Binds a view inflated from R.layout.s_c_simple_filter_list_tab_item.
     */
    @NonNull
    public static SCSimpleFilterListTabItemBinding bind(@NonNull View view) {
        return new SCSimpleFilterListTabItemBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Nullable
    public SCSimpleFilterListTabItemHolder getHolder() {
        return mHolder;
    }

    public void setHolder(@Nullable SCSimpleFilterListTabItemHolder holder) {
        this.mHolder = holder;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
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
        // BR has no id for holder, so it is set only through setHolder.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout binds no expressions (the holder fills the views itself), so executing
            // only clears the dirty flags.
            mDirtyFlags = 0L;
        }
    }
}
