/*
 * Binds the rolling_control layout, keeping typed references to its play/pause view, the ivShowAll
 * image and the tvPage and tvPageTotal texts. Both inflate overloads call bind, which finds the
 * four children by id in a fixed order and passes them to the private constructor. The root is
 * kept as a plain View with no cast, so any root view type is accepted.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.template.presentation.unit.rollingbanner.abcmm.view.RollingPlayPauseView;

/**
 * Binding for R.layout.rolling_control; bind returns one only if every child view below is found.
 */
public final class RollingControlBinding implements ViewBinding {
  /**
   * Plain View type: getRoot gives no layout-specific root class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RollingPlayPauseView playPauseButton;

  @NonNull
  public final ImageView ivShowAll;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvPageTotal;

  /**
   * Private, reached only from bind once all four children are found.
   */
  private RollingControlBinding(@NonNull View rootView, @NonNull RollingPlayPauseView playPauseButton, @NonNull ImageView ivShowAll, @NonNull TextView tvPage, @NonNull TextView tvPageTotal) {
    this.rootView = rootView;
    this.playPauseButton = playPauseButton;
    this.ivShowAll = ivShowAll;
    this.tvPage = tvPage;
    this.tvPageTotal = tvPageTotal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RollingControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RollingControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.rolling_control, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RollingControlBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Checked first; when it and later views are missing, the exception names playPauseButton.
      id = R.id.playPauseButton;
      RollingPlayPauseView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.ivShowAll;
      ImageView ivShowAll = ViewBindings.findChildViewById(rootView, id);
      if (ivShowAll == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tvPageTotal;
      TextView tvPageTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTotal == null) {
        break missingId;
      }

      // No cast is needed because the constructor takes the root as a View.
      return new RollingControlBinding(rootView, playPauseButton, ivShowAll, tvPage, tvPageTotal);
    }
    // id keeps the first failed id; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
