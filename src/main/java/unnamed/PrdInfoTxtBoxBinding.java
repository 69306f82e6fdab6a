package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.prd_info_txt_box; bind returns one only if every child view below is found.
 */
public final class PrdInfoTxtBoxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final TextView tvBoxMsg;

  private PrdInfoTxtBoxBinding(@NonNull FrameLayout rootView, @NonNull Guideline glTop, @NonNull TextView tvBoxMsg) {
    this.rootView = rootView;
    this.glTop = glTop;
    this.tvBoxMsg = tvBoxMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrdInfoTxtBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrdInfoTxtBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.prd_info_txt_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrdInfoTxtBoxBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.glTop;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.tvBoxMsg;
      TextView tvBoxMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxMsg == null) {
        break missingId;
      }

      return new PrdInfoTxtBoxBinding((FrameLayout) rootView, glTop, tvBoxMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
