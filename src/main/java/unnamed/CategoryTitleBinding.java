/*
 * Holds typed references to an inflated R.layout.category_title root and four of its children.
 * Both inflate overloads end in bind, which looks the children up one by one and either builds the
 * binding or throws naming the first absent id; with the constructor private, every binding holds
 * all five views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.category_title; bind returns one only if every child view below is found.
 */
public final class CategoryTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCategoryList;

  @NonNull
  public final SimpleDraweeView sdvEmoji;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final View vTitleBackground;

  /**
   * Called only from bind, once each lookup has found its view.
   */
  private CategoryTitleBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvCategoryList, @NonNull SimpleDraweeView sdvEmoji, @NonNull TextView tvCategoryTitle, @NonNull View vTitleBackground) {
    this.rootView = rootView;
    this.rvCategoryList = rvCategoryList;
    this.sdvEmoji = sdvEmoji;
    this.tvCategoryTitle = tvCategoryTitle;
    this.vTitleBackground = vTitleBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.category_title, parent, false);
    // true needs a non-null parent, since parent.addView would otherwise throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryTitleBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the failing id after a break.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Lookups run in this order; if rvCategoryList and sdvEmoji are both absent, only
      // rvCategoryList is named in the exception.
      id = R.id.rvCategoryList;
      RecyclerView rvCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryList == null) {
        break missingId;
      }

      id = R.id.sdvEmoji;
      SimpleDraweeView sdvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (sdvEmoji == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.vTitleBackground;
      View vTitleBackground = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBackground == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root throws ClassCastException here instead of
      // the missing-view error.
      return new CategoryTitleBinding((FrameLayout) rootView, rvCategoryList, sdvEmoji, tvCategoryTitle, vTitleBackground);
    }
    // Reached only by a break; getResourceName gives the id's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
