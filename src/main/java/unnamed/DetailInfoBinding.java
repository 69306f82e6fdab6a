/*
 * Gives callers the detail info panel's brand list, brand group and four text rows as typed
 * fields. inflate creates the tree from the layout and passes it to bind, which resolves the six
 * children in declaration order. The first absent child stops the search, and its resource name
 * goes into a NullPointerException. A returned binding therefore always holds six non-null
 * references plus its FrameLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.detail_info; bind returns one only if every child view below is found.
 */
public final class DetailInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvBrand;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies its visibility to the views it
   * references in the layout.
   */
  @NonNull
  public final Group gBrand;

  @NonNull
  public final TextView tvItemId;

  @NonNull
  public final TextView tvMdlNm;

  @NonNull
  public final TextView tvPayMethodLimitStr;

  @NonNull
  public final TextView tvPurchConfirmInfoTxt;

  private DetailInfoBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvBrand, @NonNull Group gBrand, @NonNull TextView tvItemId, @NonNull TextView tvMdlNm, @NonNull TextView tvPayMethodLimitStr, @NonNull TextView tvPurchConfirmInfoTxt) {
    this.rootView = rootView;
    this.rvBrand = rvBrand;
    this.gBrand = gBrand;
    this.tvItemId = tvItemId;
    this.tvMdlNm = tvMdlNm;
    this.tvPayMethodLimitStr = tvPayMethodLimitStr;
    this.tvPurchConfirmInfoTxt = tvPurchConfirmInfoTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.detail_info, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.rvBrand;
      // findChildViewById returns whatever type the call site expects, so a view with this id that
      // is not a RecyclerView fails with ClassCastException, not with the missing-view error.
      RecyclerView rvBrand = ViewBindings.findChildViewById(rootView, id);
      if (rvBrand == null) {
        break missingId;
      }

      id = R.id.gBrand;
      Group gBrand = ViewBindings.findChildViewById(rootView, id);
      if (gBrand == null) {
        break missingId;
      }

      id = R.id.tvItemId;
      TextView tvItemId = ViewBindings.findChildViewById(rootView, id);
      if (tvItemId == null) {
        break missingId;
      }

      id = R.id.tvMdlNm;
      TextView tvMdlNm = ViewBindings.findChildViewById(rootView, id);
      if (tvMdlNm == null) {
        break missingId;
      }

      id = R.id.tvPayMethodLimitStr;
      TextView tvPayMethodLimitStr = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethodLimitStr == null) {
        break missingId;
      }

      id = R.id.tvPurchConfirmInfoTxt;
      TextView tvPurchConfirmInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchConfirmInfoTxt == null) {
        break missingId;
      }

      // The root cast means the layout must have a FrameLayout at its top; otherwise this throws
      // ClassCastException.
      return new DetailInfoBinding((FrameLayout) rootView, rvBrand, gBrand, tvItemId, tvMdlNm, tvPayMethodLimitStr, tvPurchConfirmInfoTxt);
    }
    // Reached only through a break, so id is the one that failed; when all six are found, the
    // method has already returned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
