/*
 * Gives typed access to the four child views of a purchase-guide item layout: two ConstraintLayout
 * Groups, a TextView and a SimpleDraweeView. inflate creates the layout and passes its root to
 * bind, which looks each child up in order and constructs the binding only when all four are
 * present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.item_purchase_guide; bind returns one only if every child view below is
 * found.
 */
public final class ItemPurchaseGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Changing this Group's visibility applies to the views it references in the layout, not to a
   * view of its own.
   */
  @NonNull
  public final Group gGuideCntt;

  @NonNull
  public final TextView tvGuideCntt;

  @NonNull
  public final Group gGuideImg;

  @NonNull
  public final SimpleDraweeView sdvGuideImg;

  /**
   * Only bind calls this, after all four lookups returned non-null.
   */
  private ItemPurchaseGuideBinding(@NonNull FrameLayout rootView, @NonNull Group gGuideCntt, @NonNull TextView tvGuideCntt, @NonNull Group gGuideImg, @NonNull SimpleDraweeView sdvGuideImg) {
    this.rootView = rootView;
    this.gGuideCntt = gGuideCntt;
    this.tvGuideCntt = tvGuideCntt;
    this.gGuideImg = gGuideImg;
    this.sdvGuideImg = sdvGuideImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_purchase_guide, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseGuideBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of the failing lookup is still known after break.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // This order is the reporting order: with gGuideCntt and sdvGuideImg both absent, only
      // gGuideCntt is named.
      id = R.id.gGuideCntt;
      Group gGuideCntt = ViewBindings.findChildViewById(rootView, id);
      if (gGuideCntt == null) {
        break missingId;
      }

      id = R.id.tvGuideCntt;
      TextView tvGuideCntt = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideCntt == null) {
        break missingId;
      }

      id = R.id.gGuideImg;
      Group gGuideImg = ViewBindings.findChildViewById(rootView, id);
      if (gGuideImg == null) {
        break missingId;
      }

      id = R.id.sdvGuideImg;
      SimpleDraweeView sdvGuideImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvGuideImg == null) {
        break missingId;
      }

      // Reached only if all four lookups succeeded; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ItemPurchaseGuideBinding((FrameLayout) rootView, gGuideCntt, tvGuideCntt, gGuideImg, sdvGuideImg);
    }
    // Turns the id into a package:id/entry name, ending for example in id/sdvGuideImg when that
    // was the view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
