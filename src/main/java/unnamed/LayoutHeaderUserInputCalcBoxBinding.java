/*
 * Maps the calc box layout's eleven views into slots, then refreshes them lazily: setData and
 * setViewModel store the variable, set its bit in mDirtyFlags and request a rebind, and
 * executeBindings takes and clears the mask under the lock and runs only the blocks whose bit mask
 * overlaps it. The constructor ends with invalidateAll, so every block runs once before any
 * variable is set, with nulls clearing the texts and listeners. The lock on this is shared by the
 * setters, invalidateAll, hasPendingBindings and executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minolio.feature.product.detail.data.entity.cmm.base.info.UitemOptnCac;
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.ProdOptHeaderUserInputCalcBox;
import com.tool.edittext.SsgEditText;

/**
 * Data binding for R.layout.layout_header_user_input_calc_box. The variables are data (the
 * option's calculation info) and viewModel (the calc box view itself): the measure units and
 * input hints come from data, the description from viewModel.getDescriptionTxt, and the select
 * button and the input block call viewModel.clickSelect and viewModel.onClickUserInput.
 */
public class LayoutHeaderUserInputCalcBoxBinding extends ViewDataBinding {
  /**
   * No included layouts, so mapBindings resolves nothing for includes.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root (rootLayout), found by its layout tag; the others are found by id.
    sViewsWithIds = new SparseIntArray();
    // Each number is the index in the bindings array that the private constructor casts, so a slot
    // changed here must change there too.
    sViewsWithIds.put(R.id.layoutEdtFirst, 1);
    sViewsWithIds.put(R.id.edtCalcInputFirst, 2);
    sViewsWithIds.put(R.id.tvCalcMeasurUnit01, 3);
    sViewsWithIds.put(R.id.layoutEdtSecond, 4);
    sViewsWithIds.put(R.id.edtCalcInputSecond, 5);
    sViewsWithIds.put(R.id.tvCalcMeasurUnit02, 6);
    sViewsWithIds.put(R.id.tvCalcDescription, 7);
    sViewsWithIds.put(R.id.btn_select, 8);
    sViewsWithIds.put(R.id.btnInputBlock, 9);
    sViewsWithIds.put(R.id.layoutKeyboardArea, 10);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View layoutEdtFirst;

  @NonNull
  public final SsgEditText edtCalcInputFirst;

  @NonNull
  public final TextView tvCalcMeasurUnit01;

  @NonNull
  public final View layoutEdtSecond;

  @NonNull
  public final SsgEditText edtCalcInputSecond;

  @NonNull
  public final TextView tvCalcMeasurUnit02;

  @NonNull
  public final TextView btnSelect;

  @NonNull
  public final View btnInputBlock;

  @NonNull
  public final View layoutKeyboardArea;

  /**
   * The description view (tvCalcDescription, slot 7); only executeBindings writes to it.
   */
  @NonNull
  private final TextView mboundView7;

  @Nullable
  private UitemOptnCac mData;

  @Nullable
  private ProdOptHeaderUserInputCalcBox mViewModel;

  // Bit 0: data, bit 1: viewModel, bit 2: invalidateAll.
  private long mDirtyFlags = -1L;

  public LayoutHeaderUserInputCalcBoxBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 slots: the root plus the ten ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private LayoutHeaderUserInputCalcBoxBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observable fields are registered, so only the setters and invalidateAll start a rebind.
    super(bindingComponent, root, 0);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.layoutEdtFirst = (View) bindings[1];
    this.edtCalcInputFirst = (SsgEditText) bindings[2];
    this.tvCalcMeasurUnit01 = (TextView) bindings[3];
    this.layoutEdtSecond = (View) bindings[4];
    this.edtCalcInputSecond = (SsgEditText) bindings[5];
    this.tvCalcMeasurUnit02 = (TextView) bindings[6];
    this.mboundView7 = (TextView) bindings[7];
    this.btnSelect = (TextView) bindings[8];
    this.btnInputBlock = (View) bindings[9];
    this.layoutKeyboardArea = (View) bindings[10];
    // Clears the layout tag mapBindings matched on the root; setRootTag then stores this binding
    // on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Queues the first full pass so the views start in their null-variable state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 lies inside all three masks (5, 7, 6), so the next pass runs every block.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True while some change has not yet reached executeBindings.
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Unknown ids return false, telling the caller this layout has no such variable.
    if (BR.data == variableId) {
      setData((UitemOptnCac) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((ProdOptHeaderUserInputCalcBox) variable);
    } else {
      return false;
    }
    return true;
  }

  public void setData(@Nullable UitemOptnCac data) {
    this.mData = data;
    synchronized (this) {
      // Bit 0 reaches the blocks for masks 5 and 7.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.data);
    requestRebind();
  }

  @Nullable
  public UitemOptnCac getData() {
    return mData;
  }

  public void setViewModel(@Nullable ProdOptHeaderUserInputCalcBox viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 1 reaches the blocks for masks 7 and 6.
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(BR.viewModel);
    requestRebind();
  }

  @Nullable
  public ProdOptHeaderUserInputCalcBox getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no field change asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and clearing under the lock means a setter running meanwhile sets its bit for the
      // next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    UitemOptnCac data = mData;
    final ProdOptHeaderUserInputCalcBox viewModel = mViewModel;

    // 5 = data or invalidateAll: units and hints depend only on data; with null data each is set
    // to null.
    if ((dirtyFlags & 5L) != 0) {
      tvCalcMeasurUnit01.setText(data != null ? data.getCmakeMesurUnitNm1() : null);
      tvCalcMeasurUnit02.setText(data != null ? data.getCmakeMesurUnitNm2() : null);
      edtCalcInputFirst.setHint(data != null ? data.getEaitemOptnCacNm1() : null);
      edtCalcInputSecond.setHint(data != null ? data.getEaitemOptnCacNm2() : null);
    }
    // 7: the description reads both variables. Example: only setViewModel ran, so flags are 2; 2 &
    // 7 is nonzero and this block runs, while 2 & 5 is 0 so the units and hints are left alone.
    if ((dirtyFlags & 7L) != 0) {
      // Without a viewModel the description stays hidden; with one, it shows only for a
      // purchase unit other than 1.
      boolean descriptionVisible = viewModel != null
          && viewModel.checkDescriptionVisible(data != null ? data.getPurchUnitQty() : null);
      mboundView7.setText(viewModel != null ? viewModel.getDescriptionTxt(data) : null);
      mboundView7.setVisibility(descriptionVisible ? View.VISIBLE : View.GONE);
    }
    // 6 = viewModel or invalidateAll; a null viewModel removes both listeners.
    if ((dirtyFlags & 6L) != 0) {
      if (viewModel != null) {
        // The lambdas capture the final local, so a later setViewModel needs this pass to attach
        // listeners for the new object.
        btnSelect.setOnClickListener(v -> viewModel.clickSelect());
        btnInputBlock.setOnClickListener(v -> viewModel.onClickUserInput());
      } else {
        btnSelect.setOnClickListener(null);
        btnInputBlock.setOnClickListener(null);
      }
    }
  }
}
