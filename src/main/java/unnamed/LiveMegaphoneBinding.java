package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.live_megaphone; bind returns one only if every child view below is found.
 */
public final class LiveMegaphoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMegaPhone;

  @NonNull
  public final TextView tvLiveCntt;

  private LiveMegaphoneBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMegaPhone, @NonNull TextView tvLiveCntt) {
    this.rootView = rootView;
    this.ivMegaPhone = ivMegaPhone;
    this.tvLiveCntt = tvLiveCntt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMegaphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMegaphoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.live_megaphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMegaphoneBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.ivMegaPhone;
      ImageView ivMegaPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivMegaPhone == null) {
        break missingId;
      }

      id = R.id.tvLiveCntt;
      TextView tvLiveCntt = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCntt == null) {
        break missingId;
      }

      return new LiveMegaphoneBinding((FrameLayout) rootView, ivMegaPhone, tvLiveCntt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
