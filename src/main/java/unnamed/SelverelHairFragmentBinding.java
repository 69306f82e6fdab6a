/*
 * Connects one SelverelHairViewModel to the views of a hair-coloring layout through
 * MakeUpBindingAdapters. The view model setter, the LiveData change callbacks and invalidateAll
 * each set bits in mDirtyFlags under the object's lock and then request a rebind. executeBindings
 * later takes and clears those bits, rereads only the affected LiveData, re-registers observers on
 * them and calls the matching adapters. The slot numbers handled by onFieldChange must match the
 * slots passed to updateLiveDataRegistration, because both lead to the same flag bits.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selverel.haircoloringmfecommon.camera.MFEAndroidCameraParameters;
import com.selverel.hairtracker.api.HairColoringLook;
import com.minolio.feature.product.detail.presentation.selverel.cmm.data.UiItemData;
import com.minolio.feature.product.detail.presentation.selverel.hair.viewmodel.SelverelHairViewModel;

import java.util.ArrayList;

/**
 * Binds the hair-coloring screen to one SelverelHairViewModel. Each LiveData it observes has one
 * dirty bit, and executeBindings pushes only the groups whose bits are set.
 */
public class SelverelHairFragmentBinding extends HairFragmentBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout view id to its index in the bindings array that mapBindings fills. These
     * views take indices 6 to 21, and the constructor reads indices 0 to 5 directly.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gEngine, 6);
        sViewsWithIds.put(R.id.gSave, 7);
        sViewsWithIds.put(R.id.ivCameraChange, 8);
        sViewsWithIds.put(R.id.ivAlbumAndCamera, 9);
        sViewsWithIds.put(R.id.ivCompare, 10);
        sViewsWithIds.put(R.id.tvCompare, 11);
        sViewsWithIds.put(R.id.tvDownload, 12);
        sViewsWithIds.put(R.id.ivDragBtn, 13);
        sViewsWithIds.put(R.id.vLine, 14);
        sViewsWithIds.put(R.id.ivCapture, 15);
        sViewsWithIds.put(R.id.ivClose, 16);
        sViewsWithIds.put(R.id.ivBack, 17);
        sViewsWithIds.put(R.id.ivPasteNm, 18);
        sViewsWithIds.put(R.id.vSave, 19);
        sViewsWithIds.put(R.id.icSave, 20);
        sViewsWithIds.put(R.id.tvSave, 21);
    }
    /**
     * The root ConstraintLayout, taken from bindings[0].
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SelverelHairFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the length of the bindings array, indices 0 through 21, which matches the highest
        // index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public SelverelHairFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 tells the base class how many LiveData observer slots to keep, one for each
        // localFieldId 0 to 7 that onFieldChange handles. Each cast must match the view type found
        // at that index, or construction throws ClassCastException.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (com.tool.component.IconComponent) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (com.selverel.hairtracker.api.MFEHairView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the five views that executeBindings writes to have their tags cleared here,
        // and setRootTag then links the root to this binding.
        this.mboundView0.setTag(null);
        this.mfeHairView.setTag(null);
        this.rvMakeUpItems.setTag(null);
        this.rvOptionItems.setTag(null);
        this.seekbar.setTag(null);
        this.vDragContainer.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass binds every view even before any view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x200 instead of OR-ing drops any pending bits. This loses nothing,
                // because every group mask in executeBindings includes 0x200, so all groups rerun.
                mDirtyFlags = 0x200L;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the vm bit or the full-refresh bit, means a binding pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm is accepted. Any other id leaves all state untouched and returns false.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // Passing an object that is not a SelverelHairViewModel throws ClassCastException
            // here.
            setVm((SelverelHairViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SelverelHairViewModel Vm) {
        // The field is written before the dirty bit is set, so a pass that sees 0x100 reads the
        // new view model.
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x100 is in every group mask, so a new or null view model makes all eight
            // LiveData be reread and re-registered.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration, so slot 0 is showContainer,
        // slot 4 is compareRatio, and so on. An unknown slot returns false and marks nothing
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowContainer((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeVmCompareEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeVmCameraParameters((androidx.lifecycle.MutableLiveData<MFEAndroidCameraParameters>) object, fieldId);
            case 3 :
                return onChangeVmSelectedSplVenId((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeVmCompareRatio((androidx.lifecycle.MutableLiveData<Float>) object, fieldId);
            case 5 :
                return onChangeVmLook((androidx.lifecycle.MutableLiveData<HairColoringLook>) object, fieldId);
            case 6 :
                return onChangeVmUiMakeItemData((androidx.lifecycle.MutableLiveData<ArrayList<UiItemData>>) object, fieldId);
            case 7 :
                return onChangeVmUiMakeUpData((androidx.lifecycle.MutableLiveData<ArrayList<UiMakeUpData>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmShowContainer(androidx.lifecycle.MutableLiveData<Boolean> vmShowContainer, int fieldId) {
        // Only a fieldId of BR._all marks the bit. Any other fieldId returns false, and no rebind
        // is marked.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmCompareEnabled(androidx.lifecycle.MutableLiveData<Boolean> vmCompareEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmCameraParameters(androidx.lifecycle.MutableLiveData<MFEAndroidCameraParameters> vmCameraParameters, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmSelectedSplVenId(androidx.lifecycle.MutableLiveData<String> vmSelectedSplVenId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmCompareRatio(androidx.lifecycle.MutableLiveData<Float> vmCompareRatio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // compareEnabled's bit 0x2 and this bit 0x10 both fall inside mask 0x312, so
                    // either one reruns the whole comparison group.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmLook(androidx.lifecycle.MutableLiveData<HairColoringLook> vmLook, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmUiMakeItemData(androidx.lifecycle.MutableLiveData<ArrayList<UiItemData>> vmUiMakeItemData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmUiMakeUpData(androidx.lifecycle.MutableLiveData<ArrayList<UiMakeUpData>> vmUiMakeUpData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A change that arrives during binding
        // therefore sets a fresh bit for a later pass instead of being cleared by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float vmCompareRatioGet = null;
        androidx.lifecycle.LiveData<HairColoringLook> vmLook = null;
        boolean vmShowContainerGet = false;
        java.util.ArrayList<UiItemData> vmUiMakeItemDataGet = null;
        androidx.lifecycle.LiveData<java.lang.Float> vmCompareRatio = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmCompareEnabled = null;
        androidx.lifecycle.LiveData<MFEAndroidCameraParameters> vmCameraParameters = null;
        boolean vmCompareEnabledGet = false;
        java.lang.Boolean vmCompareEnabledGetValue = null;
        androidx.lifecycle.LiveData<ArrayList<UiItemData>> vmUiMakeItemData = null;
        androidx.lifecycle.LiveData<ArrayList<UiMakeUpData>> vmUiMakeUpData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmShowContainer = null;
        MFEAndroidCameraParameters vmCameraParametersGet = null;
        java.util.ArrayList<UiMakeUpData> vmUiMakeUpDataGet = null;
        androidx.lifecycle.LiveData<java.lang.String> vmSelectedSplVenId = null;
        com.selverel.hairtracker.api.HairColoringLook vmLookGet = null;
        java.lang.String vmSelectedSplVenIdGet = null;
        // The field is read once into a local, so every group in this pass uses the same view
        // model.
        SelverelHairViewModel vm = this.vm;

        // 0x3ff covers all ten flag bits, 0 through 9. Each inner mask is the group's own bit plus
        // 0x300, which stands for vm and invalidateAll.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is 0x200 | 0x100 | 0x1, so showContainer is reread when its own LiveData
            // fires, when vm is replaced, or on invalidateAll.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (vm != null) {
                        // read vm.showContainer
                        vmShowContainer = vm.isShowContainer();
                    }
                    // Re-registering with the current LiveData moves the slot-0 observer onto it.
                    // When vm is null this LiveData is null, the earlier observation is dropped,
                    // and the old view model no longer triggers rebinds.
                    updateLiveDataRegistration(0, vmShowContainer);


                    if (vmShowContainer != null) {
                        // read safeUnbox(vm.showContainer.getValue())
                        vmShowContainerGet = androidx.databinding.ViewDataBinding.safeUnbox(vmShowContainer.getValue());
                    }
            }
            // Both comparison values share mask 0x312 because they go to the same adapters
            // together. For example, if only compareRatio changes, 0x10 & 0x312 = 0x10, and
            // compareEnabled is reread as well.
            if ((dirtyFlags & 0x312L) != 0) {

                    if (vm != null) {
                        // read vm.compareEnabled
                        vmCompareEnabled = vm.isCompareEnabled();
                        // read vm.compareRatio
                        vmCompareRatio = vm.getCompareRatio();
                    }
                    updateLiveDataRegistration(1, vmCompareEnabled);
                    updateLiveDataRegistration(4, vmCompareRatio);


                    if (vmCompareEnabled != null) {
                        // read vm.compareEnabled.getValue()
                        vmCompareEnabledGetValue = vmCompareEnabled.getValue();
                    }
                    if (vmCompareRatio != null) {
                        // read vm.compareRatio.getValue()
                        vmCompareRatioGet = vmCompareRatio.getValue();
                    }


                    // read safeUnbox(vm.compareEnabled.getValue())
                    vmCompareEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(vmCompareEnabledGetValue);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (vm != null) {
                        // read vm.cameraParameters
                        vmCameraParameters = vm.getCameraParameters();
                    }
                    // Slot 2 follows the camera LiveData, and if vm or the value is null,
                    // bindCamera receives null.
                    updateLiveDataRegistration(2, vmCameraParameters);


                    if (vmCameraParameters != null) {
                        // read vm.cameraParameters.getValue()
                        vmCameraParametersGet = vmCameraParameters.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (vm != null) {
                        // read vm.selectedSplVenId
                        vmSelectedSplVenId = vm.getSelectedSplVenId();
                    }
                    updateLiveDataRegistration(3, vmSelectedSplVenId);


                    if (vmSelectedSplVenId != null) {
                        // read vm.selectedSplVenId.getValue()
                        vmSelectedSplVenIdGet = vmSelectedSplVenId.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (vm != null) {
                        // read vm.look
                        vmLook = vm.getLook();
                    }
                    updateLiveDataRegistration(5, vmLook);


                    if (vmLook != null) {
                        // read vm.look.getValue()
                        vmLookGet = vmLook.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (vm != null) {
                        // read vm.uiMakeItemData
                        vmUiMakeItemData = vm.getUIMakeItemData();
                    }
                    updateLiveDataRegistration(6, vmUiMakeItemData);


                    // The list values are passed on exactly as read, so a missing LiveData or an
                    // unset value reaches the adapter as null.
                    if (vmUiMakeItemData != null) {
                        // read vm.uiMakeItemData.getValue()
                        vmUiMakeItemDataGet = vmUiMakeItemData.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (vm != null) {
                        // read vm.uiMakeUpData
                        vmUiMakeUpData = vm.getUiMakeUpData();
                    }
                    updateLiveDataRegistration(7, vmUiMakeUpData);


                    if (vmUiMakeUpData != null) {
                        // read vm.uiMakeUpData.getValue()
                        vmUiMakeUpDataGet = vmUiMakeUpData.getValue();
                    }
            }
        }
        // The adapters run after all reads and outside the lock. Each guard repeats its group's
        // mask, so only views whose inputs changed are touched. When both are dirty, camera
        // parameters reach mfeHairView before the look.
        if ((dirtyFlags & 0x304L) != 0) {
            MakeUpBindingAdapters.bindCamera(this.mfeHairView, vmCameraParametersGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            MakeUpBindingAdapters.bindLook(this.mfeHairView, vmLookGet);
        }
        if ((dirtyFlags & 0x312L) != 0) {
            MakeUpBindingAdapters.bindCompareRatio(this.mfeHairView, vmCompareRatioGet, vmCompareEnabledGet);
            MakeUpBindingAdapters.bindCompareProgress(this.seekbar, vmCompareRatioGet, vmCompareEnabledGet);
        }
        // When both are dirty, rvMakeUpItems receives its list before the selected id.
        if ((dirtyFlags & 0x380L) != 0) {
            MakeUpBindingAdapters.bindMakeUpdata(this.rvMakeUpItems, vmUiMakeUpDataGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            MakeUpBindingAdapters.bindSelectSplVenId(this.rvMakeUpItems, vmSelectedSplVenIdGet);
            MakeUpBindingAdapters.bindSelectSplVenId(this.rvOptionItems, vmSelectedSplVenIdGet);
        }
        // rvOptionItems receives the selected id above before this item list.
        if ((dirtyFlags & 0x340L) != 0) {
            MakeUpBindingAdapters.bindItemData(this.rvOptionItems, vmUiMakeItemDataGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            MakeUpBindingAdapters.visibleGone(this.vDragContainer, vmShowContainerGet);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x200.
     * Every access inside this class holds synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.showContainer
        flag 1 (0x2L): vm.compareEnabled
        flag 2 (0x4L): vm.cameraParameters
        flag 3 (0x8L): vm.selectedSplVenId
        flag 4 (0x10L): vm.compareRatio
        flag 5 (0x20L): vm.look
        flag 6 (0x40L): vm.uiMakeItemData
        flag 7 (0x80L): vm.uiMakeUpData
        flag 8 (0x100L): vm
        flag 9 (0x200L): invalidateAll
    flag mapping end*/
}
