/*
 * Maps the thirteen views of the calendar option bar layout into the base class's constructor and
 * a private root field, then keeps only the dirty-flag bookkeeping for the vm variable. setVm
 * stores the CalendarSelectLayer in the base class's vm field, sets bit 0, notifies BR.vm and
 * requests a rebind; invalidateAll sets bit 1. executeBindings clears the mask without touching
 * any view, so hasPendingBindings is the only reader of the flags.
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

import com.minolio.feature.product.detail.presentation.optionbar.common.view.calendar.CalendarView;
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.layer.CalendarSelectLayer;

/**
 * Data binding of layout layout_option_bar_calendar (the class DataBinderMapperImpl builds for its tag), the concrete side of CalendarOptionBarBinding.
 */
public class LayoutOptionBarCalendarBinding extends CalendarOptionBarBinding {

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
        // Each number is the index whose cast is passed to super, e.g. btnSelect's 2 is the
        // FrameLayout argument and viewCalendar's 12 the CalendarView.
        sViewsWithIds.put(R.id.btnCloseCalendar, 1);
        sViewsWithIds.put(R.id.btnSelect, 2);
        sViewsWithIds.put(R.id.layoutCalendar, 3);
        sViewsWithIds.put(R.id.layoutOptLayer, 4);
        sViewsWithIds.put(R.id.layoutOptionPrice, 5);
        sViewsWithIds.put(R.id.layoutTitle, 6);
        sViewsWithIds.put(R.id.rootLayout, 7);
        sViewsWithIds.put(R.id.shadowOptnLayer, 8);
        sViewsWithIds.put(R.id.tvBuyTitle, 9);
        sViewsWithIds.put(R.id.tvOptionPrice, 10);
        sViewsWithIds.put(R.id.vTouchDetector, 11);
        sViewsWithIds.put(R.id.viewCalendar, 12);
    }

    /**
     * The root (slot 0); it has no id, so it is kept here rather than in the base class.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public LayoutOptionBarCalendarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LayoutOptionBarCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields; the arguments follow slots 1 to 12 in order, so reordering
        // sViewsWithIds means reordering these casts.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (FrameLayout) bindings[2]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[4]
                , (LinearLayout) bindings[5]
                , (FrameLayout) bindings[6]
                , (ConstraintLayout) bindings[7]
                , (ImageView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (View) bindings[11]
                , (CalendarView) bindings[12]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the layout tag mapBindings matched; setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is separate from vm's bit 0; since executeBindings ignores bits, both only
            // make hasPendingBindings true until the next pass.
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
            setVm((CalendarSelectLayer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable CalendarSelectLayer vm) {
        // vm is the field declared in CalendarOptionBarBinding, which the getter there returns.
        this.vm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing here asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout binds no expressions (the variables are read by the owner views through the getters), so executing only clears the dirty flags.
            mDirtyFlags = 0L;
        }
    }
}
