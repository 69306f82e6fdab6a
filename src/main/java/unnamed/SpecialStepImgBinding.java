package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Data binding for R.layout.special_step_img, the image of a review step. The layout declares no
 * variables, so the binding only holds its view; the binder mapper has no entry for it, so inflate
 * and bind build it directly.
 */
public final class SpecialStepImgBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivStepImg;

  private long mDirtyFlags = -1L;

  private SpecialStepImgBinding(@NonNull FrameLayout root, @NonNull SimpleDraweeView ivStepImg) {
    super(null, root, 0);
    this.ivStepImg = ivStepImg;
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static SpecialStepImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.special_step_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialStepImgBinding bind(@NonNull View rootView) {
    int id = R.id.ivStepImg;
    SimpleDraweeView ivStepImg = rootView.findViewById(id);
    if (ivStepImg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SpecialStepImgBinding((FrameLayout) rootView, ivStepImg);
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
