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
 * Binding for R.layout.recom_more_default; bind returns one only if every child view below is
 * found.
 */
public final class RecomMoreDefaultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdImage1;

  @NonNull
  public final SimpleDraweeView sdImage2;

  @NonNull
  public final SimpleDraweeView sdImage3;

  @NonNull
  public final SimpleDraweeView sdImage4;

  @NonNull
  public final TextView tvMoreTitle;

  private RecomMoreDefaultBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView sdImage1, @NonNull SimpleDraweeView sdImage2, @NonNull SimpleDraweeView sdImage3, @NonNull SimpleDraweeView sdImage4, @NonNull TextView tvMoreTitle) {
    this.rootView = rootView;
    this.sdImage1 = sdImage1;
    this.sdImage2 = sdImage2;
    this.sdImage3 = sdImage3;
    this.sdImage4 = sdImage4;
    this.tvMoreTitle = tvMoreTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecomMoreDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecomMoreDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.recom_more_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecomMoreDefaultBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.sdImage1;
      SimpleDraweeView sdImage1 = ViewBindings.findChildViewById(rootView, id);
      if (sdImage1 == null) {
        break missingId;
      }

      id = R.id.sdImage2;
      SimpleDraweeView sdImage2 = ViewBindings.findChildViewById(rootView, id);
      if (sdImage2 == null) {
        break missingId;
      }

      id = R.id.sdImage3;
      SimpleDraweeView sdImage3 = ViewBindings.findChildViewById(rootView, id);
      if (sdImage3 == null) {
        break missingId;
      }

      id = R.id.sdImage4;
      SimpleDraweeView sdImage4 = ViewBindings.findChildViewById(rootView, id);
      if (sdImage4 == null) {
        break missingId;
      }

      id = R.id.tvMoreTitle;
      TextView tvMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTitle == null) {
        break missingId;
      }

      return new RecomMoreDefaultBinding((FrameLayout) rootView, sdImage1, sdImage2, sdImage3, sdImage4, tvMoreTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
