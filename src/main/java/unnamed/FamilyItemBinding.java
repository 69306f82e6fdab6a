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
import com.tool.ad.AdIconView;

/**
 * Binding for R.layout.family_item; bind returns one only if every child view below is found.
 */
public final class FamilyItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdFamilyImg;

  @NonNull
  public final TextView tvFamilyNm;

  @NonNull
  public final AdIconView ivAdIcon;

  private FamilyItemBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView sdFamilyImg, @NonNull TextView tvFamilyNm, @NonNull AdIconView ivAdIcon) {
    this.rootView = rootView;
    this.sdFamilyImg = sdFamilyImg;
    this.tvFamilyNm = tvFamilyNm;
    this.ivAdIcon = ivAdIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.family_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.sdFamilyImg;
      SimpleDraweeView sdFamilyImg = ViewBindings.findChildViewById(rootView, id);
      if (sdFamilyImg == null) {
        break missingId;
      }

      id = R.id.tvFamilyNm;
      TextView tvFamilyNm = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyNm == null) {
        break missingId;
      }

      id = R.id.ivAdIcon;
      AdIconView ivAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAdIcon == null) {
        break missingId;
      }

      return new FamilyItemBinding((FrameLayout) rootView, sdFamilyImg, tvFamilyNm, ivAdIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
