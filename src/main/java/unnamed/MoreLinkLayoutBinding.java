package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.sticky.StickyLayout;

/**
 * Binding for R.layout.more_link_layout; bind returns one only if every child view below is found.
 */
public final class MoreLinkLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StickyLayout lySticky;

  @NonNull
  public final RecyclerView rvUpper;

  @NonNull
  public final RecyclerView rvLower;

  private MoreLinkLayoutBinding(@NonNull FrameLayout rootView, @NonNull StickyLayout lySticky, @NonNull RecyclerView rvUpper, @NonNull RecyclerView rvLower) {
    this.rootView = rootView;
    this.lySticky = lySticky;
    this.rvUpper = rvUpper;
    this.rvLower = rvLower;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreLinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreLinkLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.more_link_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreLinkLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.lySticky;
      StickyLayout lySticky = ViewBindings.findChildViewById(rootView, id);
      if (lySticky == null) {
        break missingId;
      }

      id = R.id.rvUpper;
      RecyclerView rvUpper = ViewBindings.findChildViewById(rootView, id);
      if (rvUpper == null) {
        break missingId;
      }

      id = R.id.rvLower;
      RecyclerView rvLower = ViewBindings.findChildViewById(rootView, id);
      if (rvLower == null) {
        break missingId;
      }

      return new MoreLinkLayoutBinding((FrameLayout) rootView, lySticky, rvUpper, rvLower);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
