package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.sticky.StickyLayout;

/**
 * Binding for R.layout.sticky_item; bind returns one only if every child view below is found.
 */
public final class StickyItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StickyLayout lySticky;

  @NonNull
  public final ProductItemBinding lyItem;

  @NonNull
  public final LinearLayout llSticky;

  private StickyItemBinding(@NonNull FrameLayout rootView, @NonNull StickyLayout lySticky, @NonNull ProductItemBinding lyItem, @NonNull LinearLayout llSticky) {
    this.rootView = rootView;
    this.lySticky = lySticky;
    this.lyItem = lyItem;
    this.llSticky = llSticky;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.sticky_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickyItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.lySticky;
      StickyLayout lySticky = ViewBindings.findChildViewById(rootView, id);
      if (lySticky == null) {
        break missingId;
      }

      id = R.id.lyItem;
      View lyItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (lyItemRoot == null) {
        break missingId;
      }
      ProductItemBinding lyItem = ProductItemBinding.bind(lyItemRoot);

      id = R.id.llSticky;
      LinearLayout llSticky = ViewBindings.findChildViewById(rootView, id);
      if (llSticky == null) {
        break missingId;
      }

      return new StickyItemBinding((FrameLayout) rootView, lySticky, lyItem, llSticky);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
