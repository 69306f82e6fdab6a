package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.minolio.R;

/**
 * Data binding of fragment_global_layer_filter: the close arrow, the complete button and the
 * filter list. vm is the screen's view model; the layout binds no expression to it, so both
 * layer filter screens hand in their own view model.
 */
public class FragmentGlobalLayerFilterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the three views with ids take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivArrow, 1);
        sViewsWithIds.put(R.id.tvComplete, 2);
        sViewsWithIds.put(R.id.rvLayerFilter, 3);
    }

    @NonNull
    public final FrameLayout mboundView0;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final RecyclerView rvLayerFilter;

    @Nullable
    private ViewModel vm;

    private long mDirtyFlags = -1L;

    public FragmentGlobalLayerFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentGlobalLayerFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // No observed fields, so the local field count is 0.
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.ivArrow = (ImageView) bindings[1];
        this.tvComplete = (TextView) bindings[2];
        this.rvLayerFilter = (RecyclerView) bindings[3];
        // The root tag was needed only to locate the layout during mapBindings.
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

    @NonNull
    public static FragmentGlobalLayerFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_global_layer_filter, root, attachToRoot);
    }

    @NonNull
    public static FragmentGlobalLayerFilterBinding bind(@NonNull View view) {
        return (FragmentGlobalLayerFilterBinding) bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.fragment_global_layer_filter);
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
            return mDirtyFlags != 0;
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
            mDirtyFlags = 0;
        }
        // Nothing to bind: the screens fill the views and set their own listeners.
    }
}
