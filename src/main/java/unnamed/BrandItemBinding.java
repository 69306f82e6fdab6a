package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.brand_item: the brand name label over the brand text. bind returns one
 * only if every child view below is found.
 */
public final class BrandItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBrandCntt;

  @NonNull
  public final TextView tvBrandNm;

  private BrandItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBrandCntt,
      @NonNull TextView tvBrandNm) {
    this.rootView = rootView;
    this.tvBrandCntt = tvBrandCntt;
    this.tvBrandNm = tvBrandNm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.brand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvBrandCntt;
      TextView tvBrandCntt = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandCntt == null) {
        break missingId;
      }

      id = R.id.tvBrandNm;
      TextView tvBrandNm = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandNm == null) {
        break missingId;
      }

      return new BrandItemBinding((LinearLayout) rootView, tvBrandCntt, tvBrandNm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
