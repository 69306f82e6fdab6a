/*
 * Holds the views of one LNB category item. inflate builds the layout and hands its root to bind,
 * which finds tvCategory, sdvCategory, ncNew and vUnderLine and keeps them in final fields for
 * callers to set.
 */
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

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.baro_quick_lnb_category_item; bind returns one only if every child view
 * below is found.
 */
public final class BaroQuickLnbCategoryItemBinding implements ViewBinding {
  /**
   * bind gets this by casting the bound view, so the layout root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final SimpleDraweeView sdvCategory;

  /**
   * Typed as plain View, so callers can only use View methods on it, such as setVisibility.
   */
  @NonNull
  public final View ncNew;

  @NonNull
  public final View vUnderLine;

  private BaroQuickLnbCategoryItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCategory, @NonNull SimpleDraweeView sdvCategory, @NonNull View ncNew, @NonNull View vUnderLine) {
    this.rootView = rootView;
    this.tvCategory = tvCategory;
    this.sdvCategory = sdvCategory;
    this.ncNew = ncNew;
    this.vUnderLine = vUnderLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaroQuickLnbCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root keeps no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaroQuickLnbCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.baro_quick_lnb_category_item, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaroQuickLnbCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Each lookup runs in field order. If sdvCategory is absent, the block exits with id equal
      // to R.id.sdvCategory, and ncNew and vUnderLine are never searched.
      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.sdvCategory;
      SimpleDraweeView sdvCategory = ViewBindings.findChildViewById(rootView, id);
      if (sdvCategory == null) {
        break missingId;
      }

      id = R.id.ncNew;
      View ncNew = ViewBindings.findChildViewById(rootView, id);
      if (ncNew == null) {
        break missingId;
      }

      id = R.id.vUnderLine;
      View vUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (vUnderLine == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new BaroQuickLnbCategoryItemBinding((FrameLayout) rootView, tvCategory, sdvCategory, ncNew, vUnderLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
