package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tool.component.GlobalComponent;

/**
 * Data binding for R.layout.special_step_img_gap. The layout declares no variables, so the binding
 * only holds its views; the binder mapper has no entry for it, so inflate and bind build it
 * directly.
 */
public final class SpecialStepImgGapBinding extends ViewDataBinding {
  @NonNull
  public final GlobalComponent vStepGapIcon;

  private long mDirtyFlags = -1L;

  private SpecialStepImgGapBinding(@NonNull FrameLayout root, @NonNull GlobalComponent vStepGapIcon) {
    super(null, root, 0);
    this.vStepGapIcon = vStepGapIcon;
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static SpecialStepImgGapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.special_step_img_gap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialStepImgGapBinding bind(@NonNull View rootView) {
    int id = R.id.vStepGapIcon;
    GlobalComponent vStepGapIcon = rootView.findViewById(id);
    if (vStepGapIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SpecialStepImgGapBinding((FrameLayout) rootView, vStepGapIcon);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One dirty bit covers the whole layout; requestRebind schedules executeBindings to clear it.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so no id is accepted.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only clears the dirty flag, because there are no expressions to bind.
      this.mDirtyFlags = 0L;
    }
  }
}
