/*
 * Maps the eight views of the second-depth option bar buttons into its own public fields and a
 * private root. setVm stores the PDOptBarBtnDepth2Layout in mVm, sets bit 0, notifies BR.vm and
 * requests a rebind; getVm returns it, and invalidateAll sets bit 1. executeBindings writes
 * nothing to the views, so the flags serve only hasPendingBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.PDOptBarBtnDepth2Layout;

/**
 * Data binding of R.layout.layout_pd_opt_bar_btn_depth2, the option bar's second-depth buttons
 * (cart, buy, gift). The layout binds one variable, vm, the PDOptBarBtnDepth2Layout that owns it.
 */
public class LayoutPdOptBarBtnDepth2Binding extends ViewDataBinding {

    /**
     * No included layouts in this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 holds the root; the views with ids follow in layout order.
        sViewsWithIds = new SparseIntArray();
        // Each number is the index cast in the private constructor, e.g. btnGiftDepth2's 3 is the
        // RelativeLayout.
        sViewsWithIds.put(R.id.btnBuyDepth2, 1);
        sViewsWithIds.put(R.id.btnCartDepth2, 2);
        sViewsWithIds.put(R.id.btnGiftDepth2, 3);
        sViewsWithIds.put(R.id.ivSsgPay, 4);
        sViewsWithIds.put(R.id.layoutBuy, 5);
        sViewsWithIds.put(R.id.tvBuyTitle, 6);
        sViewsWithIds.put(R.id.tvGiftTitle, 7);
    }

    /**
     * The root (slot 0); it has no id, so it is not exposed.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    public final FrameLayout btnBuyDepth2;

    @NonNull
    public final FrameLayout btnCartDepth2;

    @NonNull
    public final RelativeLayout btnGiftDepth2;

    @NonNull
    public final ImageView ivSsgPay;

    @NonNull
    public final LinearLayout layoutBuy;

    @NonNull
    public final TextView tvBuyTitle;

    @NonNull
    public final TextView tvGiftTitle;

    @Bindable
    @Nullable
    protected PDOptBarBtnDepth2Layout mVm;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutPdOptBarBtnDepth2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutPdOptBarBtnDepth2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so no field change starts a pass.
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.btnBuyDepth2 = (FrameLayout) bindings[1];
        this.btnCartDepth2 = (FrameLayout) bindings[2];
        this.btnGiftDepth2 = (RelativeLayout) bindings[3];
        this.ivSsgPay = (ImageView) bindings[4];
        this.layoutBuy = (LinearLayout) bindings[5];
        this.tvBuyTitle = (TextView) bindings[6];
        this.tvGiftTitle = (TextView) bindings[7];
        // Removes the layout tag mapBindings matched; setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public PDOptBarBtnDepth2Layout getVm() {
        return mVm;
    }

    public void setVm(@Nullable PDOptBarBtnDepth2Layout vm) {
        this.mVm = vm;
        synchronized (this) {
            // Bit 0 only marks a pass pending; executeBindings reads no bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1, separate from vm's bit 0, so the pass after construction is pending even with
            // no vm set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setVm or invalidateAll until the next executeBindings.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only vm is known here; any other id returns false.
        if (BR.vm == variableId) {
            setVm((PDOptBarBtnDepth2Layout) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing here asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout binds no expressions (the owner view sets the buttons itself), so
            // executing only clears the dirty flags.
            mDirtyFlags = 0L;
        }
    }
}
