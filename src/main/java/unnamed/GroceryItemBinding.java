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
 * Binding for R.layout.grocery_item; bind returns one only if every child view below is found.
 */
public final class GroceryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdGroceryImg;

  @NonNull
  public final TextView tvGroceryNm;

  private GroceryItemBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView sdGroceryImg, @NonNull TextView tvGroceryNm) {
    this.rootView = rootView;
    this.sdGroceryImg = sdGroceryImg;
    this.tvGroceryNm = tvGroceryNm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroceryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroceryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.grocery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroceryItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.sdGroceryImg;
      SimpleDraweeView sdGroceryImg = ViewBindings.findChildViewById(rootView, id);
      if (sdGroceryImg == null) {
        break missingId;
      }

      id = R.id.tvGroceryNm;
      TextView tvGroceryNm = ViewBindings.findChildViewById(rootView, id);
      if (tvGroceryNm == null) {
        break missingId;
      }

      return new GroceryItemBinding((FrameLayout) rootView, sdGroceryImg, tvGroceryNm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
