package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for fragment_fingerprint_dialog. The layout declares no variables. The fields name
 * the views by their role: the title, the cancel view that offers another way to log in, the
 * auto-login check box, and the description and icon that show the state of the scan.
 */
public final class FingerprintDialogBinding extends ViewDataBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the tagged root; the views found by id take slots 1 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fingerprint_title, 1);
    sViewsWithIds.put(R.id.cancel, 2);
    sViewsWithIds.put(R.id.check_auto_login, 3);
    sViewsWithIds.put(R.id.fingerprint_description, 4);
    sViewsWithIds.put(R.id.fingerprint_icon, 5);
  }

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView otherWayButton;

  @NonNull
  public final CheckBox autoLoginCheckBox;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final ImageView ivFingerprint;

  public long mDirtyFlags = -1L;

  public FingerprintDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private FingerprintDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.titleText = (TextView) bindings[1];
    this.otherWayButton = (TextView) bindings[2];
    this.autoLoginCheckBox = (CheckBox) bindings[3];
    this.tvDescription = (TextView) bindings[4];
    this.ivFingerprint = (ImageView) bindings[5];
    // The tag used to find the root is cleared once it is mapped.
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables to set.
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Nothing is bound from expressions; the pass only clears the dirty flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
