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
 * Binding for R.layout.banner_list; bind returns one only if every child view below is found.
 */
public final class BannerListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMainTitle01;

  @NonNull
  public final TextView tvMainTitle02;

  @NonNull
  public final TextView tvSubTitle01;

  private BannerListBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMainTitle01, @NonNull TextView tvMainTitle02, @NonNull TextView tvSubTitle01) {
    this.rootView = rootView;
    this.tvMainTitle01 = tvMainTitle01;
    this.tvMainTitle02 = tvMainTitle02;
    this.tvSubTitle01 = tvSubTitle01;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.banner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvMainTitle01;
      TextView tvMainTitle01 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle01 == null) {
        break missingId;
      }

      id = R.id.tvMainTitle02;
      TextView tvMainTitle02 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle02 == null) {
        break missingId;
      }

      id = R.id.tvSubTitle01;
      TextView tvSubTitle01 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle01 == null) {
        break missingId;
      }

      return new BannerListBinding((FrameLayout) rootView, tvMainTitle01, tvMainTitle02, tvSubTitle01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
