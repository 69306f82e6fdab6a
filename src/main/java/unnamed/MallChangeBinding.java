/*
 * Binds the mall change layout: a dim view, two text views, a constraint container, three
 * ImageView buttons and a background image, eight children in all. inflate builds the tree without
 * attaching, adds it to the parent only when asked, and passes the root to bind. bind finds each
 * child by id in field order and stops at the first absent one, throwing NullPointerException with
 * its resource name; only then is the root cast to FrameLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.mall_change; bind returns one only if every child view below is found.
 */
public final class MallChangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View vDim;

  @NonNull
  public final TextView tvSmall;

  @NonNull
  public final TextView tvDept;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ibtnClose;

  @NonNull
  public final ImageView ibtnSsg;

  @NonNull
  public final ImageView ibtnEmart;

  @NonNull
  public final ImageView ivBg;

  /**
   * Private, so a binding exists only when bind has found all eight views.
   */
  private MallChangeBinding(@NonNull FrameLayout rootView, @NonNull View vDim, @NonNull TextView tvSmall, @NonNull TextView tvDept, @NonNull ConstraintLayout clContainer, @NonNull ImageView ibtnClose, @NonNull ImageView ibtnSsg, @NonNull ImageView ibtnEmart, @NonNull ImageView ivBg) {
    this.rootView = rootView;
    this.vDim = vDim;
    this.tvSmall = tvSmall;
    this.tvDept = tvDept;
    this.clContainer = clContainer;
    this.ibtnClose = ibtnClose;
    this.ibtnSsg = ibtnSsg;
    this.ibtnEmart = ibtnEmart;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.mall_change, parent, false);
    // attachToParent as true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallChangeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Searches the descendants of rootView; if vDim is absent, none of the later ids is tried.
      id = R.id.vDim;
      View vDim = ViewBindings.findChildViewById(rootView, id);
      if (vDim == null) {
        break missingId;
      }

      id = R.id.tvSmall;
      TextView tvSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvSmall == null) {
        break missingId;
      }

      id = R.id.tvDept;
      TextView tvDept = ViewBindings.findChildViewById(rootView, id);
      if (tvDept == null) {
        break missingId;
      }

      // The found view is assigned as a ConstraintLayout, so a view of another class under this id
      // throws ClassCastException here.
      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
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

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type shows up as ClassCastException only after
      // every child was found.
      return new MallChangeBinding((FrameLayout) rootView, vDim, tvSmall, tvDept, clContainer, ibtnClose, ibtnSsg, ibtnEmart, ivBg);
    }
    // Reached only through break; id still holds the failing lookup, e.g. R.id.ivBg when only the
    // background is absent, so the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
