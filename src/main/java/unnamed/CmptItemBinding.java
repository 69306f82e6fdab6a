/*
 * Holds typed references to the views of the item_t_pm_special_deal_item layout: a root
 * ConstraintLayout, a RecyclerView, a SimpleDraweeView, a TextView and three plain Views. The
 * inflate overloads inflate the layout and pass it to bind. bind resolves the six children by id,
 * from rvCmptItem through vRightEdge, and builds the binding only when every one is present. The
 * first absent id stops the search and is reported in a NullPointerException.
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

public final class CmptItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvCmptItem;

  @NonNull
  public final SimpleDraweeView sdvProdImg;

  @NonNull
  public final TextView tvItemNm;

  @NonNull
  public final View vDim;

  @NonNull
  public final View vLeftEdge;

  @NonNull
  public final View vRightEdge;

  public CmptItemBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView rvCmptItem,
      @NonNull SimpleDraweeView sdvProdImg, @NonNull TextView tvItemNm, @NonNull View vDim,
      @NonNull View vLeftEdge, @NonNull View vRightEdge) {
    this.root = root;
    this.rvCmptItem = rvCmptItem;
    this.sdvProdImg = sdvProdImg;
    this.tvItemNm = tvItemNm;
    this.vDim = vDim;
    this.vLeftEdge = vLeftEdge;
    this.vRightEdge = vRightEdge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CmptItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, so parent here only shapes the layout
    // parameters. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_t_pm_special_deal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmptItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the view currently being looked up, so a break leaves the missing one
    // behind. If the first five resolve but vRightEdge does not, id is R.id.vRightEdge.
    missingId: {
      id = R.id.rvCmptItem;
      RecyclerView rvCmptItem = ViewBindings.findChildViewById(rootView, id);
      if (rvCmptItem == null) {
        break missingId;
      }

      id = R.id.sdvProdImg;
      SimpleDraweeView sdvProdImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvProdImg == null) {
        break missingId;
      }

      id = R.id.tvItemNm;
      TextView tvItemNm = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNm == null) {
        break missingId;
      }

      id = R.id.vDim;
      View vDim = ViewBindings.findChildViewById(rootView, id);
      if (vDim == null) {
        break missingId;
      }

      id = R.id.vLeftEdge;
      View vLeftEdge = ViewBindings.findChildViewById(rootView, id);
      if (vLeftEdge == null) {
        break missingId;
      }

      id = R.id.vRightEdge;
      View vRightEdge = ViewBindings.findChildViewById(rootView, id);
      if (vRightEdge == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a ConstraintLayout.
      return new CmptItemBinding((ConstraintLayout) rootView, rvCmptItem, sdvProdImg, tvItemNm,
          vDim, vLeftEdge, vRightEdge);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
