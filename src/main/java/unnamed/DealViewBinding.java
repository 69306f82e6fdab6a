package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.deal_view; bind returns one only if every child view below is found.
 */
public final class DealViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llTextBanner;

  @NonNull
  public final View vTextBannerLine;

  @NonNull
  public final TextView tvTextBanner;

  private DealViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llTextBanner, @NonNull View vTextBannerLine, @NonNull TextView tvTextBanner) {
    this.rootView = rootView;
    this.llTextBanner = llTextBanner;
    this.vTextBannerLine = vTextBannerLine;
    this.tvTextBanner = tvTextBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.deal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.llTextBanner;
      LinearLayout llTextBanner = ViewBindings.findChildViewById(rootView, id);
      if (llTextBanner == null) {
        break missingId;
      }

      id = R.id.vTextBannerLine;
      View vTextBannerLine = ViewBindings.findChildViewById(rootView, id);
      if (vTextBannerLine == null) {
        break missingId;
      }

      id = R.id.tvTextBanner;
      TextView tvTextBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBanner == null) {
        break missingId;
      }

      return new DealViewBinding((FrameLayout) rootView, llTextBanner, vTextBannerLine, tvTextBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
