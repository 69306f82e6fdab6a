package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.list_item_review_special_recom_attr_grp; bind returns one only if every child view below
 * is found.
 */
public final class ReviewSpecialRecomAttrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvAttr;

  @NonNull
  public final TextView tvAttrGrpNm;

  private ReviewSpecialRecomAttrBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvAttr, @NonNull TextView tvAttrGrpNm) {
    this.rootView = rootView;
    this.rvAttr = rvAttr;
    this.tvAttrGrpNm = tvAttrGrpNm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewSpecialRecomAttrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewSpecialRecomAttrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.list_item_review_special_recom_attr_grp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewSpecialRecomAttrBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.rvAttr;
      RecyclerView rvAttr = ViewBindings.findChildViewById(rootView, id);
      if (rvAttr == null) {
        break missingId;
      }

      id = R.id.tvAttrGrpNm;
      TextView tvAttrGrpNm = ViewBindings.findChildViewById(rootView, id);
      if (tvAttrGrpNm == null) {
        break missingId;
      }

      return new ReviewSpecialRecomAttrBinding((FrameLayout) rootView, rvAttr, tvAttrGrpNm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
