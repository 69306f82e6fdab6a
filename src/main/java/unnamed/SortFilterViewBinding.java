package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.abcmm.presentation.view.sheetbutton.SheetButton;

/**
 * Binding for R.layout.sort_filter_view; bind returns one only if every child view below is found.
 */
public final class SortFilterViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SheetButton btnSort;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvDispTxt;

  private SortFilterViewBinding(@NonNull FrameLayout rootView, @NonNull SheetButton btnSort, @NonNull TextView tvItemCount, @NonNull TextView tvDispTxt) {
    this.rootView = rootView;
    this.btnSort = btnSort;
    this.tvItemCount = tvItemCount;
    this.tvDispTxt = tvDispTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortFilterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.sort_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortFilterViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.btnSort;
      SheetButton btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.tvItemCount;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tvDispTxt;
      TextView tvDispTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvDispTxt == null) {
        break missingId;
      }

      return new SortFilterViewBinding((FrameLayout) rootView, btnSort, tvItemCount, tvDispTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
