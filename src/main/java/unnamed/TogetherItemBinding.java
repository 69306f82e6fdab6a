/*
 * Binds the views of layout item_t_together_item_03. Under a ConstraintLayout root it holds a
 * LabelComponent, a RecyclerView, a Fresco SimpleDraweeView, two TextViews and two plain Views.
 * Callers either inflate a fresh tree, optionally attaching it to a parent, or bind an existing
 * one. Both paths end in bind, which resolves all seven children by id and throws if any of them
 * is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.component.LabelComponent;

public final class TogetherItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LabelComponent lcBrand;

  @NonNull
  public final RecyclerView rvProdItem;

  @NonNull
  public final SimpleDraweeView sdvBanner;

  @NonNull
  public final TextView tvMainTitleNm1;

  @NonNull
  public final TextView tvSubTitleNm1;

  /**
   * vLeftEdge and vRightEdge are typed as plain View, so bind accepts any view class under those
   * ids.
   */
  @NonNull
  public final View vLeftEdge;

  @NonNull
  public final View vRightEdge;

  public TogetherItemBinding(@NonNull ConstraintLayout rootView, @NonNull LabelComponent lcBrand,
      @NonNull RecyclerView rvProdItem, @NonNull SimpleDraweeView sdvBanner,
      @NonNull TextView tvMainTitleNm1, @NonNull TextView tvSubTitleNm1,
      @NonNull View vLeftEdge, @NonNull View vRightEdge) {
    this.rootView = rootView;
    this.lcBrand = lcBrand;
    this.rvProdItem = rvProdItem;
    this.sdvBanner = sdvBanner;
    this.tvMainTitleNm1 = tvMainTitleNm1;
    this.tvSubTitleNm1 = tvSubTitleNm1;
    this.vLeftEdge = vLeftEdge;
    this.vRightEdge = vRightEdge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TogetherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root receives no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TogetherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false resolves the root's layout attributes against parent without
    // adding the root to it. addView follows only when attachToParent is true, and it would fail
    // on a null parent.
    View root = inflater.inflate(LayoutIds.item_t_together_item_03, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TogetherItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null exits the labelled block with id still holding
    // that view's id, so only the first missing view is reported.
    missingId: {
      id = ViewIds.lcBrand;
      LabelComponent lcBrand = ViewBindings.findChildViewById(rootView, id);
      if (lcBrand == null) {
        break missingId;
      }

      id = ViewIds.rvProdItem;
      RecyclerView rvProdItem = ViewBindings.findChildViewById(rootView, id);
      if (rvProdItem == null) {
        break missingId;
      }

      id = ViewIds.sdvBanner;
      SimpleDraweeView sdvBanner = ViewBindings.findChildViewById(rootView, id);
      if (sdvBanner == null) {
        break missingId;
      }

      id = ViewIds.tvMainTitleNm1;
      TextView tvMainTitleNm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitleNm1 == null) {
        break missingId;
      }

      id = ViewIds.tvSubTitleNm1;
      TextView tvSubTitleNm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleNm1 == null) {
        break missingId;
      }

      id = ViewIds.vLeftEdge;
      View vLeftEdge = ViewBindings.findChildViewById(rootView, id);
      if (vLeftEdge == null) {
        break missingId;
      }

      id = ViewIds.vRightEdge;
      View vRightEdge = ViewBindings.findChildViewById(rootView, id);
      if (vRightEdge == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new TogetherItemBinding((ConstraintLayout) rootView, lcBrand, rvProdItem, sdvBanner,
          tvMainTitleNm1, tvSubTitleNm1, vLeftEdge, vRightEdge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
