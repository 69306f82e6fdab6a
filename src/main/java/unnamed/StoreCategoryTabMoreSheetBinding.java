/*
 * Binds the views of the store_category_tab_more_sheet layout. inflate builds the view tree and
 * hands its root to bind. bind finds tvTitle, ivClose and rvCtgBottomSheet by id, in that order,
 * and keeps them in final fields beside the FrameLayout root. The first id that is not found ends
 * the lookups and is reported in a NullPointerException, so no binding is returned partly filled.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.store_category_tab_more_sheet; bind returns one only if every child view
 * below is found.
 */
public final class StoreCategoryTabMoreSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvCtgBottomSheet;

  /**
   * Private, so every instance comes from bind with all three views present.
   */
  private StoreCategoryTabMoreSheetBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvCtgBottomSheet) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
    this.rvCtgBottomSheet = rvCtgBottomSheet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreCategoryTabMoreSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreCategoryTabMoreSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.store_category_tab_more_sheet, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it; with
    // false, the caller adds the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreCategoryTabMoreSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvCtgBottomSheet;
      RecyclerView rvCtgBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (rvCtgBottomSheet == null) {
        break missingId;
      }

      // Casting requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new StoreCategoryTabMoreSheetBinding((FrameLayout) rootView, tvTitle, ivClose, rvCtgBottomSheet);
    }
    // This line is reached only through a break, so id still holds the lookup that failed: for
    // example R.id.ivClose when tvTitle was found and ivClose was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
