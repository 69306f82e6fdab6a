package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.layout_pd_opt_bar_depth2_gift_notice, the gift notice line of the option
 * bar's second depth. bind returns one only if every child view below is found.
 */
public final class Depth2GiftNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGiftGuide;

  private Depth2GiftNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGiftGuide) {
    this.rootView = rootView;
    this.tvGiftGuide = tvGiftGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Depth2GiftNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Depth2GiftNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pd_opt_bar_depth2_gift_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Depth2GiftNoticeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tv_gift_guide;
      TextView tvGiftGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftGuide == null) {
        break missingId;
      }

      return new Depth2GiftNoticeBinding((ConstraintLayout) rootView, tvGiftGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
