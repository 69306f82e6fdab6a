/*
 * Data binding implementation for an option bar layout that has no bound variables. The
 * constructor maps the layout's 17 views into an array, passes them to OptionBarBinding as typed
 * views and nested bindings, then marks the binding dirty. The synchronized dirty-flag field is
 * the only state: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears
 * it without updating any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class OptionBarBindingImpl extends OptionBarBinding {

    @Nullable
    public static final IncludedLayouts sIncludes =
            null;
    /**
     * Maps view IDs to slots 2 through 16 of the bindings array; slots 0 and 1 are not in this map
     * and are read below as the RelativeLayout and ConstraintLayout arguments.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so every bit is set, until the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.layout_floating, 2);
        sViewsWithIds.put(ViewIds.layout_close_btn, 3);
        sViewsWithIds.put(ViewIds.layout_depth2_search, 4);
        sViewsWithIds.put(ViewIds.layout_depth2_sum, 5);
        sViewsWithIds.put(ViewIds.v_touch_detector, 6);
        sViewsWithIds.put(ViewIds.btn_depth1, 7);
        sViewsWithIds.put(ViewIds.space_margin, 8);
        sViewsWithIds.put(ViewIds.vAchvBar, 9);
        sViewsWithIds.put(ViewIds.btn_depth2, 10);
        sViewsWithIds.put(ViewIds.sv_opt_contents, 11);
        sViewsWithIds.put(ViewIds.layout_opt_contents, 12);
        sViewsWithIds.put(ViewIds.layout_opt_header, 13);
        sViewsWithIds.put(ViewIds.rv_opt_selected, 14);
        sViewsWithIds.put(ViewIds.layout_opt_footer, 15);
        sViewsWithIds.put(ViewIds.layout_keyboard_area, 16);
    }

    public OptionBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, one slot for each index from 0 to 16 read by the
        // next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public OptionBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 5 hold included layouts, so each is wrapped with its own binding's bind, or
        // passed as null when absent; the 0 is the count of locally observed fields, none here.
        super(bindingComponent, root, 0
            , (com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new.DealOptBarBtnDepth1Layout) bindings[7]
            , (com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.PDOptBarBtnDepth2Layout) bindings[10]
            , (bindings[3] != null) ? CloseButtonBinding.bind((android.view.View) bindings[3]) : null
            , (bindings[4] != null) ? Depth2SearchBinding.bind((android.view.View) bindings[4]) : null
            , (bindings[5] != null) ? SumBarBinding.bind((android.view.View) bindings[5]) : null
            , (bindings[2] != null) ? AppBarFloatingBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.view.View) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (com.tool.appbar.view.AppBarViewAchvBar) bindings[9]
            , (android.view.View) bindings[6]
            );
        // Tags on the two layout views are cleared after mapping, and setRootTag then ties the
        // root to this binding.
        this.layoutOptnLayer.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag this binding uses; plain assignment also discards the
                // all-ones value set at construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts and ignores every variable, reporting true for any ID.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; with no expressions to evaluate, the views keep whatever
            // state inflation gave them.
            mDirtyFlags = 0;
        }
    }
}
