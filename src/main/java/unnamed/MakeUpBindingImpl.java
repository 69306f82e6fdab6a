/*
 * Data binding for the makeup screen. It casts the mapped layout views into the base binding,
 * holds a view model and a makeup engine, and passes view-model LiveData values into views through
 * MakeUpBindingAdapters. Changes are kept as bits in mDirtyFlags: 0x1 through 0x10 for the five
 * LiveData fields, 0x20 for vm, 0x40 for engine and 0x80 for a full invalidation. Setters and
 * LiveData callbacks set bits and request a rebind. executeBindings takes and clears the bits
 * under the lock, then reads and binds only the values whose masks meet them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.selverel.mfemakeupkit.MFEMakeupEngine;
import com.minolio.feature.product.detail.presentation.selverel.makeup.viewmodel.SelverelMakeUpViewModel;

public class MakeUpBindingImpl extends FragmentSelverelMakeupBinding  {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is already true before the constructor's
     * invalidateAll narrows the flags to 0x80.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps layout view ids to slots 5 through 20 of the bindings array; slots 0 to 4 are not
        // listed here and are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.gEngine, 5);
        sViewsWithIds.put(ViewIds.gSave, 6);
        sViewsWithIds.put(ViewIds.ivCameraChange, 7);
        sViewsWithIds.put(ViewIds.ivAlbumAndCamera, 8);
        sViewsWithIds.put(ViewIds.ivCompare, 9);
        sViewsWithIds.put(ViewIds.tvCompare, 10);
        sViewsWithIds.put(ViewIds.tvDownload, 11);
        sViewsWithIds.put(ViewIds.ivDragBtn, 12);
        sViewsWithIds.put(ViewIds.vLine, 13);
        sViewsWithIds.put(ViewIds.ivCapture, 14);
        sViewsWithIds.put(ViewIds.ivClose, 15);
        sViewsWithIds.put(ViewIds.ivBack, 16);
        sViewsWithIds.put(ViewIds.ivPasteNm, 17);
        sViewsWithIds.put(ViewIds.vSave, 18);
        sViewsWithIds.put(ViewIds.icSave, 19);
        sViewsWithIds.put(ViewIds.tvSave, 20);
    }

  
    public MakeUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the length of the bindings array, slots 0 to 20, which the second constructor
        // indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public MakeUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData fields observed, matching localFieldIds 0 to 4 in
        // onFieldChange and in the updateLiveDataRegistration calls.
        super(bindingComponent, root, 5
                , (androidx.constraintlayout.widget.Group) bindings[5]
                , (androidx.constraintlayout.widget.Group) bindings[6]
                , (com.tool.component.IconComponent) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
                , (com.selverel.mfemakeupkit.widgets.MFESideBySideMakeupView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (View) bindings[13]
                , (View) bindings[18]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mfeMakeUp.setTag(null);
        this.rvMakeUpItems.setTag(null);
        this.rvOptionItems.setTag(null);
        this.vDragContainer.setTag(null);
        setRootTag(root);
       
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in every mask used by executeBindings, so the pass that follows
                // reads and binds all five values.
                mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that setters and field callbacks use, so a bit set on
            // another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that this layout has no such
        // variable.
        if (BindingBr.vm == variableId) {
            setVm((SelverelMakeUpViewModel) variable);
        }
        else if (BindingBr.engine == variableId) {
            setEngine((MFEMakeupEngine) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SelverelMakeUpViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 appears in all five masks, so a new view model re-reads and rebinds every
            // value.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingBr.vm);
        super.requestRebind();
    }
    @Override
    public void setEngine(@Nullable MFEMakeupEngine Engine) {
        this.mEngine = Engine;
        synchronized(this) {
            // 0x40 appears only in mask 0xe4, so a new engine reruns just the makeup-look read and
            // bindMakeUp.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingBr.engine);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 show container, 1
        // selected id, 2 makeup look, 3 item data, 4 makeup data; true means this binding must be
        // rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeShowContainer((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSelectedSplVenId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMakeUpLook((androidx.lifecycle.MutableLiveData<com.selverel.mfemakeupkit.effects.MFEMakeupLook>) object, fieldId);
            case 3 :
                return onChangeUiMakeItemData((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.minolio.feature.product.detail.presentation.selverel.cmm.data.UiItemData>>) object, fieldId);
            case 4 :
                return onChangeUiMakeUpData((androidx.lifecycle.MutableLiveData<java.util.ArrayList<unnamed.UiMakeUpData>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowContainer(androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowContainer, int fieldId) {
        // Only the _all field id marks the value dirty; any other id returns false and leaves the
        // flags untouched.
        if (fieldId == BindingBr._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedSplVenId(androidx.lifecycle.MutableLiveData<java.lang.String> vmSelectedSplVenId, int fieldId) {
        if (fieldId == BindingBr._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMakeUpLook(androidx.lifecycle.MutableLiveData<com.selverel.mfemakeupkit.effects.MFEMakeupLook> vmMakeUpLook, int fieldId) {
        if (fieldId == BindingBr._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiMakeItemData(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.minolio.feature.product.detail.presentation.selverel.cmm.data.UiItemData>> vmUIMakeItemData, int fieldId) {
        if (fieldId == BindingBr._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiMakeUpData(androidx.lifecycle.MutableLiveData<java.util.ArrayList<unnamed.UiMakeUpData>> vmUiMakeUpData, int fieldId) {
        if (fieldId == BindingBr._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives while binding
            // sets fresh bits and starts another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<unnamed.UiMakeUpData> vmUiMakeUpDataGetValue = null;
        LiveData<java.util.ArrayList<unnamed.UiMakeUpData>> vmUiMakeUpData = null;
        boolean vmShowContainerGetValue = false;
        java.lang.String vmSelectedSplVenIdGetValue = null;
        LiveData<java.lang.String> vmSelectedSplVenId = null;
        LiveData<java.lang.Boolean> vmShowContainer = null;
        java.util.ArrayList<com.minolio.feature.product.detail.presentation.selverel.cmm.data.UiItemData> vmUIMakeItemDataGetValue = null;
        com.selverel.mfemakeupkit.effects.MFEMakeupLook vmMakeUpLookGetValue = null;
        com.selverel.mfemakeupkit.MFEMakeupEngine engine = this.mEngine;
        LiveData<com.selverel.mfemakeupkit.effects.MFEMakeupLook> vmMakeUpLook = null;
        LiveData<java.util.ArrayList<com.minolio.feature.product.detail.presentation.selverel.cmm.data.UiItemData>> vmUIMakeItemData = null;
        SelverelMakeUpViewModel vm = this.mVm;

        // 0xff covers all eight bits, so this block runs for any change.
        if ((dirtyFlags & 0xffL) != 0) {


                if ((dirtyFlags & 0xb0L) != 0) {


                        if (vm != null) {
                            // read vm.getUiMakeUpData()
                            vmUiMakeUpData = vm.getUiMakeUpData();
                        }
                        // Registers slot 4 against whatever LiveData the current vm returns, so
                        // updates from a replaced view model's LiveData reach onFieldChange; with
                        // a null vm this passes null.
                        updateLiveDataRegistration(4, vmUiMakeUpData);


                        if (vmUiMakeUpData != null) {
                            // read vm.getUiMakeUpData().getValue()
                            vmUiMakeUpDataGetValue = vmUiMakeUpData.getValue();
                        }
                }
                if ((dirtyFlags & 0xa2L) != 0) {


                        if (vm != null) {
                            // read vm.getSelectedSplVenId()
                            vmSelectedSplVenId = vm.getSelectedSplVenId();
                        }
                        updateLiveDataRegistration(1, vmSelectedSplVenId);


                        if (vmSelectedSplVenId != null) {
                            // read vm.getSelectedSplVenId().getValue()
                            vmSelectedSplVenIdGetValue = vmSelectedSplVenId.getValue();
                        }
                }
                if ((dirtyFlags & 0xa1L) != 0) {


                        if (vm != null) {
                            // read vm.isShowContainer()
                            vmShowContainer = vm.isShowContainer();
                        }
                        updateLiveDataRegistration(0, vmShowContainer);


                        if (vmShowContainer != null) {
                            // read vm.isShowContainer().getValue()
                            vmShowContainerGetValue = ViewDataBinding.safeUnbox(vmShowContainer.getValue());
                        }
                }
                // 0xe4 also contains the engine bit, so an engine change alone re-reads the makeup
                // look. For example, flags 0x40 match only this mask.
                if ((dirtyFlags & 0xe4L) != 0) {


                        if (vm != null) {
                            // read vm.getMakeUpLook()
                            vmMakeUpLook = vm.getMakeUpLook();
                        }
                        updateLiveDataRegistration(2, vmMakeUpLook);


                        if (vmMakeUpLook != null) {
                            // read vm.getMakeUpLook().getValue()
                            vmMakeUpLookGetValue = vmMakeUpLook.getValue();
                        }
                }
                if ((dirtyFlags & 0xa8L) != 0) {


                        if (vm != null) {
                            // read vm.getUIMakeItemData()
                            vmUIMakeItemData = vm.getUIMakeItemData();
                        }
                        updateLiveDataRegistration(3, vmUIMakeItemData);


                        if (vmUIMakeItemData != null) {
                            // read vm.getUIMakeItemData().getValue()
                            vmUIMakeItemDataGetValue = vmUIMakeItemData.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xe4L) != 0) {

            // Receives both the look and the engine; when vm is null the look passed is null.
            MakeUpBindingAdapters.bindMakeUp(this.mfeMakeUp, vmMakeUpLookGetValue, engine);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            MakeUpBindingAdapters.bindMakeUpdata(this.rvMakeUpItems, vmUiMakeUpDataGetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // The selected id goes to both recycler views whenever bit 0x2, vm or a full
            // invalidation is set.
            MakeUpBindingAdapters.bindSelectSplVenId(this.rvMakeUpItems, vmSelectedSplVenIdGetValue);
            MakeUpBindingAdapters.bindSelectSplVenId(this.rvOptionItems, vmSelectedSplVenIdGetValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            MakeUpBindingAdapters.bindItemData(this.rvOptionItems, vmUIMakeItemDataGetValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // Receives false when vm, its LiveData or the value is null.
            MakeUpBindingAdapters.visibleGone(this.vDragContainer, vmShowContainerGetValue);
        }
    }
}
