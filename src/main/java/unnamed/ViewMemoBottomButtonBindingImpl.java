/*
 * Wraps an inflated view_memo_bottom_button tree in a data binding whose fields point at its
 * views, with nothing bound to them. The public constructor has mapBindings walk the tree once. It
 * puts the root in slot 0 and each view with an id in the slot sViewsWithIds gives it. The private
 * constructor then hands those slots to the parent class as typed views. The layout has no
 * variables or expressions, so invalidateAll, hasPendingBindings and executeBindings only set and
 * clear one dirty bit.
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

import com.tool.appbar.view.AppBarViewAchvBar;
import com.tool.appbar.view.AppBarViewBack;
import com.tool.appbar.view.AppBarViewTop;

/**
 * Data binding of layout view_memo_bottom_button (the class DataBinderMapperImpl builds for its tag), the concrete side of ViewMemoBottomButtonBinding.
 */
public class ViewMemoBottomButtonBindingImpl extends ViewMemoBottomButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No include in this layout is itself a data-binding layout, so mapBindings gets no
        // include table.
        sIncludes = null;
        // Slot 0 holds the root; the views with ids follow in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clBottomBtn, 1);
        sViewsWithIds.put(R.id.clRoot, 2);
        sViewsWithIds.put(R.id.ivPlus, 3);
        sViewsWithIds.put(R.id.ivSearch, 4);
        // layoutFloating includes common_view_appbar_floating_container, a plain view-binding
        // layout, so it is found by id and bound with AppBarFloatingBinding.bind.
        sViewsWithIds.put(R.id.layoutFloating, 5);
        sViewsWithIds.put(R.id.tvCount, 6);
        sViewsWithIds.put(R.id.tvName, 7);
        sViewsWithIds.put(R.id.vAchvBar, 8);
        sViewsWithIds.put(R.id.viewBackBtn, 9);
        sViewsWithIds.put(R.id.viewTopBtn, 10);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * -1 sets every bit dirty until the constructor's invalidateAll narrows it to the single bit
     * this layout uses.
     */
    private long mDirtyFlags = -1L;

    public ViewMemoBottomButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root in slot 0 plus the ten mapped ids in slots 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ViewMemoBottomButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (bindings[5] != null) ? AppBarFloatingBinding.bind((View) bindings[5]) : null
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (AppBarViewAchvBar) bindings[8]
                , (AppBarViewBack) bindings[9]
                , (AppBarViewTop) bindings[10]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the layout tag that mapBindings read, before setRootTag stores this binding on
        // the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind; with no expressions, the rebind only
        // resets the flag.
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
        // No observable fields are registered, so no change can ask for a rebind.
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
