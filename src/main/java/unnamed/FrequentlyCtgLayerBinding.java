package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.frequently_ctg_layer; bind returns one only if every child view below is
 * found.
 */
public final class FrequentlyCtgLayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvDispCtgList;

  @NonNull
  public final View vDim;

  @NonNull
  public final AppCompatTextView tvAll;

  private FrequentlyCtgLayerBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvDispCtgList, @NonNull View vDim, @NonNull AppCompatTextView tvAll) {
    this.rootView = rootView;
    this.rvDispCtgList = rvDispCtgList;
    this.vDim = vDim;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrequentlyCtgLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrequentlyCtgLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.frequently_ctg_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrequentlyCtgLayerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.rvDispCtgList;
      RecyclerView rvDispCtgList = ViewBindings.findChildViewById(rootView, id);
      if (rvDispCtgList == null) {
        break missingId;
      }

      id = R.id.vDim;
      View vDim = ViewBindings.findChildViewById(rootView, id);
      if (vDim == null) {
        break missingId;
      }

      id = R.id.tvAll;
      AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      return new FrequentlyCtgLayerBinding((FrameLayout) rootView, rvDispCtgList, vDim, tvAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
