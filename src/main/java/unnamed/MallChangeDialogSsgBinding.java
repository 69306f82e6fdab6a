/*
 * Holds typed references to the ten child views of the mall_change_dialog_ssg layout, including
 * the list rvMallList, so callers use fields rather than tree searches. inflate creates the tree,
 * optionally attaches it, and hands it to bind, which returns a full binding or throws at the
 * first absent view. Every field is final and set once in the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.mall_change_dialog_ssg; bind returns one only if every child view below is
 * found.
 */
public final class MallChangeDialogSsgBinding implements ViewBinding {
  /**
   * The root must be a FrameLayout, but bind checks this only after all ten lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as View, so the layout may use any view class for this id. The other fields require
   * their declared class or a subclass, or bind throws ClassCastException when assigning.
   */
  @NonNull
  public final View vDim;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final RecyclerView rvMallList;

  @NonNull
  public final TextView tvDept;

  @NonNull
  public final TextView tvSmall;

  @NonNull
  public final ImageView ibtnClose;

  @NonNull
  public final ImageView ibtnSsg;

  @NonNull
  public final ImageView ibtnEmart;

  /**
   * Private, so bind is the only way to build an instance, and it passes only non-null views.
   */
  private MallChangeDialogSsgBinding(@NonNull FrameLayout rootView, @NonNull View vDim, @NonNull ImageView ivBg, @NonNull ConstraintLayout clContainer, @NonNull RecyclerView rvMallList, @NonNull TextView tvDept, @NonNull TextView tvSmall, @NonNull ImageView ibtnClose, @NonNull ImageView ibtnSsg, @NonNull ImageView ibtnEmart) {
    this.rootView = rootView;
    this.vDim = vDim;
    this.ivBg = ivBg;
    this.clContainer = clContainer;
    this.rvMallList = rvMallList;
    this.tvDept = tvDept;
    this.tvSmall = tvSmall;
    this.ibtnClose = ibtnClose;
    this.ibtnSsg = ibtnSsg;
    this.ibtnEmart = ibtnEmart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallChangeDialogSsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallChangeDialogSsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.mall_change_dialog_ssg, parent, false);
    // attachToParent set to true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallChangeDialogSsgBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // The order of these lookups decides which id is reported. If ivBg and tvDept are both
      // absent, the search stops at ivBg and tvDept is never looked up.
      id = R.id.vDim;
      // findChildViewById looks under the root's children only. A root that is not a ViewGroup
      // finds nothing, so the first lookup, vDim, is the one reported.
      View vDim = ViewBindings.findChildViewById(rootView, id);
      if (vDim == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // rvMallList is returned as found, with no adapter or layout manager set here.
      id = R.id.rvMallList;
      RecyclerView rvMallList = ViewBindings.findChildViewById(rootView, id);
      if (rvMallList == null) {
        break missingId;
      }

      id = R.id.tvDept;
      TextView tvDept = ViewBindings.findChildViewById(rootView, id);
      if (tvDept == null) {
        break missingId;
      }

      id = R.id.tvSmall;
      TextView tvSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvSmall == null) {
        break missingId;
      }

      id = R.id.ibtnClose;
      ImageView ibtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ibtnClose == null) {
        break missingId;
      }

      id = R.id.ibtnSsg;
      ImageView ibtnSsg = ViewBindings.findChildViewById(rootView, id);
      if (ibtnSsg == null) {
        break missingId;
      }

      id = R.id.ibtnEmart;
      ImageView ibtnEmart = ViewBindings.findChildViewById(rootView, id);
      if (ibtnEmart == null) {
        break missingId;
      }

      // Only now is the root cast, so a non-FrameLayout root holding all ten ids passes every
      // lookup and then fails with ClassCastException.
      return new MallChangeDialogSsgBinding((FrameLayout) rootView, vDim, ivBg, clContainer, rvMallList, tvDept, tvSmall, ibtnClose, ibtnSsg, ibtnEmart);
    }
    // id still holds the value it had at the break, that of the first absent view, and
    // getResourceName gives its full name, such as package:id/rvMallList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
