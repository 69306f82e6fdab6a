/*
 * Data binding for an option-select layer that holds a BaseOptSelectLayout view model and routes
 * two clicks to it. Construction maps twelve view slots, clears the binding tags, creates two
 * click callbacks and schedules a full rebind. Setters and invalidation set bits in mDirtyFlags
 * under the object's lock, and executeBindings takes and clears those bits. On a full rebind it
 * attaches the callbacks to the icon and the close layout. When a callback fires,
 * _internalCallbackOnClick uses its source id to call clearQuery or clickInitName on the current
 * view model, and ignores the click if the view model is null.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new.layer.BaseOptSelectLayout;
import com.tool.edittext.SsgEditText;

public class OptSelectBinding extends LayoutBaseOptSelectBinding implements ClickCallback.ClickCallbackListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding tag to slots 4 to 11 of the bindings array; slots 0 to 3
     * are filled from tagged views in the layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.clClose, 4);
        sViewsWithIds.put(ViewIds.selection_layout, 5);
        sViewsWithIds.put(ViewIds.lySearch, 6);
        sViewsWithIds.put(ViewIds.etSearch, 7);
        sViewsWithIds.put(ViewIds.selectbox_layout, 8);
        sViewsWithIds.put(ViewIds.init_name, 9);
        sViewsWithIds.put(ViewIds.rvOption, 10);
        sViewsWithIds.put(ViewIds.v_touch_detector, 11);
    }

    /**
     * Bit 0x1 means the view model changed, and bit 0x2 means a full rebind is needed; the
     * starting value of -1 sets every bit.
     */
    public long mDirtyFlags = -1L;

    public OptSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public OptSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 holds the close button root, which is wrapped in its own CloseButtonBinding, or
        // null if it is absent; the other slots are cast to the view types the base class expects.
        super(bindingComponent, root, 0, bindings[4] != null ? CloseButtonBinding.bind((View) bindings[4]) : null, (SsgEditText) bindings[7], (TextView) bindings[9], (ImageView) bindings[2], (FrameLayout) bindings[3], (ConstraintLayout) bindings[6], (RelativeLayout) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[10], (LinearLayout) bindings[8], (RelativeLayout) bindings[5], (View) bindings[11]);
        // Clears the tags that data binding used to find these views, so the views no longer carry
        // binding markers.
        this.ivIcon.setTag(null);
        this.layoutOptClose.setTag(null);
        this.rlLayer.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // The ids 1 and 2 given to the callbacks are the source ids that _internalCallbackOnClick
        // switches on.
        mCallback2 = new ClickCallback(this, 2);
        // Sets the flags to 0x2, so the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 bit is replaced by the full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (BindingBr.vm == variableId) {
            setVm((BaseOptSelectLayout) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable BaseOptSelectLayout vm) {
        this.mVm = vm;
        synchronized (this) {
            // Only marks the view model as changed; executeBindings does nothing for 0x1 alone,
            // because the click handlers read mVm each time they run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingBr.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no observable fields, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are read and reset together inside the lock, so a change made during binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // click listeners are bound only on a full rebind
        if ((dirtyFlags & 0x2) != 0) {
            this.ivIcon.setOnClickListener(mCallback1);
            this.layoutOptClose.setOnClickListener(mCallback2);
        }
    }
    // callback impls

    @Override public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        BaseOptSelectLayout vm = this.mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // Source 1 comes from ivIcon and clears the search query; source 2 comes from
        // layoutOptClose and calls clickInitName.
        switch(sourceId) {
            case 1: {

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.clearQuery();
                }
                break;
            }
            case 2: {

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.clickInitName();
                }
                break;
            }
        }
    }
    // Listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
}
