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

import com.minolio.feature.template.presentation.unit.ssglive.swipe.view.TSsgLiveSwipe01View;

/**
 * Binding for R.layout.live_commerce_multi; bind returns one only if every child view below is
 * found. The root frame (flRoot) is the dimmed area around the live list.
 */
public final class LiveCommerceMultiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final TSsgLiveSwipe01View vSwipe;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final ImageView ivArrow;

  private LiveCommerceMultiBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot, @NonNull TSsgLiveSwipe01View vSwipe, @NonNull ImageView ivLive, @NonNull TextView tvLive, @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.vSwipe = vSwipe;
    this.ivLive = ivLive;
    this.tvLive = tvLive;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCommerceMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCommerceMultiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.live_commerce_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCommerceMultiBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.vSwipe;
      TSsgLiveSwipe01View vSwipe = ViewBindings.findChildViewById(rootView, id);
      if (vSwipe == null) {
        break missingId;
      }

      id = R.id.ivLive;
      ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.tvLive;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      return new LiveCommerceMultiBinding((FrameLayout) rootView, flRoot, vSwipe, ivLive, tvLive, ivArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
