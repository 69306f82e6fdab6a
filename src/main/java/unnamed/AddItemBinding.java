/*
 * Data-binding class for a layout with a title, a delete label and an add row made of a container,
 * an edit text and an add button. The constructor collects the views into a six-slot array keyed
 * by the id table. It passes slots 1 to 5 to the base class and keeps slot 0 as rootLayout. No
 * binding variables are declared, so each rebind only clears the pending flag that invalidateAll
 * sets.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tool.edittext.SsgEditText;

public class AddItemBinding extends AddItemBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts as all bits set so that hasPendingBindings is true before the first invalidateAll; 0
     * means nothing is pending.
     */
    public long pendingFlags = -1L;

    static {
        viewIdMap.put(ViewIds.tvTitle, 1);
        viewIdMap.put(ViewIds.tvDelete, 2);
        viewIdMap.put(ViewIds.clAdd, 3);
        viewIdMap.put(ViewIds.etAdd, 4);
        viewIdMap.put(ViewIds.tvAddBtn, 5);
    }

    public AddItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                includedLayouts,
                        viewIdMap));
    }

    public AddItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[3]
                , (SsgEditText) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root's own tag is cleared first, and setRootTag then ties the root view to this
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking keeps pendingFlags consistent between invalidateAll, hasPendingBindings and
        // executeBindings if they run on different threads.
        synchronized(this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // With no variables or observed fields, there is nothing to push into the views; clearing
        // the flag is the whole rebind.
        synchronized(this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
