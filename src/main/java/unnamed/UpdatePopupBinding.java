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
 * Binding for R.layout.update_popup; bind returns one only if every child view below is found.
 */
public final class UpdatePopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdUpdateImg;

  @NonNull
  public final TextView tvNextSee;

  @NonNull
  public final TextView tvTopMsg1;

  @NonNull
  public final TextView tvTopMsg2;

  @NonNull
  public final TextView tvUpdateMsg;

  @NonNull
  public final TextView tvNowUpdate;

  private UpdatePopupBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView sdUpdateImg, @NonNull TextView tvNextSee, @NonNull TextView tvTopMsg1, @NonNull TextView tvTopMsg2, @NonNull TextView tvUpdateMsg, @NonNull TextView tvNowUpdate) {
    this.rootView = rootView;
    this.sdUpdateImg = sdUpdateImg;
    this.tvNextSee = tvNextSee;
    this.tvTopMsg1 = tvTopMsg1;
    this.tvTopMsg2 = tvTopMsg2;
    this.tvUpdateMsg = tvUpdateMsg;
    this.tvNowUpdate = tvNowUpdate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.update_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatePopupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.sdUpdateImg;
      SimpleDraweeView sdUpdateImg = ViewBindings.findChildViewById(rootView, id);
      if (sdUpdateImg == null) {
        break missingId;
      }

      id = R.id.tvNextSee;
      TextView tvNextSee = ViewBindings.findChildViewById(rootView, id);
      if (tvNextSee == null) {
        break missingId;
      }

      id = R.id.tvTopMsg1;
      TextView tvTopMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopMsg1 == null) {
        break missingId;
      }

      id = R.id.tvTopMsg2;
      TextView tvTopMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopMsg2 == null) {
        break missingId;
      }

      id = R.id.tvUpdateMsg;
      TextView tvUpdateMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateMsg == null) {
        break missingId;
      }

      id = R.id.tvNowUpdate;
      TextView tvNowUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvNowUpdate == null) {
        break missingId;
      }

      return new UpdatePopupBinding((FrameLayout) rootView, sdUpdateImg, tvNextSee, tvTopMsg1, tvTopMsg2, tvUpdateMsg, tvNowUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
