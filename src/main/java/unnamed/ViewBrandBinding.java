/*
 * View binding for the pd_view_brand layout with a ConstraintLayout root: a Group and a
 * LinearLayout for the official store, two TextViews and a divider View. inflate creates the tree
 * and optionally attaches it, and bind collects the five children, returning a binding only when
 * every one of them is found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBrandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references rather than
   * containing them.
   */
  @NonNull
  public final Group grOfficialStore;

  @NonNull
  public final LinearLayout llOfficialStore;

  @NonNull
  public final TextView tvBrandNm;

  @NonNull
  public final TextView tvOfficialStoreNm;

  @NonNull
  public final View vOfficialStoreLine;

  public ViewBrandBinding(@NonNull ConstraintLayout rootView, @NonNull Group grOfficialStore,
      @NonNull LinearLayout llOfficialStore, @NonNull TextView tvBrandNm,
      @NonNull TextView tvOfficialStoreNm, @NonNull View vOfficialStoreLine) {
    this.rootView = rootView;
    this.grOfficialStore = grOfficialStore;
    this.llOfficialStore = llOfficialStore;
    this.tvBrandNm = tvBrandNm;
    this.tvOfficialStoreNm = tvOfficialStoreNm;
    this.vOfficialStoreLine = vOfficialStoreLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is added to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching happens below so bind gets this layout's root,
    // and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(LayoutIds.pd_view_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBrandBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the first missing child decides the error: if tvBrandNm is
    // absent, id is ViewIds.tvBrandNm, the two later lookups never run, and the message names that
    // resource.
    int id;
    missingId: {
      id = ViewIds.grOfficialStore;
      Group grOfficialStore = ViewBindings.findChildViewById(rootView, id);
      if (grOfficialStore == null) {
        break missingId;
      }

      id = ViewIds.llOfficialStore;
      LinearLayout llOfficialStore = ViewBindings.findChildViewById(rootView, id);
      if (llOfficialStore == null) {
        break missingId;
      }

      id = ViewIds.tvBrandNm;
      TextView tvBrandNm = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandNm == null) {
        break missingId;
      }

      id = ViewIds.tvOfficialStoreNm;
      TextView tvOfficialStoreNm = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialStoreNm == null) {
        break missingId;
      }

      id = ViewIds.vOfficialStoreLine;
      View vOfficialStoreLine = ViewBindings.findChildViewById(rootView, id);
      if (vOfficialStoreLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ViewBrandBinding((ConstraintLayout) rootView, grOfficialStore, llOfficialStore,
          tvBrandNm, tvOfficialStoreNm, vOfficialStoreLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
