/*
 * Data-binding class for a wait-time overlay with seven mapped views: four are passed to the base
 * class and three are kept here. It binds no variables or observable fields, so its dirty-flag
 * cycle only marks and clears pending work without writing to any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public class WaitTimeOverlayBinding extends BaseWaitTimeOverlayBinding {

    @Nullable
    public static final IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = null;

    @NonNull
    public final TextView mboundView1;

    @NonNull
    public final TextView mboundView2;

    @NonNull
    public final TextView mboundView6;
    /**
     * Bit mask guarded by synchronized(this); a nonzero value means a rebind is pending. It starts
     * at -1 and is set to 1 by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

    public WaitTimeOverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings fills a 7-slot array by binding tag. INCLUDED_LAYOUTS and VIEWS_WITH_IDS are
        // null, so no included layouts or ID-only views are looked up.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 7, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    public WaitTimeOverlayBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0, (AppCompatImageView) bindings[0], (SimpleDraweeView) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
        // Clearing each tag removes the binding markers that mapBindings relied on.
        this.ivClose.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.sdProgress.setTag(null);
        this.tvCountTxt.setTag(null);
        this.tvWaitTimeTxt.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable ID as accepted without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
