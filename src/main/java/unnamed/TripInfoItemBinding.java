/*
 * Data binding for a trip info item row, driven by a MapperUiData value and an
 * OnViewClickListener. Setters record changes as bits in mDirtyFlags and request a rebind.
 * executeBindings then takes those bits, reads the data, and sets the main and sub texts and the
 * visibility of the arrow and of both sub-text views. A click on the root view passes the view and
 * the current data to the listener. Flag 0x1 marks a callback change, 0x2 a data change and 0x4 a
 * full refresh.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TripInfoItemBinding extends ItemBindingBase implements ClickCallback.ClickCallbackListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback12;
    /**
     * The initial -1 is replaced by 0x4 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public TripInfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are mapped, and the second constructor reads indexes 0 to 8 from them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public TripInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], (androidx.constraintlayout.widget.Group) bindings[3], (android.widget.ImageView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (android.view.View) bindings[6]);
        // Tags are cleared after mapping so the layout tags used to locate these views do not stay
        // on them.
        this.gSub2.setTag(null);
        this.ivArr.setTag(null);
        androidx.constraintlayout.widget.ConstraintLayout constraintlayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0 = constraintlayout;
        constraintlayout.setTag(null);
        this.tvMain.setTag(null);
        this.tvSub1.setTag(null);
        this.tvSub2.setTag(null);
        this.setRootTag(root);
        // listeners
        this.mCallback12 = new ClickCallback(this, 1);
        // Sets flag 0x4 and requests a rebind, so the first executeBindings fills every view and
        // attaches the root click listener.
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.vArrow, 6);
        sViewsWithIds.put(ViewIds.clExpand, 7);
        sViewsWithIds.put(ViewIds.tvWon2, 8);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // Listener and data are read at click time, so the latest setCallback and setData values
        // apply. A null listener ignores the click, but null data is passed through as is.
        OnViewClickListener listener = this.mCallback;
        MapperUiData dataItem = this.mData;
        // data binding null check
        if (listener != null) {
            listener.onClick(callbackArg_0, dataItem);
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        // Flags are copied and cleared under the lock, so a setter that runs while binding
        // continues sets fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stringMainTxt = null;
        android.text.Spanned dataSubTxt2 = null;
        android.text.Spanned dataSubTxt1 = null;
        int ivArrVisibility = 0;
        String stringLink = null;
        String stringSubTxt2 = null;
        String stringSubTxt1 = null;
        boolean booleanIvArrEmptyLink = false;
        boolean booleanGSub2EmptyStringSubTxt2 = false;
        boolean booleanTvSub1EmptyStringSubTxt1 = false;
        int gSub2VisibleGone = 0;
        int tvSub1VisibleGone = 0;
        MapperUiData data = this.mData;

        // Runs on a data change (0x2) or a full refresh (0x4); a callback-only change (0x1) skips
        // it, because these views depend only on data.
        if ((dirtyFlags & 0x6L) != 0) {
            // With null data, every value stays null. The texts are then cleared, and because the
            // emptiness checks yield false for null, all three views end up visible.
            if (data != null) {
                // read data.getMainTxt()
                stringMainTxt = data.getMainTxt();
                // read data.getSubTxt2()
                dataSubTxt2 = data.getSubTxt2();
                // read data.getSubTxt1()
                dataSubTxt1 = data.getSubTxt1();
                // read data.getLink()
                stringLink = data.getLink();
            }


            // read (data.getSubTxt2() != null ? data.getSubTxt2().toString() : null)
            stringSubTxt2 = (dataSubTxt2 != null ? dataSubTxt2.toString() : null);
            // read (data.getSubTxt1() != null ? data.getSubTxt1().toString() : null)
            stringSubTxt1 = (dataSubTxt1 != null ? dataSubTxt1.toString() : null);


            // read data.getLink().isEmpty()
            booleanIvArrEmptyLink = (stringLink != null) ? stringLink.isEmpty() : false;
            if ((dirtyFlags & 0x6L) != 0) {
                if (booleanIvArrEmptyLink) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read (data.getSubTxt2().toString()).isEmpty()
            booleanGSub2EmptyStringSubTxt2 = (stringSubTxt2 != null) ? stringSubTxt2.isEmpty() : false;
            if ((dirtyFlags & 0x6L) != 0) {
                if (booleanGSub2EmptyStringSubTxt2) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // read (data.getSubTxt1().toString()).isEmpty()
            booleanTvSub1EmptyStringSubTxt1 = (stringSubTxt1 != null) ? stringSubTxt1.isEmpty() : false;
            if ((dirtyFlags & 0x6L) != 0) {
                if (booleanTvSub1EmptyStringSubTxt1) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // Only an empty string hides a view; null counts as non-empty. For example, link ""
            // hides the arrow, while a null link leaves it VISIBLE.
            ivArrVisibility = ((booleanIvArrEmptyLink) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            gSub2VisibleGone = ((booleanGSub2EmptyStringSubTxt2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            tvSub1VisibleGone = ((booleanTvSub1EmptyStringSubTxt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.gSub2.setVisibility(gSub2VisibleGone);
            this.ivArr.setVisibility(ivArrVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMain, stringMainTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSub1, dataSubTxt1);
            this.tvSub1.setVisibility(tvSub1VisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSub2, dataSubTxt2);
        }
        // The root listener is set only on a full refresh. setCallback does not need this step,
        // because the click handler reads mCallback at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback12);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a bare callback change, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void setCallback(@Nullable OnViewClickListener Callback) {
        this.mCallback = Callback;
        synchronized (this) {
            // Bit 0x1 is tested by no branch in executeBindings; the new listener takes effect
            // because clicks read mCallback directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable MapperUiData Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an unknown variable id. A value of the wrong type for a known id
        // throws ClassCastException.
        boolean variableSet = true;
        if (BR.callback == variableId) {
            setCallback((OnViewClickListener) variable);
        } else if (BR.data == variableId) {
            setData((MapperUiData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
