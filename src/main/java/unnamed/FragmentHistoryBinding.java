package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.presentation.history.view.HistoryHeaderView;

/**
 * Data binding of the clRoot part of R.layout.fragment_history, the recently viewed history screen (HistoryFragment): the header with its edit and delete buttons over the history list. vm is the screen's view model; the layout binds no expression to it.
 */
public class FragmentHistoryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 holds the root; the views with ids follow in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vHeader, 1);
        sViewsWithIds.put(R.id.rvContent, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    public final HistoryHeaderView vHeader;

    @NonNull
    public final RecyclerView rvContent;

    @Nullable
    private ViewModel vm;

    private long mDirtyFlags = -1L;

    public FragmentHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.vHeader = (HistoryHeaderView) bindings[1];
        this.rvContent = (RecyclerView) bindings[2];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setVm(@Nullable ViewModel vm) {
        this.vm = vm;
    }

    @Nullable
    public ViewModel getVm() {
        return vm;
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
        // vm is the layout's only variable.
        if (BR.vm == variableId) {
            setVm((ViewModel) variable);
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
