package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.coupon_join; bind returns one only if every child view below is found.
 */
public final class CouponJoinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDcTitle;

  @NonNull
  public final TextView tvDcMsg;

  private CouponJoinBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDcTitle, @NonNull TextView tvDcMsg) {
    this.rootView = rootView;
    this.tvDcTitle = tvDcTitle;
    this.tvDcMsg = tvDcMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.coupon_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponJoinBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvDcTitle;
      TextView tvDcTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDcTitle == null) {
        break missingId;
      }

      id = R.id.tvDcMsg;
      TextView tvDcMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDcMsg == null) {
        break missingId;
      }

      return new CouponJoinBinding((FrameLayout) rootView, tvDcTitle, tvDcMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
