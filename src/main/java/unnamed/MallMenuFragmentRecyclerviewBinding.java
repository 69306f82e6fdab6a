package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.minolio.base.presentation.variablemenu.MallMenuViewModel;

/**
 * Data binding for R.layout.mall_menu_fragment_recyclerview with one variable, viewmodel. The
 * layout has no expressions: MallMenuFragment sets up the list itself, so a rebind only clears
 * the pending flag.
 */
public final class MallMenuFragmentRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @Nullable
  private MallMenuViewModel mViewmodel;

  private boolean dirty = true;

  private MallMenuFragmentRecyclerviewBinding(@Nullable DataBindingComponent component,
      @NonNull FrameLayout rootView, @NonNull RecyclerView recyclerview) {
    super(component, rootView, 0);
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @Nullable
  public MallMenuViewModel getViewmodel() {
    return mViewmodel;
  }

  public void setViewmodel(@Nullable MallMenuViewModel viewmodel) {
    mViewmodel = viewmodel;
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variableId == BR.viewmodel) {
      setViewmodel((MallMenuViewModel) variable);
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
    // The only variable is a plain object, so there are no observable fields to follow.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirty = false;
    }
  }

  @NonNull
  public static MallMenuFragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.mall_menu_fragment_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallMenuFragmentRecyclerviewBinding bind(@NonNull View rootView) {
    int id = R.id.recyclerview;
    RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
    if (recyclerview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new MallMenuFragmentRecyclerviewBinding(DataBindingUtil.getDefaultComponent(),
        (FrameLayout) rootView, recyclerview);
  }
}
