/*
 * Data binding for a ranking layout with no variables. The constructor maps the layout's tagged
 * views into six slots and passes them to StoreRankingBindingBase. The dirty flag only records
 * whether a rebind is pending. sViewsWithIds assigns slots 1 to 5 to the child views by id.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minolio.feature.abcmm.presentation.unit.ranking.StoreRankingView;

public class StoreRankingBinding extends StoreRankingBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1, then invalidateAll sets it to 1 and executeBindings clears it to 0; every
     * access is synchronized on this.
     */
    public long mDirtyFlags = -1L;

    public StoreRankingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public StoreRankingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 1, 2, 4, 3, 5, following the base constructor's parameter
        // order rather than slot numbers.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (View) bindings[4], (StoreRankingView) bindings[3], (View) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag after mapping; setRootTag then ties this binding to root,
        // and invalidateAll queues the first rebind.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tvIndex, 1);
        sViewsWithIds.put(ViewIds.tvLink, 2);
        sViewsWithIds.put(ViewIds.vRanking, 3);
        sViewsWithIds.put(ViewIds.vBottomBar, 4);
        sViewsWithIds.put(ViewIds.vRightSpace, 5);
    }
}
