/*
 * Data-binding class for a product unit layout that maps fifteen view slots and hands them to
 * ProdUnitBindingBase. The public constructor calls mapBindings with viewIdsToIndex to collect the
 * views into an array. The array constructor then casts each slot to its base-class field, tags
 * the root and marks everything dirty. No variables or observable fields are bound, so
 * executeBindings only clears dirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minolio.feature.product.unit.view.cart.CartButton;
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;
import com.minolio.feature.product.unit.view.gift.GiftButton;
import com.minolio.feature.product.unit.view.like.LikeButton;
import com.minolio.feature.product.unit.view.media.ProdUnitSmMediaView;

public class ProdUnitSmBinding extends ProdUnitBindingBase {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each child view ID to its slot in the bindings array. Slot 0 is left for the root,
     * which is why numbering starts at 1 and mapBindings is asked for 15 slots.
     */
    @Nullable
    public static final SparseIntArray viewIdsToIndex;

    static {
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(ViewIds.pvRepMedia, 1);
        viewIdsToIndex.put(ViewIds.tvTitle, 2);
        viewIdsToIndex.put(ViewIds.tvDesc, 3);
        viewIdsToIndex.put(ViewIds.sMiddle, 4);
        viewIdsToIndex.put(ViewIds.tvStrikeOutPrice, 5);
        viewIdsToIndex.put(ViewIds.tvDcRate, 6);
        viewIdsToIndex.put(ViewIds.tvDisplayPrice, 7);
        viewIdsToIndex.put(ViewIds.tvSuffixTxt, 8);
        viewIdsToIndex.put(ViewIds.vDivider, 9);
        viewIdsToIndex.put(ViewIds.btnCart, 10);
        viewIdsToIndex.put(ViewIds.btnGift, 11);
        viewIdsToIndex.put(ViewIds.brBtn, 12);
        viewIdsToIndex.put(ViewIds.btnLike, 13);
        viewIdsToIndex.put(ViewIds.rvBottomMark, 14);
    }

    // views
    @NonNull
    public final ConstraintLayout root;
    /**
     * Starts with all bits set so a fresh binding reports pending bindings. invalidateAll sets it
     * to 1 and executeBindings sets it to 0.
     */
    public long dirtyFlags = -1L;

    public ProdUnitSmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one more than the highest index in viewIdsToIndex (14). An index added beyond that
        // would not fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIdsToIndex));
    }

    @Override
    public void executeBindings() {
        // Locks on the binding so a concurrent hasPendingBindings or invalidateAll sees a
        // consistent flag.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock before requestRebind, so the scheduled pass sees pending work.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any variable ID, so every variable is reported as accepted and none is
        // stored.
        return true;
    }

    public ProdUnitSmBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The 0 is the count of local observable fields. Each argument casts one slot, so the
        // order must follow the base constructor's parameters and the indices must follow
        // viewIdsToIndex; for example, slot 12 is brBtn, the Barrier.
        super(bindingComponent, root, 0
                , (Barrier) bindings[12]
                , (CartButton) bindings[10]
                , (GiftButton) bindings[11]
                , (LikeButton) bindings[13]
                , (ProdUnitSmMediaView) bindings[1]
                , (ProdUnitBottomBenefitView) bindings[14]
                , (Space) bindings[4]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[2]
                , (View) bindings[9]
        );
        this.root = (ConstraintLayout) bindings[0];
        // Clears any tag on the root before setRootTag stores this binding on it.
        this.root.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass for the newly built binding.
        invalidateAll();
    }
}
