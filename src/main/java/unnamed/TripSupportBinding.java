/*
 * Holds the views of the support layout: a company image and four texts under a FrameLayout root.
 * Both inflate forms end in bind. bind finds each view by id in declaration order and stops at the
 * first one that is absent, throwing with that view's resource name. A binding is made only once
 * all five views are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.trip_support; bind returns one only if every child view below is found.
 */
public final class TripSupportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCompany;

  @NonNull
  public final TextView tvComment01;

  @NonNull
  public final TextView tvComment02;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvSubComment02;

  /**
   * The constructor is private, so every instance comes from bind with all five views present.
   */
  private TripSupportBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCompany, @NonNull TextView tvComment01, @NonNull TextView tvComment02, @NonNull TextView tvCompany, @NonNull TextView tvSubComment02) {
    this.rootView = rootView;
    this.ivCompany = ivCompany;
    this.tvComment01 = tvComment01;
    this.tvComment02 = tvComment02;
    this.tvCompany = tvCompany;
    this.tvSubComment02 = tvSubComment02;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params from a parent are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.trip_support, parent, false);
    // Passing true with a null parent fails at addView, so callers that pass true must also give a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripSupportBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // The lookup order decides which id is reported. If ivCompany and tvComment02 are both
      // absent, the message names ivCompany, since the block is left at the first failure.
      id = R.id.ivCompany;
      ImageView ivCompany = ViewBindings.findChildViewById(rootView, id);
      if (ivCompany == null) {
        break missingId;
      }

      id = R.id.tvComment01;
      TextView tvComment01 = ViewBindings.findChildViewById(rootView, id);
      if (tvComment01 == null) {
        break missingId;
      }

      id = R.id.tvComment02;
      TextView tvComment02 = ViewBindings.findChildViewById(rootView, id);
      if (tvComment02 == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvSubComment02;
      TextView tvSubComment02 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubComment02 == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so binding a view whose root is another type throws
      // ClassCastException after all lookups succeed.
      return new TripSupportBinding((FrameLayout) rootView, ivCompany, tvComment01, tvComment02, tvCompany, tvSubComment02);
    }
    // This point is reached only through a break; a successful run returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
