/*
 * Inflates item_view, or wraps a view inflated from it, and exposes five required children as
 * public final fields; inflate delegates to bind, which checks them in field order beneath the
 * root and builds the binding only when all five are present.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.item_view; bind returns one only if every child view below is found.
 */
public final class ItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvItemAll;

  @NonNull
  public final Group gpItem;

  @NonNull
  public final SimpleDraweeView sdItemImg;

  @NonNull
  public final AppCompatTextView tvItemNum;

  /**
   * Typed as a plain View, so whatever class carries this id is accepted.
   */
  @NonNull
  public final View vSelection;

  /**
   * Private; bind is its only caller, and it passes the views in parameter order.
   */
  private ItemViewBinding(@NonNull FrameLayout rootView, @NonNull TextView tvItemAll, @NonNull Group gpItem, @NonNull SimpleDraweeView sdItemImg, @NonNull AppCompatTextView tvItemNum, @NonNull View vSelection) {
    this.rootView = rootView;
    this.tvItemAll = tvItemAll;
    this.gpItem = gpItem;
    this.sdItemImg = sdItemImg;
    this.tvItemNum = tvItemNum;
    this.vSelection = vSelection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is nullable but must be non-null whenever attachToParent is true, or addView is called
   * on null.
   */
  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Example: a root holding tvItemAll and gpItem but no sdItemImg breaks at the third lookup,
      // and the message carries the resource name of sdItemImg even if tvItemNum and vSelection
      // are also missing.
      id = R.id.tvItemAll;
      TextView tvItemAll = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAll == null) {
        break missingId;
      }

      id = R.id.gpItem;
      Group gpItem = ViewBindings.findChildViewById(rootView, id);
      if (gpItem == null) {
        break missingId;
      }

      id = R.id.sdItemImg;
      SimpleDraweeView sdItemImg = ViewBindings.findChildViewById(rootView, id);
      if (sdItemImg == null) {
        break missingId;
      }

      id = R.id.tvItemNum;
      AppCompatTextView tvItemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNum == null) {
        break missingId;
      }

      id = R.id.vSelection;
      View vSelection = ViewBindings.findChildViewById(rootView, id);
      if (vSelection == null) {
        break missingId;
      }

      // Only reached after the fifth check passes; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ItemViewBinding((FrameLayout) rootView, tvItemAll, gpItem, sdItemImg, tvItemNum, vSelection);
    }
    // A failed lookup ends in this NullPointerException carrying the readable id rather than in a
    // null return, so callers never get a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
