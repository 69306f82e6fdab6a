/*
 * Binds a layout with four id'd child views and no variables or observed fields. mapBindings fills
 * a five-slot view array, which the second constructor casts into the base class's fields.
 * dirtyFlags tracks whether a rebind is pending: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and both change it under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardItemBinding extends CardItemBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        // Maps view ids to slots 1 to 4 of the array that mapBindings fills; the constructor also
        // reads slot 0, hence the size 5 passed below.
        viewsWithIds.put(ViewIds.cl, 1);
        viewsWithIds.put(ViewIds.tv, 2);
        viewsWithIds.put(ViewIds.ivDelete, 3);
        viewsWithIds.put(ViewIds.vDivider, 4);
    }

    public CardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, viewsWithIds));
    }

    public CardItemBinding(
            DataBindingComponent component,
            View view,
            Object[] bindings) {
        // The 0 is the count of observed local fields, so onFieldChange has nothing to handle and
        // returns false.
        super(component, view, 0
                , (ConstraintLayout) bindings[1]
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (View) bindings[4]
        );
        // Starts with every bit set; invalidateAll below narrows it to 0x1 and requests the first
        // rebind.
        dirtyFlags = -1L;
        cvRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so binding just clears the flag, and hasPendingBindings
            // then returns false.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int field, Object variable, int localFieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
