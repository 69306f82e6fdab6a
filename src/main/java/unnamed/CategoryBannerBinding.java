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

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.category_banner; bind returns one only if every child view below is found.
 */
public final class CategoryBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdCategoryImg;

  @NonNull
  public final TextView tvCategoryNm;

  private CategoryBannerBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView sdCategoryImg, @NonNull TextView tvCategoryNm) {
    this.rootView = rootView;
    this.sdCategoryImg = sdCategoryImg;
    this.tvCategoryNm = tvCategoryNm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.category_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.sdCategoryImg;
      SimpleDraweeView sdCategoryImg = ViewBindings.findChildViewById(rootView, id);
      if (sdCategoryImg == null) {
        break missingId;
      }

      id = R.id.tvCategoryNm;
      TextView tvCategoryNm = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryNm == null) {
        break missingId;
      }

      return new CategoryBannerBinding((FrameLayout) rootView, sdCategoryImg, tvCategoryNm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
