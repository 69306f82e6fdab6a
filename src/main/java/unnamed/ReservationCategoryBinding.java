/*
 * Binds the reservation_category layout: inflate builds it and hands the root to bind, which finds
 * the three tab containers by id, casts the root to LinearLayout and builds the binding only if
 * all three exist, otherwise throwing with the first missing id's name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.reservation_category; bind returns one only if every child view below is
 * found.
 */
public final class ReservationCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTabFirst;

  @NonNull
  public final LinearLayout layoutTabSecond;

  @NonNull
  public final LinearLayout layoutTabThird;

  /**
   * Private, so every instance comes from bind after the three lookups succeed.
   */
  private ReservationCategoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutTabFirst, @NonNull LinearLayout layoutTabSecond, @NonNull LinearLayout layoutTabThird) {
    this.rootView = rootView;
    this.layoutTabFirst = layoutTabFirst;
    this.layoutTabSecond = layoutTabSecond;
    this.layoutTabThird = layoutTabThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.reservation_category, parent, false);
    // A true attachToParent requires a non-null parent, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Checked in the order first, second, third; if the second and third are both absent, the
      // message names layoutTabSecond.
      id = R.id.layoutTabFirst;
      LinearLayout layoutTabFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabFirst == null) {
        break missingId;
      }

      id = R.id.layoutTabSecond;
      LinearLayout layoutTabSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabSecond == null) {
        break missingId;
      }

      id = R.id.layoutTabThird;
      LinearLayout layoutTabThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabThird == null) {
        break missingId;
      }

      // The cast needs the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ReservationCategoryBinding((LinearLayout) rootView, layoutTabFirst, layoutTabSecond, layoutTabThird);
    }
    // Only reached by a break; the resource name of the failing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
