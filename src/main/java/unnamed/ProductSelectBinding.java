package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.minolio.base.presentation.csbot.vm.CSAbstractProductSelectViewModel;
import com.minolio.base.presentation.csbot.widget.CSHeaderView;

/**
 * Data binding for R.layout.product_select (the CS bot cart/history product picker) with one
 * variable, vm. The layout has no expressions: CSProductSelectFragment fills the header, list and
 * empty text itself, so a rebind only clears the pending flag.
 */
public final class ProductSelectBinding extends ViewDataBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CSHeaderView vHeader;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvNoList;

  @Nullable
  private CSAbstractProductSelectViewModel mVm;

  private boolean dirty = true;

  private ProductSelectBinding(@Nullable DataBindingComponent component,
      @NonNull ConstraintLayout rootView,
      @NonNull CSHeaderView vHeader,
      @NonNull RecyclerView rvContent,
      @NonNull TextView tvNoList) {
    super(component, rootView, 0);
    this.rootView = rootView;
    this.vHeader = vHeader;
    this.rvContent = rvContent;
    this.tvNoList = tvNoList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @Nullable
  public CSAbstractProductSelectViewModel getVm() {
    return mVm;
  }

  public void setVm(@Nullable CSAbstractProductSelectViewModel vm) {
    mVm = vm;
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variableId == BR.vm) {
      setVm((CSAbstractProductSelectViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirty;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No expression reads an observable field of vm, so there is nothing to follow.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirty = false;
    }
  }

  @NonNull
  public static ProductSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.product_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.vHeader;
      CSHeaderView vHeader = ViewBindings.findChildViewById(rootView, id);
      if (vHeader == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvNoList;
      TextView tvNoList = ViewBindings.findChildViewById(rootView, id);
      if (tvNoList == null) {
        break missingId;
      }

      return new ProductSelectBinding(DataBindingUtil.getDefaultComponent(),
          (ConstraintLayout) rootView, vHeader, rvContent, tvNoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
