package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.login.presentation.component.LoginCheckBox;

/**
 * Data binding for fragment_onetouch_login. The layout declares no variables; OneTouchFragment
 * wires the views itself.
 */
public final class OneTouchLoginBinding extends LoginCheckBoxLayoutBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the tagged root; the views found by id take slots 1–4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cbAutoLogin, 1);
    sViewsWithIds.put(R.id.clTitleWrapper, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.tvOtherAppId, 4);
  }

  public long mDirtyFlags = -1L;

  public OneTouchLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private OneTouchLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (LoginCheckBox) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (RecyclerView) bindings[3]
        , (TextView) bindings[4]
        );
    // The tag used to find the root is cleared once it is mapped.
    ((ConstraintLayout) bindings[0]).setTag(null);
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
