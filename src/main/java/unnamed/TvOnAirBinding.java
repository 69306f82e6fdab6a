package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.viewlib.CountDownTextView;
import com.video.view.AutoVideoView;

/**
 * Binding for R.layout.tv_on_air; bind returns one only if every child view below is found.
 */
public final class TvOnAirBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CountDownTextView vCountDownView;

  @NonNull
  public final AutoVideoView avvVideo;

  private TvOnAirBinding(@NonNull FrameLayout rootView, @NonNull CountDownTextView vCountDownView, @NonNull AutoVideoView avvVideo) {
    this.rootView = rootView;
    this.vCountDownView = vCountDownView;
    this.avvVideo = avvVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvOnAirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvOnAirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.tv_on_air, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvOnAirBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.vCountDownView;
      CountDownTextView vCountDownView = ViewBindings.findChildViewById(rootView, id);
      if (vCountDownView == null) {
        break missingId;
      }

      id = R.id.avvVideo;
      AutoVideoView avvVideo = ViewBindings.findChildViewById(rootView, id);
      if (avvVideo == null) {
        break missingId;
      }

      return new TvOnAirBinding((FrameLayout) rootView, vCountDownView, avvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
