/*
 * Gives typed access to the views of R.layout.item_checkable. inflate creates the layout and
 * passes its root to bind, which looks up the four child views in field order. bind either returns
 * a binding holding all four or throws, naming the first id it could not find. Once built, the
 * binding only hands out the views it captured and never searches the tree again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.component.CheckBoxComponent;

/**
 * Binding for R.layout.item_checkable; bind returns one only if every child view below is found.
 */
public final class ItemCheckableBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to FrameLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBoxComponent cbCheck;

  @NonNull
  public final SimpleDraweeView sdImage;

  @NonNull
  public final TextView tvDispPrice;

  @NonNull
  public final AppCompatTextView tvItemNm;

  private ItemCheckableBinding(@NonNull FrameLayout rootView, @NonNull CheckBoxComponent cbCheck, @NonNull SimpleDraweeView sdImage, @NonNull TextView tvDispPrice, @NonNull AppCompatTextView tvItemNm) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.sdImage = sdImage;
    this.tvDispPrice = tvDispPrice;
    this.tvItemNm = tvItemNm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ItemCheckableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_checkable, parent, false);
    // Passing true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckableBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.cbCheck;
      CheckBoxComponent cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.sdImage;
      SimpleDraweeView sdImage = ViewBindings.findChildViewById(rootView, id);
      if (sdImage == null) {
        break missingId;
      }

      id = R.id.tvDispPrice;
      TextView tvDispPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDispPrice == null) {
        break missingId;
      }

      id = R.id.tvItemNm;
      AppCompatTextView tvItemNm = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNm == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, so every field of the binding is
      // set.
      return new ItemCheckableBinding((FrameLayout) rootView, cbCheck, sdImage, tvDispPrice, tvItemNm);
    }
    // Example: if cbCheck and sdImage are found but tvDispPrice is not, id still holds
    // R.id.tvDispPrice and the message names it. tvItemNm is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
