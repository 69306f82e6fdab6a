package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.viewgroup.ConfigureFrameLayout;

/**
 * Binding for R.layout.history_category; bind returns one only if every child view below is found.
 */
public final class HistoryCategoryBinding implements ViewBinding {
  @NonNull
  private final ConfigureFrameLayout rootView;

  @NonNull
  public final RecyclerView rvHistCtg;

  private HistoryCategoryBinding(@NonNull ConfigureFrameLayout rootView, @NonNull RecyclerView rvHistCtg) {
    this.rootView = rootView;
    this.rvHistCtg = rvHistCtg;
  }

  @Override
  @NonNull
  public ConfigureFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.history_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.rvHistCtg;
      RecyclerView rvHistCtg = ViewBindings.findChildViewById(rootView, id);
      if (rvHistCtg == null) {
        break missingId;
      }

      return new HistoryCategoryBinding((ConfigureFrameLayout) rootView, rvHistCtg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
