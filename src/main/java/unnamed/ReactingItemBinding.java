/*
 * Holds typed references to the seven child views of the reacting item layout, whose root is a
 * FrameLayout. Both inflate overloads inflate that layout and pass the result to bind, which can
 * also be given an already inflated root. bind looks each child up by id in a fixed order and
 * builds the binding only when all are present; otherwise it throws a NullPointerException naming
 * the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.component.LabelComponent;

/**
 * Binding for R.layout.reacting_item; bind returns one only if every child view below is found.
 */
public final class ReactingItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final SimpleDraweeView sdvIcon;

  @NonNull
  public final LabelComponent lcShppType;

  @NonNull
  public final LinearLayout layoutNewBadge;

  @NonNull
  public final SimpleDraweeView sdImage;

  @NonNull
  public final TextView tvItem;

  /**
   * Private, so every binding comes from bind, which hands over only views it has checked for
   * null.
   */
  private ReactingItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2, @NonNull SimpleDraweeView sdvIcon, @NonNull LabelComponent lcShppType, @NonNull LinearLayout layoutNewBadge, @NonNull SimpleDraweeView sdImage, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.sdvIcon = sdvIcon;
    this.lcShppType = lcShppType;
    this.layoutNewBadge = layoutNewBadge;
    this.sdImage = sdImage;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no layout params from a container and no attaching.
   */
  @NonNull
  public static ReactingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReactingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.reacting_item, parent, false);
    // attachToParent set with a null parent throws a NullPointerException at addView once the
    // layout is already inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the inflated root, not parent, keeps every lookup inside this item's layout.
    return bind(root);
  }

  @NonNull
  public static ReactingItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvDesc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        // A null here leaves the labeled block, skipping the constructor, and reaches the throw
        // with id still set to R.id.tvDesc1.
        break missingId;
      }

      id = R.id.tvDesc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.sdvIcon;
      SimpleDraweeView sdvIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvIcon == null) {
        break missingId;
      }

      id = R.id.lcShppType;
      LabelComponent lcShppType = ViewBindings.findChildViewById(rootView, id);
      if (lcShppType == null) {
        break missingId;
      }

      id = R.id.layoutNewBadge;
      LinearLayout layoutNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewBadge == null) {
        break missingId;
      }

      id = R.id.sdImage;
      SimpleDraweeView sdImage = ViewBindings.findChildViewById(rootView, id);
      if (sdImage == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a root of any other type passes every lookup and then
      // fails here with a ClassCastException.
      return new ReactingItemBinding((FrameLayout) rootView, tvDesc1, tvDesc2, sdvIcon, lcShppType, layoutNewBadge, sdImage, tvItem);
    }
    // The numeric id becomes its full resource name for the message; an id these resources do not
    // know makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
