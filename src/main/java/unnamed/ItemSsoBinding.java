package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.minolio.login.presentation.onetouch.entity.SsoTokenData;

/**
 * Data binding for R.layout.item_sso, one account row of the one-touch login list; its variable is
 * the account's SsoTokenData, whose user id the row shows. The binder mapper has no entry for it,
 * so inflate and bind build it directly.
 */
public final class ItemSsoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final View btnLogout;

  @Bindable
  @Nullable
  private SsoTokenData data;

  /** Dirty bits: 0x1 data, 0x2 invalidateAll. */
  private long mDirtyFlags = -1L;

  private ItemSsoBinding(@NonNull ConstraintLayout layoutItem, @NonNull TextView tvUserId,
      @NonNull View btnLogout) {
    super(null, layoutItem, 0);
    this.layoutItem = layoutItem;
    this.tvUserId = tvUserId;
    this.btnLogout = btnLogout;
    setRootTag(layoutItem);
    invalidateAll();
  }

  /** Inflates a row for the given list without attaching it; the RecyclerView adds it. */
  @NonNull
  public static ItemSsoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return bind(inflater.inflate(R.layout.item_sso, parent, false));
  }

  @NonNull
  public static ItemSsoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvUserId;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      View btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      return new ItemSsoBinding((ConstraintLayout) rootView, tvUserId, btnLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Nullable
  public SsoTokenData getData() {
    return data;
  }

  public void setData(@Nullable SsoTokenData data) {
    this.data = data;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.data == variableId) {
      setData((SsoTokenData) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    SsoTokenData data = this.data;
    if ((dirtyFlags & 0x3L) != 0) {
      tvUserId.setText(data != null ? data.getUserId() : null);
    }
  }
}
