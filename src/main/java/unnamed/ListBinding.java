package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.abcmm.presentation.view.sheetbutton.SheetButton;
import com.tool.viewgroup.ConfigureConstraintLayout;

/**
 * Binding for R.layout.list; bind returns one only if every child view below is found.
 */
public final class ListBinding implements ViewBinding {
  @NonNull
  private final ConfigureConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvKeyword;

  @NonNull
  public final SheetButton btnMore;

  private ListBinding(@NonNull ConfigureConstraintLayout rootView, @NonNull RecyclerView rvKeyword, @NonNull SheetButton btnMore) {
    this.rootView = rootView;
    this.rvKeyword = rvKeyword;
    this.btnMore = btnMore;
  }

  @Override
  @NonNull
  public ConfigureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.rvKeyword;
      RecyclerView rvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (rvKeyword == null) {
        break missingId;
      }

      id = R.id.btnMore;
      SheetButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      return new ListBinding((ConfigureConstraintLayout) rootView, rvKeyword, btnMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
