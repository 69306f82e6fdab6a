/*
 * Binds the brand products header layout, whose root is a StickyLayout, to typed fields: inflate
 * builds the view tree and may attach it, then bind finds the required title bar child and wraps
 * both, failing fast when that child is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.sticky.StickyLayout;
import com.tool.titlebar.GlobalTitleBarView;

/**
 * A view binding for the {@code item_brand_products_header.xml} layout.
 */
public final class ItemBrandProductsHeaderBinding implements ViewBinding {
  @NonNull
  public final StickyLayout stickyLayout;

  @NonNull
  public final GlobalTitleBarView vHeader;

  public ItemBrandProductsHeaderBinding(@NonNull StickyLayout stickyLayout,
      @NonNull GlobalTitleBarView vHeader) {
    this.stickyLayout = stickyLayout;
    this.vHeader = vHeader;
  }

  @Override
  @NonNull
  public StickyLayout getRoot() {
    return stickyLayout;
  }

  @NonNull
  public static ItemBrandProductsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandProductsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root is added explicitly below; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.item_brand_products_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandProductsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block means the lookup failed, and id still holds the missing view's id
    // for the error message.
    missingId: {
      id = ViewIds.vHeader;
      GlobalTitleBarView vHeader = ViewBindings.findChildViewById(rootView, id);
      if (vHeader == null) {
        break missingId;
      }

      // The root view must be a StickyLayout, otherwise this cast throws ClassCastException.
      return new ItemBrandProductsHeaderBinding((StickyLayout) rootView, vHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
