/*
 * View binding for the pd_view_prod_selling_dept layout. inflate builds the view tree and hands it
 * to bind, which looks up four required children by id and wraps them with the root. If any lookup
 * returns null, the labelled block is left and a NullPointerException names the missing resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.product.detail.presentation.common.cmm.widget.CheckableConstraintLayout;

public final class ProdSellingDeptBinding implements ViewBinding {
  @NonNull
  public final CheckableConstraintLayout rootView;

  @NonNull
  public final TextView tvBestAmt;

  @NonNull
  public final AppCompatTextView tvDeptNm;

  @NonNull
  public final TextView tvOptions;

  @NonNull
  public final View vEmptyBar;

  public ProdSellingDeptBinding(@NonNull CheckableConstraintLayout rootView,
      @NonNull TextView tvBestAmt, @NonNull AppCompatTextView tvDeptNm, @NonNull TextView tvOptions,
      @NonNull View vEmptyBar) {
    this.rootView = rootView;
    this.tvBestAmt = tvBestAmt;
    this.tvDeptNm = tvDeptNm;
    this.tvOptions = tvOptions;
    this.vEmptyBar = vEmptyBar;
  }

  @Override
  @NonNull
  public CheckableConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProdSellingDeptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdSellingDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view manually means bind always gets the
    // layout root, not the parent; when attachToParent is true the parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.pd_view_prod_selling_dept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProdSellingDeptBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first missing child;
    // for example, a missing tvOptions leaves id set to ViewIds.tvOptions and skips the vEmptyBar
    // check.
    int id;
    missingId: {
      id = ViewIds.tv_best_amt;
      TextView tvBestAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvBestAmt == null) {
        break missingId;
      }

      id = ViewIds.tvDeptNm;
      AppCompatTextView tvDeptNm = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptNm == null) {
        break missingId;
      }

      id = ViewIds.tvOptions;
      TextView tvOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvOptions == null) {
        break missingId;
      }

      id = ViewIds.vEmptyBar;
      View vEmptyBar = ViewBindings.findChildViewById(rootView, id);
      if (vEmptyBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CheckableConstraintLayout; any other root type
      // throws ClassCastException.
      return new ProdSellingDeptBinding((CheckableConstraintLayout) rootView, tvBestAmt, tvDeptNm,
          tvOptions, vEmptyBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
