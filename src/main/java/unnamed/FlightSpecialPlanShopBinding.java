/*
 * View binding for the item_flight_special_plan_shop layout, holding its root ConstraintLayout and
 * seven child views as final fields. inflate builds the layout, optionally adds it to a parent,
 * and passes the root to bind. bind looks up each child by id and builds the binding only when all
 * seven are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

public final class FlightSpecialPlanShopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final SimpleDraweeView sdvTheme;

  @NonNull
  public final TextView tvTitleMain1;

  @NonNull
  public final TextView tvTitleMain2;

  @NonNull
  public final TextView tvTitleSub1;

  @NonNull
  public final TextView tvTitleSub2;

  public FlightSpecialPlanShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull SimpleDraweeView sdvTheme,
      @NonNull TextView tvTitleMain1, @NonNull TextView tvTitleMain2, @NonNull TextView tvTitleSub1,
      @NonNull TextView tvTitleSub2) {
    this.rootView = rootView;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.sdvTheme = sdvTheme;
    this.tvTitleMain1 = tvTitleMain1;
    this.tvTitleMain2 = tvTitleMain2;
    this.tvTitleSub1 = tvTitleSub1;
    this.tvTitleSub2 = tvTitleSub2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightSpecialPlanShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightSpecialPlanShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the inflated root rather than the parent,
    // which bind needs; attaching is done separately below.
    View root = inflater.inflate(LayoutIds.item_flight_special_plan_shop, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightSpecialPlanShopBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view is named in the exception.
    int id;
    // Views are searched in this fixed order, and the first missing one ends the search.
    missingId: {
      id = ViewIds.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = ViewIds.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = ViewIds.sdvTheme;
      SimpleDraweeView sdvTheme = ViewBindings.findChildViewById(rootView, id);
      if (sdvTheme == null) {
        break missingId;
      }

      id = ViewIds.tvTitleMain1;
      TextView tvTitleMain1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMain1 == null) {
        break missingId;
      }

      id = ViewIds.tvTitleMain2;
      TextView tvTitleMain2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMain2 == null) {
        break missingId;
      }

      id = ViewIds.tvTitleSub1;
      TextView tvTitleSub1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSub1 == null) {
        break missingId;
      }

      id = ViewIds.tvTitleSub2;
      TextView tvTitleSub2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSub2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FlightSpecialPlanShopBinding((ConstraintLayout) rootView, glEnd, glStart, sdvTheme,
          tvTitleMain1, tvTitleMain2, tvTitleSub1, tvTitleSub2);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into its resource
    // name, so a missing sdvTheme is reported by that entry's name, not by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
