package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.list_item_review_special_step; bind returns one only if every child view below is found.
 */
public final class SpecialStepBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout vStepNameTabs;

  @NonNull
  public final SimpleDraweeView ivStepImg;

  private SpecialStepBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout vStepNameTabs, @NonNull SimpleDraweeView ivStepImg) {
    this.rootView = rootView;
    this.vStepNameTabs = vStepNameTabs;
    this.ivStepImg = ivStepImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.list_item_review_special_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialStepBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.vStepNameTabs;
      LinearLayout vStepNameTabs = ViewBindings.findChildViewById(rootView, id);
      if (vStepNameTabs == null) {
        break missingId;
      }

      id = R.id.ivStepImg;
      SimpleDraweeView ivStepImg = ViewBindings.findChildViewById(rootView, id);
      if (ivStepImg == null) {
        break missingId;
      }

      return new SpecialStepBinding((FrameLayout) rootView, vStepNameTabs, ivStepImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
