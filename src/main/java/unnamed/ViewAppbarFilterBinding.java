/*
 * Wraps view_appbar_filter as a data binding whose single variable is an AppBarViewFilter. Setting
 * that variable, either directly or through setVariable with BR.appbar, marks the binding dirty
 * and requests a rebind. executeBindings then clears the flag and sets or removes the click
 * listener on filterImage. The dirty flag is read and written only inside synchronized blocks on
 * the binding itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.base.presentation.appbar.view.AppBarViewFilter;

/**
 * Data binding for R.layout.view_appbar_filter with one variable, appbar. executeBindings routes
 * clicks on filterImage to the appbar's onToggleClicked; with no appbar the click does nothing.
 */
public final class ViewAppbarFilterBinding extends ViewDataBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView filterImage;

  @Nullable
  private AppBarViewFilter mAppbar;

  /**
   * It starts true, so a fresh binding reports pending work and its first executeBindings installs
   * the listener state.
   */
  private boolean dirty = true;

  private ViewAppbarFilterBinding(@Nullable DataBindingComponent component,
      @NonNull RelativeLayout rootView, @NonNull ImageView filterImage) {
    // It declares zero local observable fields, which matches onFieldChange ignoring every change.
    super(component, rootView, 0);
    this.rootView = rootView;
    this.filterImage = filterImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @Nullable
  public AppBarViewFilter getAppbar() {
    return mAppbar;
  }

  public void setAppbar(@Nullable AppBarViewFilter appbar) {
    mAppbar = appbar;
    // Any change to the one variable redoes the whole binding, so a full invalidate is enough.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other variable id returns false, telling the caller that this layout does not declare
    // it.
    if (variableId == BR.appbar) {
      setAppbar((AppBarViewFilter) variable);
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
      // The flag is cleared before the listener is set, so a setAppbar arriving after this point
      // marks the binding dirty again instead of being lost.
      dirty = false;
    }
    // mAppbar is read once into a local, so the null check and the method reference use the same
    // instance.
    final AppBarViewFilter appbar = mAppbar;
    // A null appbar clears the listener, because a method reference on a null receiver throws
    // NullPointerException at once.
    filterImage.setOnClickListener(appbar == null ? null : appbar::onToggleClicked);
  }

  @NonNull
  public static ViewAppbarFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.view_appbar_filter, parent, false);
    // A true attachToParent with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppbarFilterBinding bind(@NonNull View rootView) {
    int id = R.id.filterImage;
    ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
    if (filterImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The default DataBindingComponent is used here, so any binding adapters come from that
    // component.
    return new ViewAppbarFilterBinding(DataBindingUtil.getDefaultComponent(),
        (RelativeLayout) rootView, filterImage);
  }
}
