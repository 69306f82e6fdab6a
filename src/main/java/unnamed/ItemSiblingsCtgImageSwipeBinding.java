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
 * Binding for R.layout.item_siblings_ctg_image_swipe; bind returns one only if every child view
 * below is found.
 */
public final class ItemSiblingsCtgImageSwipeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdSibling;

  @NonNull
  public final TextView tvSiblingNm;

  private ItemSiblingsCtgImageSwipeBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView sdSibling, @NonNull TextView tvSiblingNm) {
    this.rootView = rootView;
    this.sdSibling = sdSibling;
    this.tvSiblingNm = tvSiblingNm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSiblingsCtgImageSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSiblingsCtgImageSwipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_siblings_ctg_image_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSiblingsCtgImageSwipeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.sdSibling;
      SimpleDraweeView sdSibling = ViewBindings.findChildViewById(rootView, id);
      if (sdSibling == null) {
        break missingId;
      }

      id = R.id.tvSiblingNm;
      TextView tvSiblingNm = ViewBindings.findChildViewById(rootView, id);
      if (tvSiblingNm == null) {
        break missingId;
      }

      return new ItemSiblingsCtgImageSwipeBinding((FrameLayout) rootView, sdSibling, tvSiblingNm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
