/*
 * Binds the image_collection_header layout, whose root is a merge tag, so its views are added
 * straight into a caller's container. inflate adds the children to parent and then binds parent
 * itself, so the binding's root is that container. bind can also be called on any view that
 * already holds these ids. The lookups run in the order 01, 03, 04, 02, then lyImg04, and the
 * first one that fails stops bind with an exception naming it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.image_collection_header; bind returns one only if every child view below is
 * found.
 */
public final class ImageCollectionHeaderBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because it is whichever container received the merged
   * children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SimpleDraweeView sdImg01;

  @NonNull
  public final SimpleDraweeView sdImg03;

  @NonNull
  public final SimpleDraweeView sdImg04;

  @NonNull
  public final SimpleDraweeView sdImg02;

  @NonNull
  public final LinearLayout lyImg04;

  /**
   * The parameters follow the lookup order, not the numeric order, so sdImg03 comes before
   * sdImg02; keep call sites matched to this order when editing.
   */
  private ImageCollectionHeaderBinding(@NonNull View rootView, @NonNull SimpleDraweeView sdImg01, @NonNull SimpleDraweeView sdImg03, @NonNull SimpleDraweeView sdImg04, @NonNull SimpleDraweeView sdImg02, @NonNull LinearLayout lyImg04) {
    this.rootView = rootView;
    this.sdImg01 = sdImg01;
    this.sdImg03 = sdImg03;
    this.sdImg04 = sdImg04;
    this.sdImg02 = sdImg02;
    this.lyImg04 = lyImg04;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attachToParent flag, because LayoutInflater
   * refuses to inflate a merge layout unless it is attached to a parent.
   */
  @NonNull
  public static ImageCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's root is a merge tag, so its children are always added to parent.
    if (parent == null) {
      // Fails early with the name parent, before the inflater is given a null container.
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to parent; its return value is not used
    // because bind is called on parent directly.
    inflater.inflate(R.layout.image_collection_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageCollectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.sdImg01;
      SimpleDraweeView sdImg01 = ViewBindings.findChildViewById(rootView, id);
      if (sdImg01 == null) {
        break missingId;
      }

      id = R.id.sdImg03;
      SimpleDraweeView sdImg03 = ViewBindings.findChildViewById(rootView, id);
      if (sdImg03 == null) {
        break missingId;
      }

      id = R.id.sdImg04;
      SimpleDraweeView sdImg04 = ViewBindings.findChildViewById(rootView, id);
      if (sdImg04 == null) {
        break missingId;
      }

      id = R.id.sdImg02;
      SimpleDraweeView sdImg02 = ViewBindings.findChildViewById(rootView, id);
      if (sdImg02 == null) {
        break missingId;
      }

      id = R.id.lyImg04;
      LinearLayout lyImg04 = ViewBindings.findChildViewById(rootView, id);
      if (lyImg04 == null) {
        break missingId;
      }

      // No cast is needed, because the root is stored as a plain View.
      return new ImageCollectionHeaderBinding(rootView, sdImg01, sdImg03, sdImg04, sdImg02, lyImg04);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
