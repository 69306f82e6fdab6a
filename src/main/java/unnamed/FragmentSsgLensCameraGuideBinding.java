/*
 * Wraps the fragment_ssg_lens_camera_guide layout, whose root is a FrameLayout, and holds its dim
 * overlay, focus frame, lens target and guide text views as fields. Both inflate overloads build
 * the root and pass it to bind. bind then looks up the four views in a fixed order: vDim,
 * vFocusFrame, vLensTarget, tvGuide. A binding it returns never holds a null field.
 */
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

/**
 * Binding for R.layout.fragment_ssg_lens_camera_guide; bind returns one only if every child view
 * below is found.
 */
public final class FragmentSsgLensCameraGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View vDim;

  @NonNull
  public final View vFocusFrame;

  @NonNull
  public final View vLensTarget;

  @NonNull
  public final TextView tvGuide;

  private FragmentSsgLensCameraGuideBinding(@NonNull FrameLayout rootView, @NonNull View vDim, @NonNull View vFocusFrame, @NonNull View vLensTarget, @NonNull TextView tvGuide) {
    this.rootView = rootView;
    this.vDim = vDim;
    this.vFocusFrame = vFocusFrame;
    this.vLensTarget = vLensTarget;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSsgLensCameraGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSsgLensCameraGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_ssg_lens_camera_guide, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSsgLensCameraGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.vDim;
      View vDim = ViewBindings.findChildViewById(rootView, id);
      if (vDim == null) {
        break missingId;
      }

      id = R.id.vFocusFrame;
      View vFocusFrame = ViewBindings.findChildViewById(rootView, id);
      if (vFocusFrame == null) {
        break missingId;
      }

      id = R.id.vLensTarget;
      View vLensTarget = ViewBindings.findChildViewById(rootView, id);
      if (vLensTarget == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout. A root of another type fails with
      // ClassCastException, and only once all four lookups have succeeded.
      return new FragmentSsgLensCameraGuideBinding((FrameLayout) rootView, vDim, vFocusFrame, vLensTarget, tvGuide);
    }
    // getResourceName gives the full package:type/entry name. For example, if vDim is found but
    // vFocusFrame is not, id still holds R.id.vFocusFrame, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
