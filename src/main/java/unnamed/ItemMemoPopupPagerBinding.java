/*
 * Wraps one pager page as a data binding with no bound expressions. mapBindings walks the view
 * tree once, placing the root in slot 0 and each view listed in sViewsWithIds in the slot given
 * there. The constructor then casts those three slots into the public fields. The dirty flag is
 * the binding's only state: invalidateAll sets it and schedules a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is still set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of R.layout.item_memo_popup_pager, one page of the memo popup's pager: a title
 * over an image. The layout binds no variables.
 */
public class ItemMemoPopupPagerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 holds the root; the two views with ids follow in layout order.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the constructor: slot 1 is read as a TextView
        // and slot 2 as an ImageView.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.iv, 2);
    }

    @NonNull
    public final FrameLayout clRoot;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView iv;

    private long dirtyFlags;

    public ItemMemoPopupPagerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 3 is the slot count: the root plus the two views with ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemMemoPopupPagerBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The trailing 0 means the binding observes no local fields.
        super(component, root, 0);
        this.clRoot = (FrameLayout) bindings[0];
        this.tvTitle = (TextView) bindings[1];
        this.iv = (ImageView) bindings[2];
        // Starts with all bits set; the invalidateAll call below then narrows it to 1 and
        // schedules a rebind.
        this.dirtyFlags = -1L;
        this.clRoot.setTag(null);
        // The root's tag is cleared first, and then the root is tied to this binding so the
        // binding can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Binds a view inflated from R.layout.item_memo_popup_pager.
     */
    @NonNull
    public static ItemMemoPopupPagerBinding bind(@NonNull View view) {
        // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
        return new ItemMemoPopupPagerBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    protected void executeBindings() {
        // Every access to dirtyFlags holds this object's lock, so a rebind and an invalidation
        // cannot interleave on the flag.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }
}
