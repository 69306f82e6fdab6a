/*
 * Maps the fifteen views of the first-depth option bar buttons into PdOptBarBtnDepth1Binding's
 * constructor and keeps the root privately. setVm stores the PDOptBarBtnDepth1Layout in the base
 * class's vm field, sets bit 0 and requests a rebind; invalidateAll sets bit 1. Unlike the other
 * vm bindings, executeBindings does view work: it clears the mask without reading it and
 * reattaches the clip and alarm click listeners to the current vm on every pass.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.PDOptBarBtnDepth1Layout;
import com.minolio.feature.product.unit.view.like.LikeButton;

/**
 * Data binding of layout layout_pd_opt_bar_btn_depth1 (the class DataBinderMapperImpl builds for its tag), the concrete side of PdOptBarBtnDepth1Binding.
 */
public class LayoutPdOptBarBtnDepth1Binding extends PdOptBarBtnDepth1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 holds the root; the views with ids follow in layout order.
        sViewsWithIds = new SparseIntArray();
        // Each number is the index whose cast is passed to super, e.g. imageClip's 7 is the
        // LikeButton argument and tvGiftTitle's 14 the last TextView.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.btnAlarm, 2);
        sViewsWithIds.put(R.id.btnBuy, 3);
        sViewsWithIds.put(R.id.btnCart, 4);
        sViewsWithIds.put(R.id.btnClip, 5);
        sViewsWithIds.put(R.id.btnGift, 6);
        sViewsWithIds.put(R.id.imageClip, 7);
        sViewsWithIds.put(R.id.ivGift, 8);
        sViewsWithIds.put(R.id.ivSsgPay, 9);
        sViewsWithIds.put(R.id.layoutBuy, 10);
        sViewsWithIds.put(R.id.tvAlarmTitle, 11);
        sViewsWithIds.put(R.id.tvBuyTitle, 12);
        sViewsWithIds.put(R.id.tvCartTitle, 13);
        sViewsWithIds.put(R.id.tvGiftTitle, 14);
    }

    /**
     * The root (slot 0); it has no id, so it is kept here rather than in the base class.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public LayoutPdOptBarBtnDepth1Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the fourteen ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private LayoutPdOptBarBtnDepth1Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields; the casts follow slots 1 to 14 in order and must change with
        // sViewsWithIds.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (FrameLayout) bindings[2]
                , (FrameLayout) bindings[3]
                , (FrameLayout) bindings[4]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[6]
                , (LikeButton) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the layout tag mapBindings matched; setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 only makes a pass pending; executeBindings does the same work for any bit.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only vm is known here; any other id returns false.
        if (BR.vm == variableId) {
            setVm((PDOptBarBtnDepth1Layout) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable PDOptBarBtnDepth1Layout vm) {
        // vm is the field declared in PdOptBarBtnDepth1Binding.
        this.vm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so only setVm and invalidateAll start a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is cleared but never tested, so both listeners are set again on every pass
        // whichever bit was set.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // A final local so the lambdas keep the vm of this pass; a later setVm schedules another
        // pass that replaces them.
        final PDOptBarBtnDepth1Layout vm = this.vm;
        // With a null vm both listeners are removed; buy, cart and gift get no listener from this
        // binding.
        btnClip.setOnClickListener(vm == null ? null : v -> vm.clickClip());
        btnAlarm.setOnClickListener(vm == null ? null : v -> vm.clickApplyInStockAlarm());
    }
}
