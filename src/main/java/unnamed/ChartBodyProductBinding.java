package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.sticky.StickyLayout;

/**
 * Binding for R.layout.chart_body_product; bind returns one only if every child view below is
 * found.
 */
public final class ChartBodyProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final RecyclerView rvSticky;

  @NonNull
  public final StickyLayout lySticky;

  @NonNull
  public final LinearLayout llSticky;

  private ChartBodyProductBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvProducts, @NonNull RecyclerView rvSticky, @NonNull StickyLayout lySticky, @NonNull LinearLayout llSticky) {
    this.rootView = rootView;
    this.rvProducts = rvProducts;
    this.rvSticky = rvSticky;
    this.lySticky = lySticky;
    this.llSticky = llSticky;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartBodyProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartBodyProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.chart_body_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartBodyProductBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.rvSticky;
      RecyclerView rvSticky = ViewBindings.findChildViewById(rootView, id);
      if (rvSticky == null) {
        break missingId;
      }

      id = R.id.lySticky;
      StickyLayout lySticky = ViewBindings.findChildViewById(rootView, id);
      if (lySticky == null) {
        break missingId;
      }

      id = R.id.llSticky;
      LinearLayout llSticky = ViewBindings.findChildViewById(rootView, id);
      if (llSticky == null) {
        break missingId;
      }

      return new ChartBodyProductBinding((FrameLayout) rootView, rvProducts, rvSticky, lySticky, llSticky);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
