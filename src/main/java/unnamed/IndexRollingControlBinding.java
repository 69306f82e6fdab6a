/*
 * Binds the index rolling control, a merge layout whose play/pause view, show-all image and two
 * page texts are added straight into a caller's container. inflate needs that container and binds
 * it as the root, so getRoot returns the container itself. bind fails with a NullPointerException
 * naming the first absent id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.template.presentation.unit.rollingbanner.abcmm.view.RollingPlayPauseView;

/**
 * Binding for R.layout.index_rolling_control; bind returns one only if every child view below is
 * found.
 */
public final class IndexRollingControlBinding implements ViewBinding {
  /**
   * For this merge layout, the root is whatever view bind was given; after inflate, that is the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RollingPlayPauseView bcPlayPause;

  @NonNull
  public final ImageView ivShowAll;

  @NonNull
  public final TextView tvPageTotal;

  @NonNull
  public final TextView tvPage;

  private IndexRollingControlBinding(@NonNull View rootView, @NonNull RollingPlayPauseView bcPlayPause, @NonNull ImageView ivShowAll, @NonNull TextView tvPageTotal, @NonNull TextView tvPage) {
    this.rootView = rootView;
    this.bcPlayPause = bcPlayPause;
    this.ivShowAll = ivShowAll;
    this.tvPageTotal = tvPageTotal;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexRollingControlBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's root is a merge tag, so its children are always added to parent.
    if (parent == null) {
      // @NonNull is only an annotation, so a null parent is caught here before inflating.
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches the merged children to parent; no separate root view comes
    // back.
    inflater.inflate(R.layout.index_rolling_control, parent);
    // The lookups then cover every child of parent, including views it already held, with earlier
    // children searched first.
    return bind(parent);
  }

  @NonNull
  public static IndexRollingControlBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.bcPlayPause;
      RollingPlayPauseView bcPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (bcPlayPause == null) {
        break missingId;
      }

      id = R.id.ivShowAll;
      ImageView ivShowAll = ViewBindings.findChildViewById(rootView, id);
      if (ivShowAll == null) {
        break missingId;
      }

      id = R.id.tvPageTotal;
      TextView tvPageTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTotal == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      // No cast here: any View can serve as the root, because the merge layout declares no root
      // type.
      return new IndexRollingControlBinding(rootView, bcPlayPause, ivShowAll, tvPageTotal, tvPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
