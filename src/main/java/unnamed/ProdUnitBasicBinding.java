/*
 * Data binding for a product unit layout that has no bound variables. It maps 14 views of the
 * inflated tree into the superclass fields and keeps only a word of dirty flags. invalidateAll
 * marks the binding dirty and requests a rebind, executeBindings just clears the flags, and
 * hasPendingBindings reports whether any flag is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ProdUnitBasicBinding extends ProdUnitSsgContentsItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the array that mapBindings fills. Slot 0 is left for
        // the root, so these 13 IDs take slots 1 to 13, which is why 14 is passed as the array
        // size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.pvRepMedia, 1);
        sViewsWithIds.put(ViewIds.btnCart, 2);
        sViewsWithIds.put(ViewIds.btnGift, 3);
        sViewsWithIds.put(ViewIds.brBtn, 4);
        sViewsWithIds.put(ViewIds.btnLike, 5);
        sViewsWithIds.put(ViewIds.tvTitle, 6);
        sViewsWithIds.put(ViewIds.sMiddle, 7);
        sViewsWithIds.put(ViewIds.tvDcRate, 8);
        sViewsWithIds.put(ViewIds.tvDisplayPrice, 9);
        sViewsWithIds.put(ViewIds.tvSuffixTxt, 10);
        sViewsWithIds.put(ViewIds.tvStrikeOutPrice, 11);
        sViewsWithIds.put(ViewIds.pvDeliveryAndMallInfo, 12);
        sViewsWithIds.put(ViewIds.rvBottomMark, 13);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ProdUnitBasicBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ProdUnitBasicBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index here must match the slot set in the static block. For example, btnCart was
        // put at 2, so bindings[2] is cast to CartButton. Changing one side without the other
        // passes the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (com.minolio.feature.product.unit.view.cart.CartButton) bindings[2]
            , (com.minolio.feature.product.unit.view.gift.GiftButton) bindings[3]
            , (com.minolio.feature.product.unit.view.like.LikeButton) bindings[5]
            , (com.minolio.feature.product.unit.view.component.ProdUnitDeliveryAndMallView) bindings[12]
            , (com.minolio.feature.product.unit.view.media.ProdUnitSsgMediaView) bindings[1]
            , (com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView) bindings[13]
            , (android.widget.Space) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, replacing the all-ones start value of mDirtyFlags. Any non-zero
                // value makes hasPendingBindings return true until executeBindings runs.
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
        // With no variables to bind, every id gets true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind pass, because no expressions are bound.
            // Afterwards hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
